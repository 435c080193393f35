/*
 * Registers every game object of the mod through NeoForge deferred registers: four barrier blocks,
 * a finger item, technique items built by tech(), netherite-based swords, tiered armor pieces
 * built by armor(), one creative tab and a per-player data attachment. Static fields are
 * initialized top to bottom when the class loads, so helpers and tables must appear above the
 * fields that call them. The registers only hold suppliers until the constructor attaches them to
 * the mod event bus, which is when item and block factories actually run. The constructor also
 * subscribes the event handler classes on the game bus.
 */
package com.example.examplemod;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.equipment.EquipmentAssets;
import net.minecraft.world.item.equipment.Equippable;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

@Mod(Jjkmod.MODID)
public class Jjkmod {
    /**
     * Namespace passed to each register, so every id below reads jjkmod:<name>.
     */
    public static final String MODID = "jjkmod";

    /**
     * The registers only collect suppliers during static initialization; nothing reaches the game
     * registries until the constructor calls register on each one.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MODID);
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(MODID);
    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MODID);
    public static final DeferredRegister<AttachmentType<?>> ATTACHMENTS =
            DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, MODID);

    // ===== TEKNIKLER: hepsi tek sinifta, vessel'a gore nesne =====
    // arg: vessel, technique index
    public static final List<DeferredItem<Item>> TECH_LIST = new ArrayList<>();
    /**
     * Registers a technique item limited to a stack of one and appends its holder to TECH_LIST, so
     * TECH_LIST must be declared above the first tech() call or the static initializer would add
     * to a null list. TECH_LIST therefore follows declaration order, not index order. The vessel
     * and idx pair is the key TechniqueItem uses at use time, so each idx must match a position in
     * that vessel's technique list.
     */
    private static DeferredItem<Item> tech(String name, String vessel, int idx) {
        DeferredItem<Item> item = ITEMS.registerItem(name,
                props -> new TechniqueItem(props.stacksTo(1), vessel, idx));
        TECH_LIST.add(item);
        return item;
    }

    // ===== BARIYER BLOKLARI =====
    public static final DeferredBlock<Block> VOID_BARRIER =
            BLOCKS.registerSimpleBlock("void_barrier", () -> BlockBehaviour.Properties.of()
                    .strength(10.0F, 3600000.0F)
                    .noLootTable()
                    .lightLevel(state -> 10));
    /**
     * All four barriers share hardness 10, an explosion resistance of 3600000 and no loot table,
     * so breaking one drops nothing; they differ only in the constant light level every state
     * emits.
     */
    public static final DeferredBlock<Block> SHRINE_BARRIER =
            BLOCKS.registerSimpleBlock("shrine_barrier", () -> BlockBehaviour.Properties.of()
                    .strength(10.0F, 3600000.0F)
                    .noLootTable()
                    .lightLevel(state -> 8));
    public static final DeferredBlock<Block> SHADOW_BARRIER =
            BLOCKS.registerSimpleBlock("shadow_barrier", () -> BlockBehaviour.Properties.of()
                    .strength(10.0F, 3600000.0F)
                    .noLootTable()
                    .lightLevel(state -> 3));
    public static final DeferredBlock<Block> LOVE_BARRIER =
            BLOCKS.registerSimpleBlock("love_barrier", () -> BlockBehaviour.Properties.of()
                    .strength(10.0F, 3600000.0F)
                    .noLootTable()
                    .lightLevel(state -> 12));

    // ===== OZEL ITEM =====
    public static final DeferredItem<Item> SUKUNA_FINGER = ITEMS.registerItem("sukuna_finger",
            props -> new SukunaFingerItem(props.stacksTo(16)));

