/*
 * Carries out each character move on the server. The public entry points take a player and a move
 * index and branch to shared helpers: cone, nearest and around pick targets, hurt applies damage,
 * line draws particles and cmd runs vanilla commands such as summon, tp and effect. Some moves
 * defer work through Tasks.schedule, and others hand off to Domains or Orbs. Two static UUID sets
 * hold the toggled Infinity and Floating states, which tick drains energy from every second. The
 * AMP map holds timed protection tokens that isAmplified reports.
 */
package com.example.examplemod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Tum tekniklerin etkileri. Bazilari komutlarla (summon/effect/tp) kurulur,
 * digerleri saf Java; domain ve kureler Domains/Orbs'a yoneltilir.
 */
public final class Moves {
    /**
     * Numbers each summon call so that the later effect and kill commands select only that batch
     * by tag; it starts at 0 whenever the class is loaded.
     */
    private static int counter = 0;

    // ---------- temel yardimcilar ----------
    private static ServerLevel lv(ServerPlayer p) { return p.level(); }

    /**
     * Runs the command as the server's own source moved to the player's level, with output
     * suppressed; if the level has no server it silently does nothing.
     */
    private static void cmd(ServerPlayer p, String c) {
        var s = p.level().getServer();
        if (s == null) return;
        s.getCommands().performPrefixedCommand(
                s.createCommandSourceStack().withLevel(lv(p)).withSuppressedOutput(), c);
    }

    /**
     * Uses a player-attack damage source so that the hit is credited to p rather than counted as
     * anonymous damage.
     */
    private static void hurt(ServerPlayer p, LivingEntity e, float dmg) {
        ServerLevel sl = lv(p);
        e.hurtServer(sl, sl.damageSources().playerAttack(p), dmg);
    }

    /** Bakis yonunde koni icindeki yasayanlar. */
    private static List<LivingEntity> cone(ServerPlayer p, double range, double width) {
        // A target counts when the vector from the eye to its mid-height projects onto the unit
        // look vector between 0 and range, and its sideways distance is at most width + 1. Example
        // with range 7 and width 3: a target 5 ahead and 3.5 to the side passes (3.5 ≤ 4), while
        // one 8 ahead fails. The inflated box is only a coarse pre-filter.
        Vec3 look = p.getLookAngle();
        Vec3 eye = p.getEyePosition();
        return lv(p).getEntitiesOfClass(LivingEntity.class, p.getBoundingBox().inflate(range),
                e -> e != p && e.isAlive()).stream().filter(e -> {
                    Vec3 to = e.position().add(0, e.getBbHeight() / 2, 0).subtract(eye);
                    double along = to.dot(look);
                    if (along < 0 || along > range) return false;
                    Vec3 perp = to.subtract(look.scale(along));
                    return perp.length() <= width + 1.0;
                }).toList();
    }

    /**
     * Chooses by squared distance to the player among cone hits, and on ties keeps the first one
     * found. It returns null when the cone is empty, so every caller checks for null before use.
     */
    private static LivingEntity nearest(ServerPlayer p, double range, double width) {
        LivingEntity best = null;
        double bd = Double.MAX_VALUE;
        for (LivingEntity e : cone(p, range, width)) {
            double d = e.distanceToSqr(p);
            if (d < bd) { bd = d; best = e; }
        }
        return best;
    }

    /**
     * The box query is a cube, so the squared-distance test trims it to a sphere of radius r
     * measured between entity positions. The player itself is excluded.
     */
    private static List<LivingEntity> around(ServerPlayer p, double r) {
        return lv(p).getEntitiesOfClass(LivingEntity.class, p.getBoundingBox().inflate(r),
                e -> e != p && e.isAlive() && e.distanceToSqr(p) <= r * r);
    }

    private static void msg(ServerPlayer p, String s) {
        p.sendSystemMessage(Component.literal(s));
    }

    /** Bakis hattı boyunca parcacik cizgisi. */
    private static void line(ServerPlayer p, double range, ParticleOptions type, int per) {
        // Samples from 1 block out up to just under range in half-block steps, starting 0.3 below
        // the eye. For range 7 that gives 12 points, each with per particles.
        ServerLevel sl = lv(p);
        Vec3 look = p.getLookAngle();
        Vec3 eye = p.getEyePosition().add(0, -0.3, 0);
        for (double t = 1.0; t < range; t += 0.5) {
            sl.sendParticles(type, eye.x + look.x * t, eye.y + look.y * t, eye.z + look.z * t,
                    per, 0.12, 0.12, 0.12, 0);
        }
    }

