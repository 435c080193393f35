/*
 * Drives Sukuna's abilities through the Host helpers on one server: fingers wake possession, then
 * each technique item is fired and health, effects, commands, blocks and timers are checked after
 * ticking. Players are built from a name, an energy amount and a finger count.
 */
package com.example.examplemod;

import static com.example.examplemod.Host.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import org.junit.jupiter.api.Test;

class SukunaTest {
    @Test
    void fingerAddsOneUpToTwentyAndWakesSukunaForSixtySeconds() {
        // Nineteen fingers plus one reaches the cap, so the message reads 20/20 and the one-item
        // stack drops to zero.
        ServerPlayer p = player("sukuna", 300, 19);
        use(p, Jjkmod.SUKUNA_FINGER);
        assertEquals(0, p.getMainHandItem().getCount());
        assertEquals("§4Sukuna uyandi. (20/20)", lastChat(p));
        assertTrue(Possession.isActive(p.getUUID()));
        tick(600);
        // At the cap a further finger leaves the count at 20 but restarts the timer.
        use(p, Jjkmod.SUKUNA_FINGER);
        assertEquals(20, p.getData(Jjkmod.DATA).fingers());
        // The second finger started a fresh 60 s, so the first one's end passes unnoticed.
        tick(1200);
        // Still active 1200 ticks after the latest finger and over one tick later, so the window
        // is 1200 ticks.
        assertTrue(Possession.isActive(p.getUUID()));
        tick(1);
        assertFalse(Possession.isActive(p.getUUID()));
    }

    @Test
    void beamsScaleWithFingersAndFugaBurns() {
        ServerPlayer p = sukuna(10);
        LivingEntity m = mob(p, 5);
        use(p, Jjkmod.DISMANTLE);
        // Ten fingers make Dismantle take 16 of the mob's 20 health.
        assertEquals(20 - 16F, m.getHealth());

        ServerPlayer f = sukuna(5);
        // Fuga reaches a mob 25 blocks off even at 5 fingers, kills it and leaves 120 ticks (6 s)
        // of fire.
        LivingEntity far = mob(f, 25);
        use(f, Jjkmod.FUGA);
        assertFalse(far.isAlive());
        assertEquals(120, far.getRemainingFireTicks());
    }

    @Test
    void extraTechniques() {
        ServerPlayer p = sukuna(20);
        LivingEntity near = mob(p, 3);
        use(p, Jjkmod.SUKUNA_BLACK_FLASH);
        assertFalse(near.isAlive());

        use(p, Jjkmod.SUKUNA_TELEPORT);
        // Only the tp prefix and player name are matched; the coordinates that follow are not
        // checked.
        assertTrue(commands().get(commands().size() - 1).startsWith("tp " + p.getName().getString() + " "));

        p.hurtServer(LEVEL, LEVEL.damageSources().magic(), 15);
        use(p, Jjkmod.REVERSE_CURSED_TECHNIQUE);
        // 15 magic damage followed by the reverse technique leaves 19 health and Regeneration III,
        // amplifier 2.
        assertEquals(19F, p.getHealth());
        assertEquals(2, p.getEffect(MobEffects.REGENERATION).getAmplifier());

        use(p, Jjkmod.HOLLOW_WICKER_BASKET);
        assertTrue(Moves.isAmplified(p.getUUID()));
        setEnergy(p, 300);
        use(p, Jjkmod.DOMAIN_AMPLIFICATION);
        assertEquals(1, p.getEffect(MobEffects.STRENGTH).getAmplifier());
        // The basket's 10 s end does not cut the newer 20 s protection short.
        tick(201);
        assertTrue(Moves.isAmplified(p.getUUID()));

        setEnergy(p, 100);
        use(p, Jjkmod.VAST_CURSED_ENERGY);
        tick(21);
        assertTrue(energy(p) >= 125);

        // Kamutoke hits five times; the hits are counted and cancelled so the target lives.
        LivingEntity target = mob(p, 5);
        List<Float> hits = new ArrayList<>();
        // The listener stays on the global bus after this test; the identity check keeps it off
        // other entities.
        NeoForge.EVENT_BUS.addListener(LivingIncomingDamageEvent.class, e -> {
            if (e.getEntity() == target) {
                hits.add(e.getAmount());
                e.setCanceled(true);
            }
        });
        use(p, Jjkmod.KAMUTOKE);
        tick(20);
        assertEquals(List.of(34F, 34F, 34F, 34F, 34F), hits);

        setBlock(p, 0, 0, 10, Blocks.STONE.defaultBlockState());
        setBlock(p, 0, 0, 12, Blocks.BEDROCK.defaultBlockState());
        // Stone at z 10 falls to the slash, bedrock at z 12 survives, and a mob 50 blocks away
        // dies.
        LivingEntity last = mob(p, 50);
        setEnergy(p, 300);
        use(p, Jjkmod.WORLD_CUTTING_SLASH);
        assertFalse(last.isAlive());
        assertTrue(block(p, 0, 0, 10).isAir());
        assertTrue(block(p, 0, 0, 12).is(Blocks.BEDROCK));
    }
}