    // ===== SUKUNA teknikleri (vessel idx) =====
    public static final DeferredItem<Item> DISMANTLE = tech("dismantle", "sukuna", 0);
    /**
     * The index is this technique's position in the sukuna list that TechniqueItem reads; the base
     * four take 0 to 3 and the extra sukuna techniques continue from 4 to 11 without gaps.
     */
    public static final DeferredItem<Item> CLEAVE = tech("cleave", "sukuna", 1);
    public static final DeferredItem<Item> FUGA = tech("fuga", "sukuna", 2);
    public static final DeferredItem<Item> MALEVOLENT_SHRINE = tech("malevolent_shrine", "sukuna", 3);

    // ===== GOJO teknikleri =====
    public static final DeferredItem<Item> BLUE = tech("blue", "gojo", 0);
    public static final DeferredItem<Item> RED = tech("red", "gojo", 1);
    public static final DeferredItem<Item> HOLLOW_PURPLE = tech("hollow_purple", "gojo", 2);
    public static final DeferredItem<Item> UNLIMITED_VOID = tech("unlimited_void", "gojo", 3);

    // ===== MEGUMI teknikleri =====
    public static final DeferredItem<Item> CHIMERA_SHADOW_GARDEN = tech("chimera_shadow_garden", "megumi", 5);
    /**
     * Registered under the yuta vessel at index 1, beside RIKA_SLASH at index 0, so only a yuta
     * player can use it even though it sits among the Megumi fields.
     */
    public static final DeferredItem<Item> AUTHENTIC_MUTUAL_LOVE = tech("authentic_mutual_love", "yuta", 1);
    /**
     * Megumi indices run 0 to 4 here, with CHIMERA_SHADOW_GARDEN at 5 above; only the index ties
     * an item to its list entry, so declaration order can differ from index order.
     */
    public static final DeferredItem<Item> DIVINE_DOGS = tech("divine_dogs", "megumi", 0);
    public static final DeferredItem<Item> NUE = tech("nue", "megumi", 1);
    public static final DeferredItem<Item> TOAD = tech("toad", "megumi", 2);
    public static final DeferredItem<Item> RABBIT_ESCAPE = tech("rabbit_escape", "megumi", 3);
    public static final DeferredItem<Item> MAX_ELEPHANT = tech("max_elephant", "megumi", 4);

    // ===== YUTA =====
    public static final DeferredItem<Item> RIKA_SLASH = tech("rika_slash", "yuta", 0);

    // ===== NANAMI teknikleri =====
    public static final DeferredItem<Item> RATIO_STRIKE = tech("ratio_strike", "nanami", 0);
    public static final DeferredItem<Item> OVERTIME = tech("overtime", "nanami", 1);

    // ===== TODO teknikleri =====
    public static final DeferredItem<Item> BOOGIE_WOOGIE = tech("boogie_woogie", "todo", 0);
    public static final DeferredItem<Item> BLACK_FLASH = tech("black_flash", "todo", 1);

    // ===== MAKI teknikleri =====
    public static final DeferredItem<Item> WHIRLWIND_SLASH = tech("whirlwind_slash", "maki", 0);
    public static final DeferredItem<Item> DASH_SLASH = tech("dash_slash", "maki", 1);

    // ===== TOJI teknikleri =====
    public static final DeferredItem<Item> BLITZ = tech("blitz", "toji", 0);
    public static final DeferredItem<Item> ASSASSINATE = tech("assassinate", "toji", 1);

    // ===== NOBARA teknikleri =====
    public static final DeferredItem<Item> HAIRPIN = tech("hairpin", "nobara", 0);
    public static final DeferredItem<Item> RESONANCE = tech("resonance", "nobara", 1);

    // ===== PANDA teknikleri =====
    public static final DeferredItem<Item> GORILLA_MODE = tech("gorilla_mode", "panda", 0);
    public static final DeferredItem<Item> DRUMMING = tech("drumming", "panda", 1);

    // ===== CHOSO teknikleri =====
    public static final DeferredItem<Item> PIERCING_BLOOD = tech("piercing_blood", "choso", 0);
    public static final DeferredItem<Item> SUPERNOVA = tech("supernova", "choso", 1);
    public static final DeferredItem<Item> CONVERGENCE = tech("convergence", "choso", 2);

