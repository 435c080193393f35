/*
 * Tests what loading the mod sets up and the basic game rules. This covers registry entries,
 * barrier block properties, creative tab contents, the default attached data and the first-login
 * vessel assignment. It also covers energy regen, the data codec, weapon stats and on-hit effects,
 * and armor values.
 */
package com.example.examplemod;

import static com.example.examplemod.Host.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import org.junit.jupiter.api.Test;

class ModTest {
    @Test
    void loadingRegistersEveryEntryIntoTheGame() {
        for (DeferredHolder<Item, ? extends Item> h : Jjkmod.ITEMS.getEntries()) {
            // Each deferred entry must resolve to the same instance the game registry holds under
            // its id.
            assertSame(h.get(), BuiltInRegistries.ITEM.getValue(h.getId()));
        }
        assertEquals(89, Jjkmod.ITEMS.getEntries().size());
        // Light levels in the same order as the list below: void, shrine, shadow, love.
        int[] light = {10, 8, 3, 12};
        int i = 0;
        for (var h : List.of(Jjkmod.VOID_BARRIER, Jjkmod.SHRINE_BARRIER, Jjkmod.SHADOW_BARRIER, Jjkmod.LOVE_BARRIER)) {
            BlockState s = BuiltInRegistries.BLOCK.getValue(h.getId()).defaultBlockState();
            // Barriers break with destroy speed 10 but hold against explosions with resistance
            // 3600000. They have no loot table, so breaking one drops nothing.
            assertEquals(10F, s.getDestroySpeed(LEVEL, null));
            assertEquals(3600000F, s.getExplosionResistance());
            assertEquals(light[i++], s.getLightEmission());
            assertFalse(s.hasLootTable());
        }
        // The mod's tab must be the first creative tab in the registry.
        assertSame(Jjkmod.JJK_TAB.get(), BuiltInRegistries.CREATIVE_MODE_TAB.iterator().next());
        // An entity with nothing stored gets EMPTY: no vessel, 300 of 300 energy and no fingers.
        assertEquals(JjkData.EMPTY, new LivingEntity(LEVEL, "x").getData(Jjkmod.DATA));
    }

    @Test
    void creativeTabListsEveryItemInOrderWithTheFingerIcon() {
        List<ItemStack> shown = Jjkmod.JJK_TAB.get().getDisplayItems();
        List<? extends Item> items = Jjkmod.ITEMS.getEntries().stream().map(DeferredHolder::get).toList();
        // The tab shows one stack per registered item, in registration order.
        assertEquals(items, shown.stream().map(ItemStack::getItem).toList());
        assertSame(Jjkmod.SUKUNA_FINGER.get(), Jjkmod.JJK_TAB.get().getIconItem().getItem());
    }

