/*
 * Tests Gojo's techniques by using items and ticking the server. Blue pulls and hurts, red bursts
 * once, and purple kills and erases breakable blocks. It also covers teleport, Unlimited Void, Six
 * Eyes, the healing technique and the delayed unlimited purple. A last test checks that Infinity
 * and floating shut off when energy hits zero.
 */
package com.example.examplemod;

import static com.example.examplemod.Host.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Locale;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class GojoTest {
    @Test
    void blueDrawsInRedBurstsAndPurpleErases() {
        ServerPlayer p = player("gojo", 300, 0);
        LivingEntity pulled = mob(p, 8);
        use(p, Jjkmod.BLUE);
        tick(10);
        // Blue hurts for 4 each time its age is a multiple of 10, so after 10 ticks the mob 8
        // blocks ahead has taken one hit: 20 - 4 = 16. Negative z velocity means it was pulled
        // back toward the player.
        assertEquals(16F, pulled.getHealth());
        assertTrue(pulled.getDeltaMovement().z < 0);
        // The other 50 ticks let blue reach its 60-tick life and leave the active list before red
        // is launched.
        tick(50);

        LivingEntity burst = mob(p, 6);
        int explosions = LEVEL.explosions;
        use(p, Jjkmod.RED);
        // Red starts 1.5 blocks ahead of the eyes and moves 1.5 a tick, so its third step puts it
        // at z 6.0, the mob's spot, where it bursts.
        tick(3);
        assertFalse(burst.isAlive());
        assertEquals(explosions + 1, LEVEL.explosions);

        LivingEntity erased = mob(p, 6);
        setBlock(p, 0, 1, 10, Blocks.STONE.defaultBlockState());
        // Bedrock has a negative destroy speed, so erase skips it while the stone two blocks
        // nearer is removed.
        setBlock(p, 0, 1, 12, Blocks.BEDROCK.defaultBlockState());
        use(p, Jjkmod.HOLLOW_PURPLE);
        tick(40);
        assertFalse(erased.isAlive());
        assertTrue(block(p, 0, 1, 10).isAir());
        assertTrue(block(p, 0, 1, 12).is(Blocks.BEDROCK));
    }

    @Test
    void voidTeleportSixEyesReverseAndUnlimitedPurple() {
        ServerPlayer p = player("gojo", 300, 0);
        use(p, Jjkmod.GOJO_TELEPORT);
        assertEquals(String.format(Locale.ROOT, "tp %s %.3f 64 50.000", p.getName().getString(), p.getX()),
                commands().get(commands().size() - 1));
        use(p, Jjkmod.UNLIMITED_VOID);
        assertTrue(block(p, 3, 0, 0).is(Jjkmod.VOID_BARRIER.get()));

        LivingEntity m = mob(p, 20);
        setEnergy(p, 100);
        use(p, Jjkmod.SIX_EYES);
        tick(1);
        assertTrue(m.hasEffect(MobEffects.GLOWING));
        assertTrue(p.hasEffect(MobEffects.NIGHT_VISION));
        assertTrue(energy(p) >= 100 - 14 + 8);

        p.hurtServer(LEVEL, LEVEL.damageSources().magic(), 15);
        use(p, Jjkmod.GOJO_RCT);
        // 15 magic damage leaves 5 health, so the healing technique must restore 14 to reach 19.
        assertEquals(19F, p.getHealth());

        LivingEntity target = mob(p, 6);
        setEnergy(p, 300);
        use(p, Jjkmod.HOLLOW_PURPLE_UNLIMITED);
        tick(20);
        assertTrue(target.isAlive());
        tick(5);
        assertFalse(target.isAlive());
    }

    @Test
    void infinityAndFloatingDrainAndStopWhenEnergyRunsOut() {
        ServerPlayer p = player("gojo", 300, 0);
        LivingEntity m = mob(p, 2);
        use(p, Jjkmod.GOJO_INFINITY);
        use(p, Jjkmod.GOJO_FLOATING);
        assertTrue(p.getAbilities().mayfly);
        tick(5);
        assertEquals(3, m.getEffect(MobEffects.SLOWNESS).getAmplifier());
        assertEquals(4, p.getEffect(MobEffects.RESISTANCE).getAmplifier());

        // With energy at zero, both toggles shut off within a second. Moves.tick runs before the
        // 20-tick regen, so the empty pool is seen before it refills.
        setEnergy(p, 0);
        tick(20);
        assertTrue(p.chat().contains("§cEnerji bitti: Sonsuzluk kapandi."));
        assertEquals("§cEnerji bitti: suzulme bitti.", lastChat(p));
        assertFalse(p.getAbilities().mayfly);
        use(p, Jjkmod.GOJO_INFINITY);
        assertTrue(lastChat(p).startsWith("§bSonsuzluk acik"));
    }
}