    // ===== GETO teknikleri =====
    public static final DeferredItem<Item> RAINBOW_DRAGON = tech("rainbow_dragon", "geto", 0);
    public static final DeferredItem<Item> UZUMAKI = tech("uzumaki", "geto", 1);
    public static final DeferredItem<Item> SPIRIT_RELEASE = tech("spirit_release", "geto", 2);

    // ===== EK TEKNIKLER =====
    public static final DeferredItem<Item> SUKUNA_BLACK_FLASH = tech("sukuna_black_flash", "sukuna", 4);
    /**
     * Every sukuna technique, these included, is also gated in TechniqueItem by an active
     * possession and by the technique's minFingers against the player's stored finger count.
     */
    public static final DeferredItem<Item> SUKUNA_TELEPORT = tech("sukuna_teleport", "sukuna", 5);
    public static final DeferredItem<Item> VAST_CURSED_ENERGY = tech("vast_cursed_energy", "sukuna", 6);
    public static final DeferredItem<Item> REVERSE_CURSED_TECHNIQUE = tech("reverse_cursed_technique", "sukuna", 7);
    public static final DeferredItem<Item> HOLLOW_WICKER_BASKET = tech("hollow_wicker_basket", "sukuna", 8);
    public static final DeferredItem<Item> DOMAIN_AMPLIFICATION = tech("domain_amplification", "sukuna", 9);
    public static final DeferredItem<Item> KAMUTOKE = tech("kamutoke", "sukuna", 10);
    public static final DeferredItem<Item> WORLD_CUTTING_SLASH = tech("world_cutting_slash", "sukuna", 11);

    // GOJO
    public static final DeferredItem<Item> GOJO_TELEPORT = tech("gojo_teleport", "gojo", 4);
    /**
     * Gojo indices continue from 4 to 9 after the base four; any gojo technique is charged 70
     * percent of its listed cost, rounded, when used.
     */
    public static final DeferredItem<Item> GOJO_INFINITY = tech("gojo_infinity", "gojo", 5);
    public static final DeferredItem<Item> SIX_EYES = tech("six_eyes", "gojo", 6);
    public static final DeferredItem<Item> GOJO_RCT = tech("gojo_reverse_cursed_technique", "gojo", 7);
    public static final DeferredItem<Item> GOJO_FLOATING = tech("gojo_floating", "gojo", 8);
    public static final DeferredItem<Item> HOLLOW_PURPLE_UNLIMITED = tech("hollow_purple_unlimited", "gojo", 9);

    // ===== MITOS SILAHLAR =====
    public static final DeferredItem<Item> INVERTED_SPEAR =
            ITEMS.registerItem("inverted_spear_of_heaven",
                    props -> new Item(props.sword(ToolMaterial.NETHERITE, 5.0F, -2F)));
    /**
     * Each weapon is a plain Item given netherite sword properties: the first float is added
     * attack damage and the second is an attack speed modifier on the player's base speed of 4, so
     * -2.8F gives 1.2 swings per second and -1.6F gives 2.4.
     */
    public static final DeferredItem<Item> PLAYFUL_CLOUD =
            ITEMS.registerItem("playful_cloud",
                    props -> new Item(props.sword(ToolMaterial.NETHERITE, 7.0F, -2.8F)));
    public static final DeferredItem<Item> SPLIT_SOUL_KATANA =
            ITEMS.registerItem("split_soul_katana",
                    props -> new Item(props.sword(ToolMaterial.NETHERITE, 4.0F, -1.8F)));
    public static final DeferredItem<Item> RATIO_BLADE =
            ITEMS.registerItem("ratio_blade",
                    props -> new Item(props.sword(ToolMaterial.NETHERITE, 6.0F, -2.6F)));
    public static final DeferredItem<Item> SLAUGHTER_DEMON =
            ITEMS.registerItem("slaughter_demon",
                    props -> new Item(props.sword(ToolMaterial.NETHERITE, 8.0F, -2.8F)));
    public static final DeferredItem<Item> DRAGON_BONE =
            ITEMS.registerItem("dragon_bone",
                    props -> new Item(props.sword(ToolMaterial.NETHERITE, 5.0F, -2.2F)));
    public static final DeferredItem<Item> BLACK_ROPE =
            ITEMS.registerItem("black_rope",
                    props -> new Item(props.sword(ToolMaterial.NETHERITE, 3.0F, -1.6F)));
    public static final DeferredItem<Item> YUTA_KATANA =
            ITEMS.registerItem("yuta_katana",
                    props -> new Item(props.sword(ToolMaterial.NETHERITE, 5.0F, -1.8F)));

