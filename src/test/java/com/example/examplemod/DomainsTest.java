/*
 * Tests domain expansions by using items and ticking the server. It checks that the barrier shell
 * replaces blocks outward over time, that the owner is buffed and other players are spared, and
 * that a second domain is refused. It also checks that every replaced block comes back when the
 * domain collapses or the server stops. A last test checks the sound key a technique plays.
 */
package com.example.examplemod;

import static com.example.examplemod.Host.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStoppingEvent;
import org.junit.jupiter.api.Test;

class DomainsTest {
    private static final BlockState STONE = Blocks.STONE.defaultBlockState();

    @Test
    void shellGrowsBuffsOwnerHitsOthersAndCollapsesPuttingBlocksBack() {
        ServerPlayer p = sukuna(10);
        // Stone 3 and 14 blocks east shows the shell's reach over time: after 24 ticks the near
        // block is stone again while the far one is still barrier.
        setBlock(p, 3, 0, 0, STONE);
        setBlock(p, 14, 0, 0, STONE);
        LivingEntity m = mob(p, 5);
        // A second Sukuna using Domain Amplification stands 5 blocks behind, inside the domain,
        // and must keep full 20 health.
        ServerPlayer amplified = sukuna(10);
        use(amplified, Jjkmod.DOMAIN_AMPLIFICATION);
        amplified.setPos(p.getX(), 64, -5);

        use(p, Jjkmod.MALEVOLENT_SHRINE);
        assertTrue(block(p, 3, 0, 0).is(Jjkmod.SHRINE_BARRIER.get()));
        // A domain plays its own sound instead of technique.sukuna.3.
        assertEquals("jjkmod:domain.malevolent_shrine", lastSound());
        // Energy is refilled so the second cast fails because a domain is already open, not
        // because of its cost.
        setEnergy(p, 300);
        use(p, Jjkmod.MALEVOLENT_SHRINE);
        assertEquals("§cZaten bir domain acik.", lastChat(p));

        tick(24);
        assertSame(STONE, block(p, 3, 0, 0));
        assertTrue(block(p, 14, 0, 0).is(Jjkmod.SHRINE_BARRIER.get()));
        assertEquals(2, p.getEffect(MobEffects.STRENGTH).getAmplifier());
        // Pulses every 5 ticks; the mob is inside from the second one on: 4 x 3.
        assertEquals(8F, m.getHealth());
        assertEquals(20F, amplified.getHealth());

        // 24 + 299 ticks still shows barrier, and one more tick restores the stone, so the domain
        // collapses on tick 324.
        tick(299);
        assertTrue(block(p, 14, 0, 0).is(Jjkmod.SHRINE_BARRIER.get()));
        tick(1);
        assertSame(STONE, block(p, 14, 0, 0));
        assertEquals("§7Domain coktu.", lastChat(p));
        assertEquals("jjkmod:domain.end", lastSound());
    }

    @Test
    void stoppingTheServerEndsEveryDomain() {
        ServerPlayer p = player("megumi", 300, 0);
        setBlock(p, 3, 0, 0, STONE);
        use(p, Jjkmod.CHIMERA_SHADOW_GARDEN);
        assertTrue(block(p, 3, 0, 0).is(Jjkmod.SHADOW_BARRIER.get()));
        NeoForge.EVENT_BUS.post(new ServerStoppingEvent(SERVER));
        assertSame(STONE, block(p, 3, 0, 0));
        assertTrue(block(p, 0, 0, 3).isAir());
        setEnergy(p, 300);
        use(p, Jjkmod.CHIMERA_SHADOW_GARDEN);
        assertTrue(block(p, 0, 0, 3).is(Jjkmod.SHADOW_BARRIER.get()));
    }

    @Test
    void techniquesPlayTheirVesselAndIndexSound() {
        ServerPlayer p = player("todo", 300, 0);
        use(p, Jjkmod.BLACK_FLASH);
        assertEquals("§7Hedef yok.", lastChat(p));
        assertEquals("jjkmod:technique.todo.1", lastSound());
    }

    private static String lastSound() {
        return LEVEL.sounds.get(LEVEL.sounds.size() - 1);
    }
}
