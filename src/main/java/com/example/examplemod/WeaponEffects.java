/*
 * Adds an on-hit effect when a living attacker damages something while holding one of the mod's
 * weapons in its main hand. The chain of checks applies at most one effect, and the first matching
 * weapon wins. Some branches change the incoming damage amount before it lands. Others act
 * straight on the target or the attacker.
 */
package com.example.examplemod;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

/** Mitos silahlarin vurus etkileri: saldiranin ana elindeki silaha gore. */
public final class WeaponEffects {
    @SubscribeEvent
    public static void onHurt(LivingIncomingDamageEvent event) {
        // Damage that has no living source entity is left as it is.
        if (!(event.getSource().getEntity() instanceof LivingEntity attacker)) return;
        ItemStack held = attacker.getMainHandItem();
        LivingEntity target = event.getEntity();
        if (held.is(Jjkmod.INVERTED_SPEAR.get())) {
            // Her etkiyi kaldirir: tekniklerin guclendirmeleri ve Sonsuzluk dahil.
            target.removeAllEffects();
        } else if (held.is(Jjkmod.PLAYFUL_CLOUD.get())) {
            Vec3 away = target.position().subtract(attacker.position()).normalize().scale(1.2);
            target.push(away.x, 0.3, away.z);
        } else if (held.is(Jjkmod.SPLIT_SOUL_KATANA.get())) {
            // Scales whatever damage arrives, so a 9-damage hit becomes 13.5.
            event.setAmount(event.getAmount() * 1.5F);
        } else if (held.is(Jjkmod.RATIO_BLADE.get())) {
            // A flat bonus tied to the target, not the hit: a 20-max-health target takes 2 extra
            // on every hit.
            event.setAmount(event.getAmount() + target.getMaxHealth() * 0.1F);
        } else if (held.is(Jjkmod.SLAUGHTER_DEMON.get())) {
            target.addEffect(new MobEffectInstance(MobEffects.WITHER, 60, 0));
        } else if (held.is(Jjkmod.DRAGON_BONE.get())) {
            target.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 60, 1));
        } else if (held.is(Jjkmod.BLACK_ROPE.get())) {
            target.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 100, 0));
        } else if (held.is(Jjkmod.YUTA_KATANA.get())) {
            attacker.heal(2.0F);
        }
    }
}