    // ===== JUJUTSU KIYAFETI =====
    // Tip bazli savunma/dayaniklilik
    private record Tier(int head, int chest, int legs, int feet, float tough, int dur) {
        /**
         * Maps a slot to this tier's armor points; any slot other than HEAD, CHEST and LEGS, not
         * only FEET, falls into the default branch and gets the feet value.
         */
        int defense(EquipmentSlot s) {
            return switch (s) { case HEAD -> head; case CHEST -> chest; case LEGS -> legs; default -> feet; };
        }
        /**
         * Durability is a fixed per-slot base times the tier's dur multiplier, for example STUDENT
         * chest gives 16 * 20 = 320 and SPECIAL head gives 11 * 37 = 407.
         */
        int durability(EquipmentSlot s) {
            int base = switch (s) { case HEAD -> 11; case CHEST -> 16; case LEGS -> 15; default -> 13; };
            return base * dur;
        }
    }
    /**
     * Tiers hold armor points in head, chest, legs, feet order, then toughness and the durability
     * multiplier; they sit above the armor fields so they are initialized before armor() captures
     * them.
     */
    private static final Tier STUDENT = new Tier(2, 6, 5, 2, 0.5F, 20);   // Yuji, Megumi
    /**
     * FIGHTER matches STUDENT's armor points and differs only in toughness and durability, 1.5
     * versus 0.5 and 28 versus 20.
     */
    private static final Tier FIGHTER = new Tier(2, 6, 5, 2, 1.5F, 28);   // Toji, Maki
    private static final Tier SORCERER = new Tier(3, 7, 6, 3, 2.0F, 30);  // Nanami, Geto
    private static final Tier SPECIAL = new Tier(3, 8, 6, 3, 3.0F, 37);   // Gojo, Sukuna

    /**
     * Pieces with the same asset string share one equipment asset key, jjkmod:jjk_uniform here,
     * while the tier alone sets their stats.
     */
    public static final DeferredItem<Item> JUJUTSU_JACKET = armor("jujutsu_jacket", EquipmentSlot.CHEST, "jjk_uniform", STUDENT);
    public static final DeferredItem<Item> JUJUTSU_PANTS = armor("jujutsu_pants", EquipmentSlot.LEGS, "jjk_uniform", STUDENT);
    public static final DeferredItem<Item> JUJUTSU_BOOTS = armor("jujutsu_boots", EquipmentSlot.FEET, "jjk_uniform", STUDENT);

    // Megumi: sac
    public static final DeferredItem<Item> MEGUMI_HAIR = armor("megumi_hair", EquipmentSlot.HEAD, "megumi_hair", STUDENT);

    // Gojo: gozbagi + kiyafet
    public static final DeferredItem<Item> GOJO_BLINDFOLD = armor("gojo_blindfold", EquipmentSlot.HEAD, "gojo_blindfold", SPECIAL);
    public static final DeferredItem<Item> GOJO_JACKET = armor("gojo_jacket", EquipmentSlot.CHEST, "gojo_outfit", SPECIAL);
    public static final DeferredItem<Item> GOJO_PANTS = armor("gojo_pants", EquipmentSlot.LEGS, "gojo_outfit", SPECIAL);
    public static final DeferredItem<Item> GOJO_BOOTS = armor("gojo_boots", EquipmentSlot.FEET, "gojo_outfit", SPECIAL);