    @Test
    void firstLoginGivesAVesselAndItsItemsOnce() {
        // Uses the server's first player and checks three things: its vessel is a known key, the
        // first chat line announced it, and its inventory holds exactly that vessel's technique
        // items.
        ServerPlayer p = SERVER.getPlayerList().getPlayers().get(0);
        String vessel = p.getData(Jjkmod.DATA).vessel();
        assertTrue(Techniques.LIST.containsKey(vessel));
        assertEquals("§dLanetli teknigin: " + vessel, p.chat().get(0));
        List<Item> own = Jjkmod.TECH_LIST.stream().map(DeferredItem::get)
                .filter(t -> ((TechniqueItem) t).vessel().equals(vessel)).map(t -> (Item) t).toList();
        assertEquals(Techniques.LIST.get(vessel).size(), own.size());
        // The inventory order equals TECH_LIST order because onLogin walks that list and adds each
        // item whose vessel matches.
        assertEquals(own, p.getInventory().stream().map(ItemStack::getItem).toList());

        // A second login changes nothing, because onLogin returns early once a vessel is set.
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(p));
        assertEquals(vessel, p.getData(Jjkmod.DATA).vessel());
        assertEquals(own.size(), p.getInventory().size());
    }

    @Test
    void energyComesBackTwoASecondUpToTheMax() {
        ServerPlayer p = player("nanami", 100, 0);
        tick(20);
        // Regen adds 2 once every 20 server ticks, so 100 becomes 102 after one second.
        assertEquals(102, energy(p));
        setEnergy(p, 299);
        // 299 + 2 + 2 would be 303, but Math.min caps each step at maxEnergy, so it stays at 300.
        tick(40);
        assertEquals(300, energy(p));
    }

    @Test
    void playerDataCodecKeepsEveryField() {
        JjkData d = new JjkData("gojo", 123, 300, 7);
        var codec = Jjkmod.DATA.get().codec();
        // The codec encodes to a plain map keyed by field name and decodes back to an equal
        // record.
        Object saved = codec.encode(d);
        assertEquals(Map.of("vessel", "gojo", "energy", 123, "maxEnergy", 300, "fingers", 7), saved);
        assertEquals(d, codec.decode(saved));
    }

    @Test
    void mythicWeaponsHaveSwordStatsAndTheirOnHitEffects() {
        ItemAttributeModifiers mods = new ItemStack(Jjkmod.INVERTED_SPEAR.get()).get(DataComponents.ATTRIBUTE_MODIFIERS);
        assertEquals(9.0, mods.modifiers().get(0).modifier().amount());
        assertEquals(-2.0, mods.modifiers().get(1).modifier().amount());
        assertEquals(2031, new ItemStack(Jjkmod.INVERTED_SPEAR.get()).get(DataComponents.MAX_DAMAGE));

        ServerPlayer p = player("maki", 300, 0);
        LivingEntity m = hit(p, Jjkmod.INVERTED_SPEAR, true);
        // The spear's hit calls removeAllEffects on the target, so the Speed it was given is gone.
        // The mob drops from 20 to 10.
        assertFalse(m.hasEffect(MobEffects.SPEED));
        assertEquals(10F, m.getHealth());
        // The push of 1.2 along the attacker-to-target direction points along +z for a mob
        // straight ahead, so its z velocity ends above 1.1.
        assertTrue(hit(p, Jjkmod.PLAYFUL_CLOUD, false).getDeltaMovement().z > 1.1);
        // Incoming 9 is scaled by 1.5 to 13.5, leaving 6.5 health.
        assertEquals(20 - 9 * 1.5F, hit(p, Jjkmod.SPLIT_SOUL_KATANA, false).getHealth());
        // The Ratio Blade adds a tenth of the 20 max health, so 2 extra on top of 11.
        assertEquals(20 - 11 - 2F, hit(p, Jjkmod.RATIO_BLADE, false).getHealth());
        assertEquals(0, hit(p, Jjkmod.SLAUGHTER_DEMON, false).getEffect(MobEffects.WITHER).getAmplifier());
        assertEquals(1, hit(p, Jjkmod.DRAGON_BONE, false).getEffect(MobEffects.SLOWNESS).getAmplifier());
        assertEquals(100, hit(p, Jjkmod.BLACK_ROPE, false).getEffect(MobEffects.WEAKNESS).getDuration());
        // 5 magic damage leaves the player at 15. Hitting with the Yuta katana heals the attacker
        // by 2, to 17.
        p.hurtServer(LEVEL, LEVEL.damageSources().magic(), 5);
        hit(p, Jjkmod.YUTA_KATANA, false);
        assertEquals(17F, p.getHealth());
    }

    /** A fresh mob in front of p, hit once by p holding that weapon. */
    private static LivingEntity hit(ServerPlayer p, DeferredItem<Item> weapon, boolean buffed) {
        LivingEntity m = mob(p, 2);
        if (buffed) m.addEffect(new net.minecraft.world.effect.MobEffectInstance(MobEffects.SPEED, 100, 1));
        p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(weapon.get()));
        p.attack(m);
        return m;
    }

    @Test
    void armorPiecesTakeTheirValuesFromSlotAndTier() {
        // Durability is the slot's base value times the tier factor: a chest piece gives 16 × 37,
        // and boots give 13 × 20 below.
        ItemStack jacket = new ItemStack(Jjkmod.GOJO_JACKET.get());
        List<ItemAttributeModifiers.Entry> mods = jacket.get(DataComponents.ATTRIBUTE_MODIFIERS).modifiers();
        assertEquals(Attributes.ARMOR, mods.get(0).attribute());
        assertEquals(8.0, mods.get(0).modifier().amount());
        assertEquals(3.0, mods.get(1).modifier().amount(), 1e-6);
        assertEquals(EquipmentSlotGroup.CHEST, mods.get(0).slot());
        assertEquals(16 * 37, jacket.get(DataComponents.MAX_DAMAGE));
        assertEquals(1, jacket.get(DataComponents.MAX_STACK_SIZE));
        assertEquals(EquipmentSlot.CHEST, jacket.get(DataComponents.EQUIPPABLE).slot());
        assertEquals("jjkmod:gojo_outfit", jacket.get(DataComponents.EQUIPPABLE).assetId().get().identifier().toString());

        ItemStack boots = new ItemStack(Jjkmod.JUJUTSU_BOOTS.get());
        assertEquals(2.0, boots.get(DataComponents.ATTRIBUTE_MODIFIERS).modifiers().get(0).modifier().amount());
        assertEquals(13 * 20, boots.get(DataComponents.MAX_DAMAGE));
        // The modifier id is in the mod's namespace and built from the item's name under an armor
        // prefix.
        assertEquals("jjkmod:armor.gojo_jacket", mods.get(0).modifier().id().toString());
    }
}
