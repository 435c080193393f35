/*
 * Tests each vessel's techniques by using their items. It reads back mob health and velocity,
 * status effects, chat lines and the commands the server recorded. The since helper returns only
 * the commands issued after a given index, so each check sees just one technique's output.
 */
package com.example.examplemod;

import static com.example.examplemod.Host.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Locale;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import org.junit.jupiter.api.Test;

class MovesTest {
    /** The commands issued from index `from` on. */
    private static List<String> since(int from) {
        // subList is a view, so commands added later make it throw when used. A caller that keeps
        // it copies it first, as megumi does with List.copyOf.
        return commands().subList(from, commands().size());
    }

    @Test
    void megumi() {
        ServerPlayer p = player("megumi", 300, 0);
        int from = commands().size();
        use(p, Jjkmod.DIVINE_DOGS);
        List<String> dogs = List.copyOf(since(from));
        assertTrue(dogs.get(0).startsWith("summon minecraft:wolf ") && dogs.get(1).startsWith("summon minecraft:wolf "));
        assertTrue(dogs.get(2).endsWith(" minecraft:strength 30 1 true"));
        // The dogs' tag is cut out of the effect command so the later kill command can be matched
        // against it.
        String tag = dogs.get(2).substring("effect give @e[tag=".length(), dogs.get(2).indexOf(']'));

        LivingEntity m = mob(p, 10);
        use(p, Jjkmod.NUE);
        // Nue takes the mob 10 blocks away from 20 to 6, and Toad takes 3 more.
        assertEquals(6F, m.getHealth());
        use(p, Jjkmod.TOAD);
        assertEquals(3F, m.getHealth());
        // Toad leaves the mob with a z velocity of exactly -5, toward the player.
        assertEquals(-5.0, m.getDeltaMovement().z, 1e-9);
        use(p, Jjkmod.RABBIT_ESCAPE);
        assertTrue(m.hasEffect(MobEffects.BLINDNESS) && p.hasEffect(MobEffects.INVISIBILITY));
        from = commands().size();
        use(p, Jjkmod.MAX_ELEPHANT);
        assertTrue(since(from).get(0).matches("summon minecraft:iron_golem .*\\{PlayerCreated:1b,Tags:.*"));
        setEnergy(p, 300);
        use(p, Jjkmod.CHIMERA_SHADOW_GARDEN);
        assertTrue(block(p, 3, 0, 0).is(Jjkmod.SHADOW_BARRIER.get()));
        // After 601 ticks the recorded commands must include a kill for every entity with the
        // dogs' tag.
        tick(601);
        assertTrue(commands().contains("kill @e[tag=" + tag + "]"));
    }

    @Test
    void yuta() {
        ServerPlayer p = player("yuta", 300, 0);
        LivingEntity m = mob(p, 5);
        use(p, Jjkmod.RIKA_SLASH);
        assertFalse(m.isAlive());
        setEnergy(p, 300);
        use(p, Jjkmod.AUTHENTIC_MUTUAL_LOVE);
        assertTrue(block(p, 3, 0, 0).is(Jjkmod.LOVE_BARRIER.get()));
    }

    @Test
    void nanami() {
        ServerPlayer p = player("nanami", 300, 0);
        use(p, Jjkmod.OVERTIME);
        assertEquals(2, p.getEffect(MobEffects.STRENGTH).getAmplifier());
        assertEquals("§eFazla mesai basladi.", lastChat(p));
    }

    @Test
    void todo() {
        ServerPlayer p = player("todo", 300, 0);
        LivingEntity far = mob(p, 10);
        int from = commands().size();
        use(p, Jjkmod.BOOGIE_WOOGIE);
        String x = String.format(Locale.ROOT, "%.3f", p.getX());
        // Boogie Woogie swaps places. The mob is teleported to the player's spot, and the player
        // goes to the mob's z 10, both with three-decimal coordinates.
        assertEquals(List.of("tp " + far.getStringUUID() + " " + x + " 64.000 0.000",
                "tp " + p.getName().getString() + " " + x + " 64.000 10.000"), since(from));
        LivingEntity near = mob(p, 3);
        use(p, Jjkmod.BLACK_FLASH);
        assertEquals(0F, near.getHealth());
    }