    // Yuji: hoodie seti
    public static final DeferredItem<Item> YUJI_HOOD = armor("yuji_hood", EquipmentSlot.HEAD, "yuji_outfit", STUDENT);
    public static final DeferredItem<Item> YUJI_HOODIE = armor("yuji_hoodie", EquipmentSlot.CHEST, "yuji_outfit", STUDENT);
    public static final DeferredItem<Item> YUJI_PANTS = armor("yuji_pants", EquipmentSlot.LEGS, "yuji_outfit", STUDENT);
    public static final DeferredItem<Item> YUJI_SNEAKERS = armor("yuji_sneakers", EquipmentSlot.FEET, "yuji_outfit", STUDENT);

    // Nanami: gozluk + takim elbise seti
    public static final DeferredItem<Item> NANAMI_GLASSES = armor("nanami_glasses", EquipmentSlot.HEAD, "nanami_suit", SORCERER);
    public static final DeferredItem<Item> NANAMI_JACKET = armor("nanami_jacket", EquipmentSlot.CHEST, "nanami_suit", SORCERER);
    public static final DeferredItem<Item> NANAMI_PANTS = armor("nanami_pants", EquipmentSlot.LEGS, "nanami_suit", SORCERER);
    public static final DeferredItem<Item> NANAMI_SHOES = armor("nanami_shoes", EquipmentSlot.FEET, "nanami_suit", SORCERER);

    // Toji: sac + kiyafet
    public static final DeferredItem<Item> TOJI_HAIR = armor("toji_hair", EquipmentSlot.HEAD, "toji_outfit", FIGHTER);
    public static final DeferredItem<Item> TOJI_SHIRT = armor("toji_shirt", EquipmentSlot.CHEST, "toji_outfit", FIGHTER);
    public static final DeferredItem<Item> TOJI_PANTS = armor("toji_pants", EquipmentSlot.LEGS, "toji_outfit", FIGHTER);
    public static final DeferredItem<Item> TOJI_BOOTS = armor("toji_boots", EquipmentSlot.FEET, "toji_outfit", FIGHTER);

    // Maki: sac + kiyafet
    public static final DeferredItem<Item> MAKI_HAIR = armor("maki_hair", EquipmentSlot.HEAD, "maki_outfit", FIGHTER);
    public static final DeferredItem<Item> MAKI_JACKET = armor("maki_jacket", EquipmentSlot.CHEST, "maki_outfit", FIGHTER);
    public static final DeferredItem<Item> MAKI_PANTS = armor("maki_pants", EquipmentSlot.LEGS, "maki_outfit", FIGHTER);
    public static final DeferredItem<Item> MAKI_BOOTS = armor("maki_boots", EquipmentSlot.FEET, "maki_outfit", FIGHTER);

    // Sukuna: isaretler + kimono
    public static final DeferredItem<Item> SUKUNA_MARKS = armor("sukuna_marks", EquipmentSlot.HEAD, "sukuna_marks", SPECIAL);
    public static final DeferredItem<Item> SUKUNA_KIMONO = armor("sukuna_kimono", EquipmentSlot.CHEST, "sukuna_kimono", SPECIAL);
    public static final DeferredItem<Item> SUKUNA_PANTS = armor("sukuna_pants", EquipmentSlot.LEGS, "sukuna_kimono", SPECIAL);
    public static final DeferredItem<Item> SUKUNA_SANDALS = armor("sukuna_sandals", EquipmentSlot.FEET, "sukuna_kimono", SPECIAL);

    // Geto: sac + robe
    public static final DeferredItem<Item> GETO_HAIR = armor("geto_hair", EquipmentSlot.HEAD, "geto_robe", SORCERER);
    public static final DeferredItem<Item> GETO_ROBE = armor("geto_robe", EquipmentSlot.CHEST, "geto_robe", SORCERER);
    public static final DeferredItem<Item> GETO_PANTS = armor("geto_pants", EquipmentSlot.LEGS, "geto_robe", SORCERER);
    public static final DeferredItem<Item> GETO_BOOTS = armor("geto_boots", EquipmentSlot.FEET, "geto_robe", SORCERER);

