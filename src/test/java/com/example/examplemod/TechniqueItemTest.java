/*
 * Checks the shared rules of using a technique item: the order of the four refusal checks and
 * their chat messages, that only a success takes energy, and Gojo's reduced price.
 */
package com.example.examplemod;

import static com.example.examplemod.Host.*;
import static org.junit.jupiter.api.Assertions.*;
import static net.minecraft.world.InteractionResult.FAIL;
import static net.minecraft.world.InteractionResult.SUCCESS;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import org.junit.jupiter.api.Test;

class TechniqueItemTest {
    @Test
    void successSpendsTheCostAndRunsTheTechnique() {
        ServerPlayer p = player("nanami", 300, 0);
        LivingEntity m = mob(p, 3);
        // A success takes Ratio Strike's 25 energy (300 to 275) and cuts the mob to 10 health.
        assertEquals(SUCCESS, use(p, Jjkmod.RATIO_STRIKE));
        assertEquals(275, energy(p));
        assertEquals(10F, m.getHealth());
    }

    @Test
    void checksRunInOrderVesselSleepFingersEnergy() {
        // Each player also fails every later check, so only the first one may answer.
        ServerPlayer other = player("todo", 0, 0);
        assertEquals(FAIL, use(other, Jjkmod.CLEAVE));
        assertEquals("§8Bu teknik senin degil.", lastChat(other));

        ServerPlayer asleep = player("sukuna", 0, 0);
        assertEquals(FAIL, use(asleep, Jjkmod.CLEAVE));
        assertEquals("§8Sukuna uyuyor... Bir parmak ye.", lastChat(asleep));

        // Two fingers wake Sukuna but stay under Cleave's three, and with zero energy the finger
        // message proves fingers are checked before energy.
        ServerPlayer s = sukuna(2);
        setEnergy(s, 0);
        assertEquals(FAIL, use(s, Jjkmod.CLEAVE));
        assertEquals("§cBu teknik icin en az 3 parmak gerekli.", lastChat(s));

        s.setData(Jjkmod.DATA, new JjkData("sukuna", 29, 300, 3));
        assertEquals(FAIL, use(s, Jjkmod.CLEAVE));
        assertEquals("§cYeterli lanet enerjin yok (30 gerekli).", lastChat(s));
        // A refusal for energy spends nothing: 29 stays 29.
        assertEquals(29, energy(s));
    }

    @Test
    void gojoPaysSeventyPercent() {
        ServerPlayer g = player("gojo", 20, 0);
        assertEquals(FAIL, use(g, Jjkmod.GOJO_TELEPORT));
        assertEquals("§cYeterli lanet enerjin yok (21 gerekli).", lastChat(g));
        setEnergy(g, 21);
        // 21 energy is exactly enough, so the check is at least the cost, and paying it leaves 0.
        assertEquals(SUCCESS, use(g, Jjkmod.GOJO_TELEPORT));
        assertEquals(0, energy(g));
    }
}