    /** Hat uzerindeki tum hedeflere hasar veren isin. */
    private static void beam(ServerPlayer p, double range, double width, float dmg,
                              ParticleOptions part) {
        // The particle line and the damage are independent, and neither one checks for blocks.
        // Every living entity in the cone takes dmg once.
        line(p, range, part, 3);
        for (LivingEntity e : cone(p, range, width)) hurt(p, e, dmg);
    }

    private static void effect(ServerPlayer p, Holder<MobEffect> eff,
                               int ticks, int amp) {
        // Applies only to the caster, as a non-ambient effect with visible particles.
        p.addEffect(new MobEffectInstance(eff, ticks, amp, false, true));
    }

    // ---------- ortak taslaklar ----------

    /** Hizli atilma: bakis yonunde yatay ilerler, yoldakilere bir kez vurur, engelde durur. */
    private static void dash(ServerPlayer p, double dist, float dmg) {
        ServerLevel sl = lv(p);
        Vec3 look = p.getLookAngle();
        // Vertical look is dropped so the dash stays level. Looking almost straight up or down
        // gives a near-zero vector, and the method then returns with no movement.
        Vec3 dir = new Vec3(look.x, 0, look.z);
        if (dir.length() < 0.01) return;
        dir = dir.normalize();
        Vec3 start = p.position();
        Vec3 last = start;
        Set<UUID> hit = new HashSet<>();
        // Steps 1 block at a time and stops before the first step whose feet or head block is not
        // air. If the very first step is blocked, last stays at start and the final tp does not
        // move the player.
        for (double d = 1.0; d <= dist; d += 1.0) {
            Vec3 np = start.add(dir.scale(d));
            BlockPos feet = BlockPos.containing(np);
            if (!sl.getBlockState(feet).isAir() || !sl.getBlockState(feet.above()).isAir()) break;
            last = np;
            sl.sendParticles(ParticleTypes.CLOUD, np.x, np.y + 0.5, np.z, 3, 0.2, 0.3, 0.2, 0.02);
            for (LivingEntity e : sl.getEntitiesOfClass(LivingEntity.class,
                    new AABB(feet).inflate(1.6),
                    x -> x != p && x.isAlive())) {
                // The hit boxes of neighbouring steps overlap, so the UUID set keeps each entity
                // from being damaged more than once per dash.
                if (hit.add(e.getUUID())) hurt(p, e, dmg);
            }
        }
        // The player moves only once, at the end. Locale.ROOT forces a dot as the decimal
        // separator so the command parses in any locale.
        cmd(p, String.format(Locale.ROOT, "tp %s %.3f %.3f %.3f", p.getName().getString(),
                last.x, last.y, last.z));
    }

    /** Yaratiklar cagirir. nbtExtra: ek NBT; effects: "effect give" argumanlari (bos ise verilmez). */
    private static void summon(ServerPlayer p, String type, int count, int lifeTicks,
                               String nbtExtra, String effects) {
        ServerLevel sl = lv(p);
        // One tag is shared by every creature this call spawns, so the effect and kill commands
        // reach this batch alone.
        String tag = "jjk_sum_" + (counter++);
        for (int i = 0; i < count; i++) {
            // Spreads creatures evenly on a 1.8-block circle around the player. For a count of 2
            // the angles are 0 and π, which puts them on opposite sides.
            double a = 2 * Math.PI * i / Math.max(1, count);
            double x = p.getX() + Math.cos(a) * 1.8;
            double z = p.getZ() + Math.sin(a) * 1.8;
            // nbtExtra is spliced in just before Tags, so a non-empty value must end with a comma,
            // as "PlayerCreated:1b," does.
            cmd(p, String.format(Locale.ROOT,
                    "summon minecraft:%s %.2f %.2f %.2f {%sTags:[\"jjk_sum\",\"%s\"]}",
                    type, x, p.getY(), z, nbtExtra, tag));
        }
        // Evcillestirilebilenleri (kurt gibi) sahibine bagla.
        for (TamableAnimal t : sl.getEntitiesOfClass(
                TamableAnimal.class,
                p.getBoundingBox().inflate(6), e -> !e.isTame() && e.tickCount < 40)) {
            // Selects by range and an age under 40 ticks rather than by tag, so any young untamed
            // tamable animal within 6 blocks is bound to p.
            t.tame(p);
        }
        if (!effects.isEmpty()) {
            cmd(p, "effect give @e[tag=" + tag + "] " + effects);
        }
        sl.sendParticles(ParticleTypes.POOF, p.getX(), p.getY() + 1, p.getZ(), 20, 1.0, 0.5, 1.0, 0.05);
        // Removal runs lifeTicks later through the tag; an empty effects string skips the effect
        // command altogether.
        Tasks.schedule(lifeTicks, () -> cmd(p, "kill @e[tag=" + tag + "]"));
    }