    @Test
    void makiWhirlsAndDashesToTheLastClearStep() {
        // Maki starts at 0 energy, and both of her moves still work.
        ServerPlayer p = player("maki", 0, 0);
        LivingEntity m = mob(p, 3);
        use(p, Jjkmod.WHIRLWIND_SLASH);
        assertEquals(6F, m.getHealth());
        assertEquals(0.3, m.getDeltaMovement().y, 1e-9);
        // Stone one block up at z 6 blocks the dash, so the player stops at z 5, the last clear
        // step.
        setBlock(p, 0, 1, 6, net.minecraft.world.level.block.Blocks.STONE.defaultBlockState());
        use(p, Jjkmod.DASH_SLASH);
        assertFalse(m.isAlive());
        assertEquals(String.format(Locale.ROOT, "tp %s %.3f 64.000 5.000", p.getName().getString(), p.getX()),
                commands().get(commands().size() - 1));
    }

    @Test
    void toji() {
        ServerPlayer p = player("toji", 0, 0);
        LivingEntity m = mob(p, 6);
        use(p, Jjkmod.BLITZ);
        assertEquals(0F, m.getHealth());
        // Blitz already killed the only mob, so Assassinate finds no target.
        use(p, Jjkmod.ASSASSINATE);
        assertEquals("§7Hedef yok.", lastChat(p));
    }

    @Test
    void nobaraResonanceLandsASecondLater() {
        ServerPlayer p = player("nobara", 300, 0);
        LivingEntity m = mob(p, 20);
        use(p, Jjkmod.HAIRPIN);
        assertEquals(8F, m.getHealth());
        use(p, Jjkmod.RESONANCE);
        // The resonance hit lands on the 21st tick, not the 20th.
        tick(20);
        assertEquals(8F, m.getHealth());
        tick(1);
        assertFalse(m.isAlive());
    }

    @Test
    void panda() {
        ServerPlayer p = player("panda", 300, 0);
        use(p, Jjkmod.GORILLA_MODE);
        assertEquals(3, p.getEffect(MobEffects.STRENGTH).getAmplifier());
        LivingEntity m = mob(p, 4);
        use(p, Jjkmod.DRUMMING);
        assertEquals(8F, m.getHealth());
        assertEquals(0.8, m.getDeltaMovement().y, 1e-9);
    }

    @Test
    void choso() {
        ServerPlayer p = player("choso", 300, 0);
        LivingEntity m = mob(p, 35);
        // The mob 35 blocks away shows that Piercing Blood reaches at least that far.
        use(p, Jjkmod.PIERCING_BLOOD);
        assertFalse(m.isAlive());
        LivingEntity r = mob(p, 6);
        use(p, Jjkmod.SUPERNOVA);
        tick(3);
        assertFalse(r.isAlive());
        use(p, Jjkmod.CONVERGENCE);
        assertEquals("§cYakinsama.", lastChat(p));
    }

    @Test
    void geto() {
        ServerPlayer p = player("geto", 300, 0);
        LivingEntity m = mob(p, 30);
        use(p, Jjkmod.RAINBOW_DRAGON);
        assertFalse(m.isAlive());
        LivingEntity pulled = mob(p, 8);
        use(p, Jjkmod.UZUMAKI);
        tick(10);
        assertEquals(16F, pulled.getHealth());
        int from = commands().size();
        setEnergy(p, 300);
        use(p, Jjkmod.SPIRIT_RELEASE);
        // Spirit Release must summon exactly two iron golems.
        assertEquals(2, since(from).stream().filter(c -> c.startsWith("summon minecraft:iron_golem")).count());
    }
}
