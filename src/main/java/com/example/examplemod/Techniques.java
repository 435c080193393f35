/*
 * Holds the table of techniques for each vessel and turns a chosen vessel and list index into an
 * effect on the server. run looks the technique up by vessel and index, plays a sound unless its
 * name begins with "Domain:", and then picks the effect. Sukuna's first three moves and the two
 * shared helpers are handled here. Gojo's orbs go to Orbs, domains go to Domains, and every other
 * move goes to Moves by index. The beam helper draws a particle line along the player's look and
 * damages the living entities that inCone finds.
 */
package com.example.examplemod;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

/**
 * Per-vessel technique definitions + their effect logic. Sukuna is a *scaling*
 * moveset: each technique's damage grows with his finger count.
 * Simple AoE cones and projectiles are generic; genuinely unique moves are
 * dispatched to {@code Moves} for custom implementations.
 */
public final class Techniques {

    /** A display name, a cursed-energy cost, and the min fingers needed. */
    public record Tech(String name, int cost, int minFingers) {}

    /**
     * Maps each vessel key to its moves; a move's position in its list is the idx that run
     * switches on, so reordering a list changes which effect fires.
     */
    public static final Map<String, List<Tech>> LIST = new LinkedHashMap<>();
    static {
        // Indexes 0 to 3 are handled directly in run; indexes 4 to 11 are passed to
        // Moves.sukunaExtra with their index and finger count.
        LIST.put("sukuna", List.of(
                new Tech("Dismantle",                 15,   0),
                new Tech("Cleave",                    30,   3),
                new Tech("Fuga (Open)",              80,  5),
                new Tech("Domain: Malevolent Shrine", 300, 10),
                new Tech("Black Flash",               40,   0),
                new Tech("Teleport",                  25,   3),
                new Tech("Vast Cursed Energy",        0,    3),
                new Tech("Reverse Cursed Technique",  80,   5),
                new Tech("Hollow Wicker Basket",      60,   8),
                new Tech("Domain Amplification",      100,  10),
                new Tech("Kamutoke",                  120,  15),
                new Tech("World-Cutting Slash",       250,  20)));
        // Indexes 0 to 4 are handled directly in run; the remaining indexes go to Moves.gojoExtra.
        LIST.put("gojo", List.of(
                new Tech("Cursed Technique Lapse: Blue", 20, 0),
                new Tech("Cursed Technique Reversal: Red", 30, 0),
                new Tech("Hollow Purple", 100, 0),
                new Tech("Domain: Unlimited Void", 300, 0),
                new Tech("Limitless: Teleport",      30, 0),
                new Tech("Limitless: Infinity",      0,  0),
                new Tech("Six Eyes",                 20, 0),
                new Tech("Reverse Cursed Technique", 80, 0),
                new Tech("Gojo Floating",            0,  0),
                new Tech("Hollow Purple: Unlimited", 150, 0)));
        LIST.put("megumi", List.of(
                new Tech("Divine Dogs",      40,  0),
                new Tech("Nue",              40,  0),
                new Tech("Toad",             30,  0),
                new Tech("Rabbit Escape",    30,  0),
                new Tech("Max Elephant",     90,  0),
                new Tech("Domain: Chimera Shadow Garden", 180, 0)));
        LIST.put("yuta", List.of(
                new Tech("Rika's Slash",            60,  0),
                new Tech("Domain: Authentic Mutual Love", 300, 0)));
        LIST.put("nanami", List.of(
                new Tech("Ratio 7:3 Strike",        25,  0),
                new Tech("Overtime",                80,  0)));
        LIST.put("todo", List.of(
                new Tech("Boogie Woogie",           20,  0),
                new Tech("Black Flash",             50,  0)));
        LIST.put("maki", List.of(
                new Tech("Whirlwind Slash", 0, 0),
                new Tech("Dash Slash",      0, 0)));
        LIST.put("toji", List.of(
                new Tech("Blitz",      0, 0),
                new Tech("Assassinate", 0, 0)));
        LIST.put("nobara", List.of(
                new Tech("Hairpin",   20,  0),
                new Tech("Resonance", 60,  0)));
        LIST.put("panda", List.of(
                new Tech("Gorilla Mode", 100, 0),
                new Tech("Drumming",     40,  0)));
        LIST.put("choso", List.of(
                new Tech("Piercing Blood", 60, 0),
                new Tech("Supernova",     100, 0),
                new Tech("Convergence",   80, 0)));
        LIST.put("geto", List.of(
                new Tech("Rainbow Dragon", 60, 0),
                new Tech("Maximum: Uzumaki", 120, 0),
                new Tech("Cursed Spirit Release", 150, 0)));
    }

