package com.example.examplemod;

import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

/** Mod sesleri: jjkmod:<key>, oyuncunun yaninda calar. */
public final class Sfx {
    public static void play(ServerPlayer p, String key) {
        // A null player means everyone nearby hears it, the caster included.
        p.level().playSound(null, p.getX(), p.getY(), p.getZ(),
                SoundEvent.createVariableRangeEvent(Identifier.fromNamespaceAndPath(Jjkmod.MODID, key)),
                SoundSource.PLAYERS, 1.0F, 1.0F);
    }
}
