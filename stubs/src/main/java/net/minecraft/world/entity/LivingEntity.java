// Plain stand-in for Minecraft's LivingEntity: health (20 by default), effects in a map and hands.
// hurtServer posts LivingIncomingDamageEvent on the game bus, as NeoForge does, before health drops.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

/**
 * Maximum health is fixed at 20 rather than read from an attribute, and effects never expire
 * because nothing ticks them.
 */
public class LivingEntity extends Entity {
    private final Map<Holder<MobEffect>, MobEffectInstance> effects = new LinkedHashMap<>();
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private final float maxHealth = 20.0F;
    private float health = maxHealth;

    public LivingEntity(ServerLevel level, String name) {
        super(level, name);
    }

    public float getHealth() { return health; }
    public float getMaxHealth() { return maxHealth; }

    @Override
    public boolean isAlive() { return health > 0; }

    public void heal(float amount) {
        if (isAlive()) health = Math.min(maxHealth, health + amount);
    }

    /** False when the entity was already dead or a listener cancelled the damage. */
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        if (!isAlive()) return false;
        LivingIncomingDamageEvent e = NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(this, source, amount));
        if (e.isCanceled()) return false;
        // No armor, resistance or invulnerability time reduces the event's amount here, unlike the
        // game.
        health = Math.max(0, health - e.getAmount());
        return true;
    }

    /**
     * Replaces any same effect; the game keeps the stronger or longer one.
     */
    public boolean addEffect(MobEffectInstance effect) {
        effects.put(effect.getEffect(), effect);
        return true;
    }

    public boolean hasEffect(Holder<MobEffect> effect) { return effects.containsKey(effect); }
    public MobEffectInstance getEffect(Holder<MobEffect> effect) { return effects.get(effect); }
    public Collection<MobEffectInstance> getActiveEffects() { return effects.values(); }

    public boolean removeAllEffects() {
        boolean any = !effects.isEmpty();
        effects.clear();
        return any;
    }

    public ItemStack getItemInHand(InteractionHand hand) { return hands.getOrDefault(hand, ItemStack.EMPTY); }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { hands.put(hand, stack); }
    public ItemStack getMainHandItem() { return getItemInHand(InteractionHand.MAIN_HAND); }
}