    /** Hedef konuma alan hasari + blok kirmayan patlama. */
    private static void blastAt(ServerPlayer p, Vec3 pos, double r, float dmg, float power) {
        ServerLevel sl = lv(p);
        // The box around the block holding pos is a pre-filter; the squared-distance check keeps
        // entities whose feet lie within r of pos.
        for (LivingEntity e : sl.getEntitiesOfClass(LivingEntity.class,
                new AABB(BlockPos.containing(pos)).inflate(r),
                x -> x != p && x.isAlive() && x.position().distanceToSqr(pos) <= r * r)) {
            hurt(p, e, dmg);
        }
        // With ExplosionInteraction.NONE the explosion damages and pushes entities but leaves
        // blocks in place.
        sl.explode(p, pos.x, pos.y, pos.z, power, Level.ExplosionInteraction.NONE);
    }

    public static void megumi(ServerPlayer p, int idx) {
        ServerLevel sl = lv(p);
        switch (idx) {
            case 0 -> summon(p, "wolf", 2, 600, "", "minecraft:strength 30 1 true");
            case 1 -> {
                LivingEntity t = nearest(p, 30, 2.5);
                // With no target, the bolt lands 15 blocks along the look from the eye. The extra
                // 14 damage applies only when there is a real target.
                Vec3 pos = t != null ? t.position() : p.getEyePosition().add(p.getLookAngle().scale(15));
                cmd(p, String.format(Locale.ROOT,
                        "summon minecraft:lightning_bolt %.2f %.2f %.2f", pos.x, pos.y, pos.z));
                if (t != null) hurt(p, t, 14f);
            }
            case 2 -> {
                LivingEntity t = nearest(p, 20, 2.0);
                if (t == null) { msg(p, "§7Hedef yok."); return; }
                // Pushes the target by half the horizontal offset toward the player, with a fixed
                // upward 0.4. A target 10 blocks away gets a horizontal push of length 5.
                Vec3 pull = p.position().subtract(t.position()).scale(0.5);
                t.push(pull.x, 0.4, pull.z);
                hurt(p, t, 3f);
                sl.sendParticles(ParticleTypes.HAPPY_VILLAGER, t.getX(), t.getY() + 1, t.getZ(), 10, 0.4, 0.4, 0.4, 0);
            }
            case 3 -> {
                // Ambient and hidden blindness for 100 ticks on everyone within 10 blocks, while
                // the caster gets 200 ticks of invisibility and speed.
                for (LivingEntity e : around(p, 10)) e.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 100, 0, true, false));
                effect(p, MobEffects.INVISIBILITY, 200, 0);
                effect(p, MobEffects.SPEED, 200, 1);
                sl.sendParticles(ParticleTypes.CLOUD, p.getX(), p.getY() + 1, p.getZ(), 80, 2.0, 1.0, 2.0, 0.05);
            }
            case 4 -> summon(p, "iron_golem", 1, 600, "PlayerCreated:1b,", "");
            case 5 -> Domains.start(p, Domains.Type.SHADOW);
        }
    }

    public static void yuta(ServerPlayer p, int idx) {
        if (idx == 0) {
            line(p, 7, ParticleTypes.END_ROD, 3);
            for (LivingEntity e : cone(p, 7, 3.0)) {
                hurt(p, e, 30f);
                lv(p).sendParticles(ParticleTypes.SWEEP_ATTACK, e.getX(), e.getY() + 1, e.getZ(), 3, 0.5, 0.5, 0.5, 0);
            }
        } else if (idx == 1) {
            Domains.start(p, Domains.Type.LOVE);
        }
    }

    public static void nanami(ServerPlayer p, int idx) {
        if (idx == 0) {
            LivingEntity t = nearest(p, 5, 1.2);
            if (t == null) { msg(p, "§7Hedef yok."); return; }
            // Deals 30% of the target's max health with a floor of 10. A 20-health target takes 10
            // rather than 6, while a 100-health target takes 30.
            float dmg = Math.max(10f, t.getMaxHealth() * 0.30f);
            hurt(p, t, dmg);
            lv(p).sendParticles(ParticleTypes.CRIT, t.getX(), t.getY() + t.getBbHeight() * 0.7, t.getZ(), 25, 0.3, 0.3, 0.3, 0.2);
        } else {
            effect(p, MobEffects.STRENGTH, 600, 2);
            effect(p, MobEffects.SPEED, 600, 1);
            effect(p, MobEffects.RESISTANCE, 600, 1);
            msg(p, "§eFazla mesai basladi.");
        }
    }

    public static void todo(ServerPlayer p, int idx) {
        ServerLevel sl = lv(p);
        if (idx == 0) {
            LivingEntity t = nearest(p, 25, 2.5);
            if (t == null) { msg(p, "§7Hedef yok."); return; }
            // Both positions are captured before either tp, so the swap uses the original spots.
            // The target is addressed by UUID string and the player by name.
            Vec3 a = p.position(), b = t.position();
            cmd(p, String.format(Locale.ROOT, "tp %s %.3f %.3f %.3f", t.getStringUUID(), a.x, a.y, a.z));
            cmd(p, String.format(Locale.ROOT, "tp %s %.3f %.3f %.3f", p.getName().getString(), b.x, b.y, b.z));
            sl.sendParticles(ParticleTypes.CLOUD, a.x, a.y + 1, a.z, 20, 0.4, 0.6, 0.4, 0.05);
            sl.sendParticles(ParticleTypes.CLOUD, b.x, b.y + 1, b.z, 20, 0.4, 0.6, 0.4, 0.05);
        } else {
            LivingEntity t = nearest(p, 4, 1.2);
            if (t == null) { msg(p, "§7Hedef yok."); return; }
            hurt(p, t, 28f);
            sl.sendParticles(ParticleTypes.ELECTRIC_SPARK, t.getX(), t.getY() + 1, t.getZ(), 40, 0.5, 0.6, 0.5, 0.4);
            sl.sendParticles(ParticleTypes.SMOKE, t.getX(), t.getY() + 1, t.getZ(), 20, 0.4, 0.4, 0.4, 0.1);
        }
    }

    public static void maki(ServerPlayer p, int idx) {
        if (idx == 0) {
            ServerLevel sl = lv(p);
            for (LivingEntity e : around(p, 4)) {
                hurt(p, e, 14f);
                // Each hit entity is pushed one unit directly away from the player, plus 0.3
                // upward.
                Vec3 away = e.position().subtract(p.position()).normalize().scale(1.0);
                e.push(away.x, 0.3, away.z);
            }
            // Draws 18 sweep particles, one every 20 degrees, on a ring of radius 2.5.
            for (int a = 0; a < 360; a += 20) {
                double r = Math.toRadians(a);
                sl.sendParticles(ParticleTypes.SWEEP_ATTACK, p.getX() + Math.cos(r) * 2.5, p.getY() + 1,
                        p.getZ() + Math.sin(r) * 2.5, 1, 0, 0, 0, 0);
            }
        } else {
            dash(p, 8, 16f);
        }
    }

    public static void toji(ServerPlayer p, int idx) {
        if (idx == 0) {
            dash(p, 10, 20f);
        } else {
            LivingEntity t = nearest(p, 4, 1.5);
            if (t == null) { msg(p, "§7Hedef yok."); return; }
            hurt(p, t, 40f);
            lv(p).sendParticles(ParticleTypes.CRIT, t.getX(), t.getY() + 1, t.getZ(), 30, 0.3, 0.5, 0.3, 0.3);
        }
    }

    public static void nobara(ServerPlayer p, int idx) {
        if (idx == 0) {
            beam(p, 25, 0.6, 12f, ParticleTypes.CRIT);
        } else {
            LivingEntity t = nearest(p, 25, 2.5);
            if (t == null) { msg(p, "§7Hedef yok."); return; }
            // The blast point is fixed now and the explosion follows 20 ticks later at that point,
            // even if the target has moved.
            Vec3 pos = t.position().add(0, 1, 0);
            lv(p).sendParticles(ParticleTypes.ENCHANTED_HIT, pos.x, pos.y, pos.z, 20, 0.4, 0.4, 0.4, 0.1);
            Tasks.schedule(20, () -> blastAt(p, pos, 4.0, 25f, 2.0f));
        }
    }

    public static void panda(ServerPlayer p, int idx) {
        if (idx == 0) {
            effect(p, MobEffects.STRENGTH, 400, 3);
            effect(p, MobEffects.RESISTANCE, 400, 2);
            effect(p, MobEffects.SLOWNESS, 400, 0);
            msg(p, "§6Goril modu!");
        } else {
            ServerLevel sl = lv(p);
            for (LivingEntity e : around(p, 6)) {
                hurt(p, e, 12f);
                e.push(0, 0.8, 0);
            }
            sl.sendParticles(ParticleTypes.POOF, p.getX(), p.getY() + 0.2, p.getZ(), 60, 3.0, 0.2, 3.0, 0.1);
        }
    }

    public static void choso(ServerPlayer p, int idx) {
        switch (idx) {
            case 0 -> beam(p, 40, 1.0, 40f, ParticleTypes.DAMAGE_INDICATOR);
            case 1 -> Orbs.launch(p, Orbs.Kind.RED);
            case 2 -> {
                effect(p, MobEffects.STRENGTH, 300, 2);
                effect(p, MobEffects.SPEED, 300, 1);
                msg(p, "§cYakinsama.");
            }
        }
    }

    public static void geto(ServerPlayer p, int idx) {
        switch (idx) {
            // Draws its own witch-particle line and then calls beam, which draws a second line
            // with end-rod particles over the same path.
            case 0 -> { line(p, 35, ParticleTypes.WITCH, 2); beam(p, 35, 1.5, 35f, ParticleTypes.END_ROD); }
            case 1 -> Orbs.launch(p, Orbs.Kind.BLUE);
            case 2 -> summon(p, "iron_golem", 2, 600, "PlayerCreated:1b,", "");
        }
    }

    // ---------- Sukuna ----------

    /** Gecici olarak domain etkilerinden korunan oyuncular. */
    private static final Map<UUID, Object> AMP = new HashMap<>();

    /**
     * True while a protection token from protect is still stored for this player.
     */
    public static boolean isAmplified(UUID id) { return AMP.containsKey(id); }

    /**
     * A new call replaces any earlier token, so the newest call's length decides when protection
     * ends. A 400-tick call at tick 0 followed by a 200-tick call at tick 100 ends at tick 300,
     * because the first timer no longer matches its token.
     */
    private static void protect(ServerPlayer p, int ticks) {
        UUID id = p.getUUID();
        Object token = new Object();
        AMP.put(id, token);
        // Removes by the captured UUID, so it still runs if the player has left; only the newest
        // protection's token is removed, so an earlier timer does not cut a newer one short.
        Tasks.schedule(ticks, () -> AMP.remove(id, token));
    }

    /** Kara-yildirim: en yakin hedefe yuksek hasar ve kivilcim patlamasi. */
    public static void blackFlash(ServerPlayer p, float dmg) {
        ServerLevel sl = lv(p);
        // Same short, narrow pick as the melee moves: range 5 with width 1.4.
        LivingEntity t = nearest(p, 5, 1.4);
        if (t == null) { msg(p, "§7Hedef yok."); return; }
        hurt(p, t, dmg);
        sl.sendParticles(ParticleTypes.ELECTRIC_SPARK, t.getX(), t.getY() + 1, t.getZ(), 50, 0.5, 0.6, 0.5, 0.5);
        sl.sendParticles(ParticleTypes.SMOKE, t.getX(), t.getY() + 1, t.getZ(), 25, 0.4, 0.4, 0.4, 0.1);
    }

    /** Isinlanma: bakis yonunde ilk engele kadar ilerleyip oraya isinlanir. */
    public static void teleport(ServerPlayer p, double range) {
        ServerLevel sl = lv(p);
        Vec3 eye = p.getEyePosition(), look = p.getLookAngle();
        Vec3 last = eye;
        // Walks from the eye in half-block steps and keeps the last point inside air. last stays
        // at the eye if the first sample is already solid.
        for (double d = 1.0; d <= range; d += 0.5) {
            Vec3 pt = eye.add(look.scale(d));
            if (!sl.getBlockState(BlockPos.containing(pt)).isAir()) break;
            last = pt;
        }
        // Subtracting the standing eye height of 1.62 turns the eye-level point into a feet block.
        // The loop then lifts it at most 4 times until feet and head are both air, and teleports
        // anyway if it is still blocked.
        BlockPos fb = BlockPos.containing(last.x, last.y - 1.62, last.z);
        for (int i = 0; i < 4 && (!sl.getBlockState(fb).isAir() || !sl.getBlockState(fb.above()).isAir()); i++) {
            fb = fb.above();
        }
        sl.sendParticles(ParticleTypes.PORTAL, p.getX(), p.getY() + 1, p.getZ(), 40, 0.4, 0.8, 0.4, 0.3);
        // The X and Z come from the sampled point, while Y is the integer block height found
        // above.
        cmd(p, String.format(Locale.ROOT, "tp %s %.3f %d %.3f", p.getName().getString(), last.x, fb.getY(), last.z));
        sl.sendParticles(ParticleTypes.PORTAL, last.x, fb.getY() + 1, last.z, 40, 0.4, 0.8, 0.4, 0.3);
        sl.sendParticles(ParticleTypes.END_ROD, last.x, fb.getY() + 1, last.z, 15, 0.3, 0.6, 0.3, 0.1);
    }

    /** Engin Lanet: 30 sn boyunca cok hizli enerji yenilenmesi. */
    private static void vastCursedEnergy(ServerPlayer p) {
        // Schedules 30 refills, at 20, 40, … 600 ticks. Each one reads the current data when it
        // runs, adds 25 and caps the result at maxEnergy, so up to 750 is restored in all.
        for (int i = 1; i <= 30; i++) {
            Tasks.schedule(i * 20, () -> {
                JjkData d = p.getData(Jjkmod.DATA);
                p.setData(Jjkmod.DATA, d.withEnergy(Math.min(d.maxEnergy(), d.energy() + 25)));
            });
        }
        lv(p).sendParticles(ParticleTypes.SOUL_FIRE_FLAME, p.getX(), p.getY() + 1, p.getZ(), 40, 0.6, 0.9, 0.6, 0.05);
        msg(p, "§bEngin lanet enerjisi: 30 saniye boyunca hizli yenilenme.");
    }

    /** Ters Lanet Tekniği: anlik iyilesme (rejenerasyon). */
    public static void reverseCursedTechnique(ServerPlayer p) {
        // Heals 14 at once, then adds regeneration at amplifier 2 for 100 ticks.
        p.heal(14f);
        effect(p, MobEffects.REGENERATION, 100, 2);
        lv(p).sendParticles(ParticleTypes.HEART, p.getX(), p.getY() + 1.2, p.getZ(), 12, 0.5, 0.6, 0.5, 0);
    }

    /** Bos Hasir Sepet: domain'lere karsi, direnc ile. */
    private static void hollowWickerBasket(ServerPlayer p) {
        // Protection and resistance share the 200-tick length. The particles form a cylinder of 24
        // angles by 4 heights, which is 96 bursts.
        protect(p, 200);
        effect(p, MobEffects.RESISTANCE, 200, 2);
        ServerLevel sl = lv(p);
        for (int a = 0; a < 360; a += 15) {
            double r = Math.toRadians(a);
            for (double y = 0.2; y < 2.0; y += 0.45) {
                sl.sendParticles(ParticleTypes.CRIT, p.getX() + Math.cos(r) * 1.3, p.getY() + y,
                        p.getZ() + Math.sin(r) * 1.3, 1, 0, 0, 0, 0);
            }
        }
        msg(p, "§6Bos hasir sepet: 10 saniye domain'lere karsi korumadasin.");
    }

    /** Alan Guclendirme: baskalarinin domain etkisinden korunma. */
    private static void domainAmplification(ServerPlayer p) {
        // Twice as long as the basket, at 400 ticks, with weaker resistance and extra strength.
        protect(p, 400);
        effect(p, MobEffects.RESISTANCE, 400, 1);
        effect(p, MobEffects.STRENGTH, 400, 1);
        lv(p).sendParticles(ParticleTypes.ENCHANT, p.getX(), p.getY() + 1, p.getZ(), 60, 0.8, 1.0, 0.8, 0.2);
        msg(p, "§bAlan guclendirme: 20 saniye domain etkilerinden korunursun.");
    }

    /** Kamutoke: kisa menzilli, bes ardisik vurus. */
    private static void kamutoke(ServerPlayer p, int fingers) {
        // Five strikes at ticks 0, 4, 8, 12 and 16. Each strike re-reads the aim when it runs, so
        // the cone follows the player. With 10 fingers, each strike deals 24, so a target that
        // stays in the cone takes 120.
        for (int i = 0; i < 5; i++) {
            Tasks.schedule(i * 4, () -> {
                line(p, 14, ParticleTypes.SWEEP_ATTACK, 2);
                for (LivingEntity e : cone(p, 14, 2.0)) hurt(p, e, 14f + fingers);
            });
        }
    }

    /** Dunya Bicen Kesik: uzun menzilli kesme + hat boyunca blok yikimi. */
    private static void worldCuttingSlash(ServerPlayer p, int fingers) {
        ServerLevel sl = lv(p);
        Vec3 eye = p.getEyePosition();
        Vec3 look = p.getLookAngle();
        line(p, 60, ParticleTypes.SWEEP_ATTACK, 2);
        line(p, 60, ParticleTypes.CRIT, 3);
        // Entities in a 60-block cone take a flat 100 damage. Block cutting covers only 2 to 45
        // blocks ahead, in a 5-block-tall column at each step.
        for (LivingEntity e : cone(p, 60, 2.5)) hurt(p, e, 100f);
        for (double d = 2.0; d <= 45.0; d += 1.0) {
            BlockPos c = BlockPos.containing(eye.add(look.scale(d)));
            for (int dy = -2; dy <= 2; dy++) {
                BlockPos b = c.offset(0, dy, 0);
                BlockState st = sl.getBlockState(b);
                // A negative destroy speed marks an unbreakable block, and those are skipped.
                // destroyBlock with false removes blocks without dropping items.
                if (st.isAir() || st.getDestroySpeed(sl, b) < 0) continue;
                sl.destroyBlock(b, false);
            }
        }
    }

    /**
     * Handles indices 4 to 11; fingers raises the damage of blackFlash and kamutoke, and any other
     * index does nothing.
     */
    public static void sukunaExtra(ServerPlayer p, int idx, int fingers) {
        switch (idx) {
            case 4 -> blackFlash(p, 35f + fingers);
            case 5 -> teleport(p, 40);
            case 6 -> vastCursedEnergy(p);
            case 7 -> reverseCursedTechnique(p);
            case 8 -> hollowWickerBasket(p);
            case 9 -> domainAmplification(p);
            case 10 -> kamutoke(p, fingers);
            case 11 -> worldCuttingSlash(p, fingers);
        }
    }

    // ---------- Gojo ----------

    private static final Set<UUID> INFINITY = new HashSet<>();
    private static final Set<UUID> FLOATING = new HashSet<>();

    /** Sonsuzluk: yaklasan yavaslar, ulasamaz. Enerji ister. */
    public static void gojoInfinity(ServerPlayer p) {
        // remove returns true only when the state was already on, so one call toggles it either
        // way.
        if (INFINITY.remove(p.getUUID())) {
            msg(p, "§7Sonsuzluk kapandi.");
        } else {
            INFINITY.add(p.getUUID());
            msg(p, "§bSonsuzluk acik: sana yaklasan her sey yavaslar ve ulasamaz.");
        }
    }

    private static void stopFloat(ServerPlayer p) {
        // Creative and spectator players keep their normal flight. onUpdateAbilities pushes the
        // changed flags to the client.
        if (!p.isCreative() && !p.isSpectator()) {
            p.getAbilities().mayfly = false;
            p.getAbilities().flying = false;
            p.onUpdateAbilities();
        }
    }

    /** Gojo suzulmesi: enerji harcayan ucus izni. */
    public static void gojoFloating(ServerPlayer p) {
        if (FLOATING.remove(p.getUUID())) {
            stopFloat(p);
            msg(p, "§7Suzulme bitti.");
        } else {
            FLOATING.add(p.getUUID());
            // Only allows flight; the player starts flying by double-jumping. The energy cost is
            // charged in tick.
            if (!p.isCreative() && !p.isSpectator()) {
                p.getAbilities().mayfly = true;
                p.onUpdateAbilities();
            }
            msg(p, "§bSuzulmeyi actin: ucmak icin ziplama tusuna iki kez bas.");
        }
    }

    /** Altı Göz: gece görüşü, 30 sn yakındakileri parlatma ve enerji yenilenmesi. */
    public static void sixEyes(ServerPlayer p) {
        // Night vision lasts 620 ticks, which covers the 30 scheduled pulses.
        effect(p, MobEffects.NIGHT_VISION, 620, 0);
        // Yakindaki tum hedefleri 30 sn surekli goster.
        for (int i = 0; i < 30; i++) {
            // Pulses at ticks 0 to 580. Each pulse gives 40 ticks of glowing to everyone within
            // 32, so the glow never lapses between pulses. Each pulse also adds 8 energy, capped
            // at maxEnergy.
            Tasks.schedule(i * 20, () -> {
                for (LivingEntity e : around(p, 32)) {
                    e.addEffect(new MobEffectInstance(MobEffects.GLOWING, 40, 0, true, false));
                }
                JjkData d = p.getData(Jjkmod.DATA);
                p.setData(Jjkmod.DATA, d.withEnergy(Math.min(d.maxEnergy(), d.energy() + 8)));
            });
        }
        msg(p, "§bAlti Goz: 30 saniye boyunca etrafindaki her seyi gorursun.");
    }

    /** Mor: iki alev kumesi ortada birlesir, ardindan mor kure firlatilir. */
    public static void purpleUnlimited(ServerPlayer p) {
        ServerLevel sl = lv(p);
        // Iki kume animasyonu sonunda carpisip mor kure cikar.
        for (int i = 0; i < 20; i++) {
            final int k = i;
            Tasks.schedule(i, () -> {
                Vec3 look = p.getLookAngle();
                Vec3 center = p.getEyePosition().add(look.scale(3));
                // Horizontal vector perpendicular to the look. When the player looks straight up
                // or down it is zero and stays unnormalized, so both flames sit at the center.
                Vec3 right = new Vec3(-look.z, 0, look.x);
                if (right.length() > 0.001) right = right.normalize();
                // The two flames close in linearly, from 2.5 blocks apart at k=0 to 0.125 at k=19.
                // The witch particles join from k=15 on.
                double off = 2.5 * (1.0 - k / 20.0);
                sl.sendParticles(ParticleTypes.SOUL_FIRE_FLAME, center.x + right.x * off, center.y,
                        center.z + right.z * off, 6, 0.1, 0.1, 0.1, 0);
                sl.sendParticles(ParticleTypes.FLAME, center.x - right.x * off, center.y,
                        center.z - right.z * off, 6, 0.1, 0.1, 0.1, 0);
                if (k > 14) {
                    sl.sendParticles(ParticleTypes.WITCH, center.x, center.y, center.z, 8, 0.3, 0.3, 0.3, 0.1);
                }
            });
        }
        // Launches the orb at tick 20, just after the last animation frame at tick 19.
        Tasks.schedule(20, () -> Orbs.launch(p, Orbs.Kind.PURPLE));
    }

    /**
     * Handles indices 5 to 9; any other index does nothing.
     */
    public static void gojoExtra(ServerPlayer p, int idx) {
        switch (idx) {
            case 5 -> gojoInfinity(p);
            case 6 -> sixEyes(p);
            case 7 -> reverseCursedTechnique(p);
            case 8 -> gojoFloating(p);
            case 9 -> purpleUnlimited(p);
        }
    }

    // ---------- periyodik etkiler ----------

    public static void tick(MinecraftServer server) {
        // Does its work on every fifth tick; second is true on every twentieth, when energy is
        // charged.
        long t = server.getTickCount();
        if (t % 5 != 0) return;
        boolean second = t % 20 == 0;

        // Iterates over copies so entries can be removed inside the loop. Players who are offline
        // or dead drop out of the state.
        for (UUID id : new ArrayList<>(INFINITY)) {
            ServerPlayer p = server.getPlayerList().getPlayer(id);
            if (p == null || !p.isAlive()) { INFINITY.remove(id); continue; }
            JjkData d = p.getData(Jjkmod.DATA);
            if (second) {
                // Energy is checked before it is charged. At 0 the state turns off; otherwise it
                // costs 1 per second.
                if (d.energy() <= 0) {
                    INFINITY.remove(id);
                    msg(p, "§cEnerji bitti: Sonsuzluk kapandi.");
                    continue;
                }
                p.setData(Jjkmod.DATA, d.withEnergy(d.energy() - 1));
            }
            // Resistance IV and nearby slowness last 25 ticks and are renewed every 5, so both
            // stay on while Infinity is active.
            p.addEffect(new MobEffectInstance(MobEffects.RESISTANCE, 25, 4, true, false));
            // Entities within 3.5 blocks are slowed and pushed 0.3 horizontally away from the
            // player. The length check avoids normalizing a zero vector when they share a
            // position.
            for (LivingEntity e : around(p, 3.5)) {
                e.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 25, 3, true, false));
                Vec3 away = e.position().subtract(p.position());
                if (away.length() > 0.01) {
                    away = away.normalize().scale(0.3);
                    e.push(away.x, 0, away.z); // ulasamazlik
                }
            }
            lv(p).sendParticles(ParticleTypes.END_ROD, p.getX(), p.getY() + 1, p.getZ(),
                    2, 1.2, 0.8, 1.2, 0);
        }

        for (UUID id : new ArrayList<>(FLOATING)) {
            ServerPlayer p = server.getPlayerList().getPlayer(id);
            if (p == null || !p.isAlive()) { FLOATING.remove(id); continue; }
            // Floating costs 1 energy per second. At 0 it also revokes flight through stopFloat.
            if (second) {
                JjkData d = p.getData(Jjkmod.DATA);
                if (d.energy() <= 0) {
                    FLOATING.remove(id);
                    stopFloat(p);
                    msg(p, "§cEnerji bitti: suzulme bitti.");
                    continue;
                }
                p.setData(Jjkmod.DATA, d.withEnergy(d.energy() - 1));
            }
        }
    }
}