    /**
     * Registers an equippable armor item whose stats come from tier and slot. The factory lambda
     * runs later, when the item register fires, not at this call, so name, slot, asset and tier
     * are captured values.
     */
    private static DeferredItem<Item> armor(String name, EquipmentSlot slot, String asset, Tier tier) {
        return ITEMS.registerItem(name, props -> {
            // withPath keeps VOID_BARRIER's namespace and replaces its path, giving
            // jjkmod:armor.jujutsu_jacket for the jacket; deriving it from the item name keeps
            // each piece's modifier id distinct. The holder's id is fixed at creation, so it can
            // be read before registration.
            Identifier modId =
                    VOID_BARRIER.getId().withPath("armor." + name); // benzersiz armor modifier id
            // Armor and toughness modifiers both use ADD_VALUE and apply only in the slot group of
            // the item's own slot; they share one id but target different attributes.
            ItemAttributeModifiers mods =
                    ItemAttributeModifiers.builder()
                            .add(Attributes.ARMOR,
                                    new AttributeModifier(
                                            modId, tier.defense(slot),
                                            AttributeModifier.Operation.ADD_VALUE),
                                    EquipmentSlotGroup.bySlot(slot))
                            .add(Attributes.ARMOR_TOUGHNESS,
                                    new AttributeModifier(
                                            modId, tier.tough(),
                                            AttributeModifier.Operation.ADD_VALUE),
                                    EquipmentSlotGroup.bySlot(slot))
                            .build();
            // Durability is set through the properties, the modifiers go in as a data component,
            // and the equippable component binds the item to its slot and to an asset key under
            // the equipment asset root built from the same jjkmod namespace.
            return new Item(props.durability(tier.durability(slot))
                    .component(DataComponents.ATTRIBUTE_MODIFIERS, mods)
                    .component(DataComponents.EQUIPPABLE,
                            Equippable.builder(slot)
                                    .setAsset(ResourceKey.create(EquipmentAssets.ROOT_ID,
                                            VOID_BARRIER.getId().withPath(asset)))
                                    .build()));
        });
    }

    /**
     * The tab shows the finger as its icon under a translatable title, and its contents come from
     * the item register rather than a hand-kept list.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> JJK_TAB =
            TABS.register("jjk", () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.jjkmod"))
                    .icon(() -> new ItemStack(SUKUNA_FINGER.get()))
                    .displayItems((params, output) -> {
                        // Every entry in ITEMS is added in registration order, so techniques,
                        // weapons and armor all appear without listing them; the barrier blocks
                        // are only in BLOCKS and get no entry from this loop.
                        for (DeferredHolder<Item, ? extends Item> h
                                : ITEMS.getEntries()) {
                            output.accept(h.get());
                        }
                    })
                    .build());

    /**
     * Per-player JjkData attachment: absent data reads as JjkData.EMPTY, the codec saves it with
     * its holder, and copyOnDeath carries it to the respawned player, so energy, vessel and
     * fingers survive death.
     */
    public static final DeferredHolder<
            AttachmentType<?>, AttachmentType<JjkData>> DATA =
            ATTACHMENTS.register("jjk_data", () -> AttachmentType
                    .builder(() -> JjkData.EMPTY)
                    .serialize(JjkData.CODEC)
                    .copyOnDeath()
                    .build());

    /**
     * NeoForge passes the mod bus to this constructor; attaching each deferred register to it is
     * what makes the static entries above actually register.
     */
    public Jjkmod(IEventBus modBus) {
        BLOCKS.register(modBus);
        ITEMS.register(modBus);
        TABS.register(modBus);
        ATTACHMENTS.register(modBus);
        // Passing classes rather than instances subscribes only their static event handler methods
        // on the game bus.
        NeoForge.EVENT_BUS.register(JjkEvents.class);
        NeoForge.EVENT_BUS.register(WeaponEffects.class);
    }
}