    public static void run(ServerPlayer p, String vessel, int idx, int fingers) {
        // An unknown vessel makes LIST.get return null and throws here, and an index past the
        // list's end throws as well, so callers must pass a valid pair.
        boolean isDomain = LIST.get(vessel).get(idx).name().startsWith("Domain:");
        // The sound key is built from vessel and index, for example "technique.sukuna.0" for
        // Dismantle.
        if (!isDomain) Sfx.play(p, "technique." + vessel + "." + idx);
        switch (vessel) {
            case "sukuna" -> {
                // Damage scales with recovered fingers.
                double mult = 1.0 + fingers * 0.1;
                switch (idx) {
                    // Range 12 with width 0.6 hits targets up to 12 blocks ahead and within 1.6
                    // blocks of the look ray.
                    case 0 -> beam(p, 12, 0.6, (float)(8.0 * mult), ParticleTypes.SWEEP_ATTACK, false); // Dismantle
                    case 1 -> beam(p, 16, 0.8, (float)(16.0 * mult), ParticleTypes.CRIT, false);       // Cleave
                    // Fuga is the only beam here that passes fire, so it is the one that ignites
                    // its targets.
                    case 2 -> beam(p, 30, 1.5, (float)(30.0 * mult), ParticleTypes.FLAME, true);       // Fuga
                    case 3 -> Domains.start(p, Domains.Type.SHRINE);
                    default -> Moves.sukunaExtra(p, idx, fingers);
                }
            }
            case "megumi" -> Moves.megumi(p, idx);
            case "yuta"   -> Moves.yuta(p, idx);
            case "nanami" -> Moves.nanami(p, idx);
            case "todo"   -> Moves.todo(p, idx);
            case "maki"   -> Moves.maki(p, idx);
            case "toji"   -> Moves.toji(p, idx);
            case "nobara" -> Moves.nobara(p, idx);
            case "panda"  -> Moves.panda(p, idx);
            case "choso"  -> Moves.choso(p, idx);
            case "geto"   -> Moves.geto(p, idx);
            case "gojo" -> {
                switch (idx) {
                    case 0 -> Orbs.launch(p, Orbs.Kind.BLUE);
                    case 1 -> Orbs.launch(p, Orbs.Kind.RED);
                    case 2 -> Orbs.launch(p, Orbs.Kind.PURPLE);
                    case 3 -> Domains.start(p, Domains.Type.VOID);
                    // Gojo's teleport passes a distance of 50.0 to Moves.teleport.
                    case 4 -> Moves.teleport(p, 50.0);
                    default -> Moves.gojoExtra(p, idx);
                }
            }
        }
    }

    /** Living entities in a forward cone from the player's eyes. */
    private static List<LivingEntity> inCone(ServerPlayer p, double range, double width) {
        ServerLevel sl = p.level();
        Vec3 look = p.getLookAngle();
        Vec3 eye = p.getEyePosition();
        List<LivingEntity> out = new ArrayList<>();
        // The search box is the player's box grown by range on every side, a rough cube that the
        // dot-product test below then narrows.
        for (LivingEntity e : sl.getEntitiesOfClass(LivingEntity.class,
                p.getBoundingBox().inflate(range), en -> en != p && en.isAlive())) {
            // Aims at the target's vertical middle, measured from the player's eyes.
            Vec3 to = e.position()
                    .add(0, e.getBbHeight() / 2.0F, 0).subtract(eye);
            // Projects onto the look vector to get the forward distance; targets behind the player
            // or beyond range are skipped.
            double along = to.dot(look);
            if (along < 0 || along > range) continue;
            // perp is the offset from the look ray, so the test accepts a cylinder of radius width
            // + 1.0; at width 0.6 a target 1.2 blocks off the ray still counts.
            Vec3 perp = to.subtract(look.scale(along));
            if (perp.length() <= width + 1.0) out.add(e);
        }
        return out;
    }

    private static void line(ServerPlayer p, double range, ParticleOptions type, int perStep) {
        ServerLevel sl = p.level();
        Vec3 look = p.getLookAngle();
        Vec3 eye = p.getEyePosition().add(0, -0.3, 0);
        // Points run from 1.0 to just under range in 0.5 steps; range 12 gives 22 points, each
        // spawning perStep particles with a 0.15 spread.
        for (double t = 1.0; t < range; t += 0.5) {
            sl.sendParticles(type, eye.x + look.x * t, eye.y + look.y * t, eye.z + look.z * t,
                    perStep, 0.15, 0.15, 0.15, 0.0);
        }
    }

    private static void beam(ServerPlayer p, double range, double width, float dmg, ParticleOptions particle, boolean fire) {
        ServerLevel sl = p.level();
        // The particles are drawn before any damage, so the line appears even when no target is
        // hit.
        line(p, range, particle, 2);
        for (LivingEntity e : inCone(p, range, width)) {
            // Each target takes the full dmg once, as a player attack credited to p.
            e.hurtServer(sl, sl.damageSources().playerAttack(p), dmg);
            // When fire is set, each hit target burns for six seconds.
            if (fire) e.igniteForSeconds(6.0f);
        }
    }
}
