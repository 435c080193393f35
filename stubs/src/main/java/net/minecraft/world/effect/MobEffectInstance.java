// Plain stand-in for Minecraft's MobEffectInstance: an effect with its duration and amplifier.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

/**
 * Duration never counts down here, since nothing ticks effects.
 */
public record MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient,
        boolean visible) {
    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier) {
        this(effect, duration, amplifier, false, true);
    }

    public Holder<MobEffect> getEffect() { return effect; }
    public int getDuration() { return duration; }
    public int getAmplifier() { return amplifier; }

    @Override
    public String toString() {
        return effect.value() + " " + (amplifier + 1) + " (" + duration + "t)";
    }
}
