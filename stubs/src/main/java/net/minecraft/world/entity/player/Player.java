// Plain stand-in for Minecraft's Player: abilities, game mode, inventory, chat and melee attack.
// Chat lines are recorded and printed.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;

/**
 * Inventory and chat are unbounded lists; attack skips cooldown, crits and enchantments.
 */
public class Player extends LivingEntity {
    private final Abilities abilities = new Abilities();
    private final List<ItemStack> inventory = new ArrayList<>();
    private final List<String> chat = new ArrayList<>();
    public boolean creative, spectator;

    public Player(ServerLevel level, String name) {
        super(level, name);
    }

    public Abilities getAbilities() { return abilities; }
    public void onUpdateAbilities() {}
    public boolean isCreative() { return creative; }
    public boolean isSpectator() { return spectator; }

    public boolean addItem(ItemStack stack) { return inventory.add(stack); }
    public List<ItemStack> getInventory() { return inventory; }

    public void sendSystemMessage(Component message) {
        chat.add(message.getString());
        System.out.println("[" + getName().getString() + "] " + message.getString());
    }

    public List<String> chat() { return chat; }

    /** Hits with 1 plus the held item's attack damage modifiers, as a player attack. */
    public void attack(Entity target) {
        float dmg = 1.0F;
        ItemAttributeModifiers mods = getMainHandItem().get(DataComponents.ATTRIBUTE_MODIFIERS);
        if (mods != null) {
            for (ItemAttributeModifiers.Entry e : mods.modifiers()) {
                // Modifiers count whatever their slot or operation; with a netherite sword built
                // from 3, this gives 1 + 7 = 8.
                if (e.attribute() == Attributes.ATTACK_DAMAGE) dmg += (float) e.modifier().amount();
            }
        }
        if (target instanceof LivingEntity l) l.hurtServer(level(), level().damageSources().playerAttack(this), dmg);
    }
}
