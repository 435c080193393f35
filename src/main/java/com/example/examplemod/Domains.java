/*
 * Creates temporary domains: a spherical shell of barrier blocks is built around the point where
 * the owner stood, and it grows each tick from radius 3 to RADIUS. Each block the shell replaces
 * is kept in the domain's saved map and put back when the shell passes it or the domain ends.
 * While a domain lasts, tick() also calls pulse() every fifth tick to buff the owner and harm
 * other living entities inside. tick() must run once per server tick, and endAll() restores every
 * shell at once.
 */
package com.example.examplemod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Gercek domain (alan acma): oyuncuyu merkez alan boyunca kubbe seklinde art arda bloklar
 * (her Jjkmod la bloku) sarar — surekli etraftaki blogu degistirir, sonradan geri yerlestirir.
 * Icinde: sahibi guclenir, digerleri zayiflar, zaman zaman vurulur.
 */
public final class Domains {
    /**
     * Each type selects its barrier block, start sound, title colour and text, and the effects in
     * pulse().
     */
    public enum Type { VOID, SHRINE, SHADOW, LOVE }

    /**
     * Final shell radius in blocks, also used as the margin of the entity search box in pulse().
     */
    private static final int RADIUS = 14;        // domain ne kadar buyur (14 = dev kubbe)
    private static final int GROW_TICKS = 24;    // kac tick'te tam boyuna ulasir
    /**
     * Total lifetime is GROW_TICKS + HOLD = 324 ticks, counted from start() and not from full
     * size.
     */
    private static final int HOLD = 300;         // tam boyutta kac tick kalir (~15sn)

    /**
     * State of one running domain; center stays fixed at the owner's block position from start().
     */
    private static final class Active {
        ServerLevel level;
        UUID owner;
        BlockPos center;
        Type type;
        /**
         * Current shell radius, starting at 3 and raised by tick() until it reaches RADIUS.
         */
        double cur = 3;
        int ticksLeft = GROW_TICKS + HOLD;
        /**
         * Original block states of the positions now holding barrier blocks; this map is the only
         * record used to restore them.
         */
        final Map<BlockPos, BlockState> saved = new HashMap<>();
    }

    /**
     * All running domains; start() allows only one per owner UUID.
     */
    private static final List<Active> ACTIVE = new ArrayList<>();

    /**
     * Runs a command from the server's own source placed in the given level, with output
     * suppressed; does nothing if the level has no server.
     */
    private static void cmd(ServerLevel sl, String c) {
        MinecraftServer s = sl.getServer();
        if (s == null) return;
        s.getCommands().performPrefixedCommand(
                s.createCommandSourceStack().withLevel(sl).withSuppressedOutput(), c);
    }

    private static BlockState barrier(Type t) {
        return switch (t) {
            case VOID -> Jjkmod.VOID_BARRIER.get().defaultBlockState();
            case SHRINE -> Jjkmod.SHRINE_BARRIER.get().defaultBlockState();
            case SHADOW -> Jjkmod.SHADOW_BARRIER.get().defaultBlockState();
            case LOVE -> Jjkmod.LOVE_BARRIER.get().defaultBlockState();
        };
    }

    private static String soundId(Type t) {
        return switch (t) {
            case VOID -> "domain.unlimited_void";
            case SHRINE -> "domain.malevolent_shrine";
            case SHADOW -> "domain.chimera_shadow_garden";
            case LOVE -> "domain.authentic_mutual_love";
        };
    }

    /**
     * Refuses a second domain for the same owner, then registers it and builds the first shell at
     * radius 3 before the title and sound.
     */
    public static boolean start(ServerPlayer p, Type type) {
        for (Active a : ACTIVE) {
            if (a.owner.equals(p.getUUID())) {
                p.sendSystemMessage(Component.literal("§cZaten bir domain acik."));
                return false;
            }
        }
        ServerLevel sl = p.level();
        Active a = new Active();
        a.level = sl;
        a.owner = p.getUUID();
        a.center = p.blockPosition();
        a.type = type;
        ACTIVE.add(a);
        rebuildShell(a, a.cur);
        announce(a);
        Sfx.play(p, soundId(type));
        return true;
    }

    /** Domain acilisini alan ici baslik kartıyla duyur. */
    private static void announce(Active a) {
        String color, sub;
        switch (a.type) {
            case VOID -> { color = "dark_purple"; sub = "無量空処"; }
            case SHRINE -> { color = "dark_red"; sub = "伏魔御廚子"; }
            case SHADOW -> { color = "dark_aqua"; sub = "嵌合暗翳庭"; }
            default -> { color = "light_purple"; sub = "真贋相愛"; }
        }
        Vec3 c = Vec3.atCenterOf(a.center);
        // Moves the command origin to the domain centre so that distance=..60 selects players
        // within 60 blocks of it, not of the world spawn.
        String ex = String.format(Locale.ROOT, "execute positioned %.1f %.1f %.1f run ",
                c.x, c.y, c.z);
        // Fade timings in ticks: 5 in, 70 shown, 20 out; times and subtitle are sent before title
        // so they apply to it.
        cmd(a.level, ex + "title @a[distance=..60] times 5 70 20");
        cmd(a.level, ex + "title @a[distance=..60] subtitle {\"text\":\"" + sub
                + "\",\"color\":\"" + color + "\",\"bold\":true}");
        cmd(a.level, ex + "title @a[distance=..60] title {\"text\":\"領域展開\",\"color\":\"" + color
                + "\",\"bold\":true}");
    }

    /**
     * Marks existing barrier blocks of any type so that one shell never records another's block as
     * original terrain.
     */
    private static boolean isBarrier(BlockState s) {
        return s.is(Jjkmod.VOID_BARRIER.get()) || s.is(Jjkmod.SHRINE_BARRIER.get())
                || s.is(Jjkmod.SHADOW_BARRIER.get()) || s.is(Jjkmod.LOVE_BARRIER.get());
    }

    /** O anki yariçap icin kabuk: iceriden kaldirilanlari geri koy, yeni konanlari degistir. */
    private static void rebuildShell(Active a, double r) {
        ServerLevel sl = a.level;
        BlockState barrier = barrier(a.type);
        // Loop bound one block past the radius. For example, r = 3 gives ri = 4, a 9×9×9 scan.
        int ri = (int) Math.ceil(r) + 1;
        Set<BlockPos> target = new HashSet<>();
        BlockPos.MutableBlockPos m = new BlockPos.MutableBlockPos();
        for (int dx = -ri; dx <= ri; dx++)
            for (int dy = -ri; dy <= ri; dy++)
                for (int dz = -ri; dz <= ri; dz++) {
                    double d = Math.sqrt(dx * dx + dy * dy + dz * dz);
                    // Keeps a shell about 1.5 blocks thick: at r = 3 only offsets at distance 2.0
                    // to 3.5 from the centre are kept.
                    if (d > r + 0.5 || d < r - 1.0) continue;
                    m.set(a.center.getX() + dx, a.center.getY() + dy, a.center.getZ() + dz);
                    if (sl.isOutsideBuildHeight(m)) continue;
                    target.add(m.immutable());
                }
        // artik domain disina kalanlari geri yerlestir
        Iterator<Map.Entry<BlockPos, BlockState>> it = a.saved.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<BlockPos, BlockState> e = it.next();
            // Positions the grown shell has left behind are restored and dropped from saved, so
            // the wall moves outward instead of filling the sphere.
            if (!target.contains(e.getKey())) {
                // UPDATE_CLIENTS sends the change to clients without neighbour updates.
                sl.setBlock(e.getKey(), e.getValue(), Block.UPDATE_CLIENTS);
                it.remove();
            }
        }
        // yeni kabuk konumlarini barrier yap (orijinali kaydet)
        for (BlockPos pos : target) {
            if (a.saved.containsKey(pos)) continue;
            BlockState cur = sl.getBlockState(pos);
            // Barrier blocks and blocks with a block entity are neither replaced nor saved, so no
            // shell ever restores them.
            if (isBarrier(cur) || sl.getBlockEntity(pos) != null) continue; // mühür / tile-entity bozma
            a.saved.put(pos, cur);
            sl.setBlock(pos, barrier, Block.UPDATE_CLIENTS);
        }
        // yuzeyde kivilcim
        Random rnd = new Random();
        Vec3 c = Vec3.atCenterOf(a.center);
        for (int i = 0; i < 80; i++) {
            // A normalised Gaussian vector gives a uniform random direction. Each point lies 1.2
            // blocks inside the radius, on the inner face of the shell.
            Vec3 n = new Vec3(rnd.nextGaussian(), rnd.nextGaussian(), rnd.nextGaussian()).normalize();
            Vec3 pt = c.add(n.scale(r - 1.2));
            sl.sendParticles(a.type == Type.LOVE ? ParticleTypes.HEART
                    : a.type == Type.VOID ? ParticleTypes.END_ROD : ParticleTypes.SOUL_FIRE_FLAME,
                    pt.x, pt.y, pt.z, 1, 0, 0, 0, 0.02);
        }
    }

    /**
     * Counts each domain down, grows its shell and pulses it, and ends it when its time runs out
     * or the owner is missing or dead.
     */
    public static void tick() {
        Iterator<Active> it = ACTIVE.iterator();
        while (it.hasNext()) {
            Active a = it.next();
            // The owner is looked up only in the domain's level, so an owner in another dimension
            // reads as null and the domain ends.
            Player owner = a.level.getPlayerByUUID(a.owner);
            a.ticksLeft--;
            if (owner == null || !owner.isAlive() || a.ticksLeft <= 0) {
                // Blocks are restored before removal from the list; the message is sent only when
                // the owner is a ServerPlayer.
                end(a, owner instanceof ServerPlayer sp ? sp : null);
                it.remove();
                continue;
            }
            if (a.cur < RADIUS) {
                // baslangic yaricapi 3'ten RADIUS'a GROW_TICKS icinde buyur
                a.cur = Math.min(RADIUS, a.cur + (RADIUS - 3.0) / GROW_TICKS);
                rebuildShell(a, a.cur);
            }
            // ticksLeft has already been decremented here, so pulses fall on ticksLeft values 320,
            // 315, and so on.
            if (a.ticksLeft % 5 == 0) pulse(a);
        }
    }

    /** Domain icindeki oyuncu/varliklara etki + alan atmosferi parçacıkları. */
    private static void pulse(Active a) {
        ServerLevel sl = a.level;
        Vec3 c = Vec3.atCenterOf(a.center);
        // The effect radius is one block inside the shell and never below 2. For example, cur = 14
        // gives rin = 13.
        double rin = Math.max(2, Math.min(a.cur, RADIUS) - 1);
        double inner = rin * rin;
        // The box around the centre is only a coarse filter; the predicate keeps entities whose
        // squared distance is within rin².
        List<LivingEntity> inside = sl.getEntitiesOfClass(LivingEntity.class,
                new AABB(a.center).inflate(RADIUS),
                e -> e.isAlive() && e.position().distanceToSqr(c) <= inner);
        for (LivingEntity e : inside) {
            if (e.getUUID().equals(a.owner)) {
                // sahibi guclensin
                switch (a.type) {
                    // Effects last 30 ticks and are renewed every 5-tick pulse, so they hold while
                    // inside and lapse about 1.5 s after leaving; the last two arguments make them
                    // ambient with particles hidden.
                    case VOID -> { e.addEffect(new MobEffectInstance(MobEffects.STRENGTH, 30, 2, true, false)); }
                    case SHRINE -> { e.addEffect(new MobEffectInstance(MobEffects.STRENGTH, 30, 2, true, false)); }
                    case SHADOW -> { e.addEffect(new MobEffectInstance(MobEffects.SPEED, 30, 2, true, false));
                        e.addEffect(new MobEffectInstance(MobEffects.STRENGTH, 30, 1, true, false));
                        e.addEffect(new MobEffectInstance(MobEffects.RESISTANCE, 30, 1, true, false)); }
                    case LOVE -> { e.addEffect(new MobEffectInstance(MobEffects.STRENGTH, 30, 3, true, false));
                        e.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 30, 2, true, false));
                        e.addEffect(new MobEffectInstance(MobEffects.SPEED, 30, 1, true, false)); }
                }
                continue;
            }
            // Entities for which Moves.isAmplified is true receive none of the effects or damage
            // below.
            if (Moves.isAmplified(e.getUUID())) continue; // domainde amplifiye olan zarar gormez
            switch (a.type) {
                case VOID -> {
                    e.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 30, 8, true, false)); // donma
                    e.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 30, 3, true, false));
                    e.addEffect(new MobEffectInstance(MobEffects.MINING_FATIGUE, 30, 4, true, false));
                    e.addEffect(new MobEffectInstance(MobEffects.DARKNESS, 60, 0, true, false));
                    // pulse() runs only when ticksLeft % 5 == 0, so this damage lands every 20
                    // ticks, on every fourth pulse.
                    if (a.ticksLeft % 20 == 0) e.hurtServer(sl, sl.damageSources().magic(), 1f);
                }
                case SHRINE -> {
                    // Damage is dealt on every pulse here, once every 5 ticks.
                    e.hurtServer(sl, sl.damageSources().magic(), 3f);
                    sl.sendParticles(ParticleTypes.SWEEP_ATTACK, e.getX(), e.getY() + e.getBbHeight() / 2, e.getZ(),
                            2, 0.4, 0.4, 0.4, 0);
                }
                case SHADOW -> {
                    e.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 30, 3, true, false));
                    e.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 30, 1, true, false));
                    e.hurtServer(sl, sl.damageSources().magic(), 2f);
                    sl.sendParticles(ParticleTypes.SQUID_INK, e.getX(), e.getY() + 0.3, e.getZ(), 6, 0.3, 0.4, 0.3, 0.02);
                }
                case LOVE -> {
                    e.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 30, 1, true, false));
                    e.hurtServer(sl, sl.damageSources().magic(), 4f);
                    sl.sendParticles(ParticleTypes.SWEEP_ATTACK, e.getX(), e.getY() + e.getBbHeight() / 2, e.getZ(),
                            3, 0.5, 0.5, 0.5, 0);
                }
            }
        }
        // DOMAIN ICI ATMOSFER: hacim boyunca parcacik (sınır icinde hissedilsin).
        Random r = new Random();
        for (int i = 0; i < 40; i++) {
            // kubun icinden rastgele bir nokta
            double x = c.x + (r.nextDouble() * 2 - 1) * (rin - 1);
            double y = c.y + (r.nextDouble() * 2 - 1) * (rin - 1);
            double z = c.z + (r.nextDouble() * 2 - 1) * (rin - 1);
            Vec3 d = new Vec3(x - c.x, y - c.y, z - c.z);
            if (d.length() > rin - 1) continue;
            switch (a.type) {
                case VOID -> {
                    sl.sendParticles(ParticleTypes.END_ROD, x, y, z, 1, 0, 0, 0, 0.01);
                    // The index test thins the secondary particle to every fifth sample; the other
                    // types use the same approach with every third or fourth sample.
                    if (i % 5 == 0)
                        sl.sendParticles(ParticleTypes.REVERSE_PORTAL, x, y, z, 1, 0, 0, 0, 0.05);
                }
                case SHRINE -> {
                    if (i % 3 == 0) sl.sendParticles(ParticleTypes.ASH, x, y, z, 1, 0, 0, 0, 0);
                    sl.sendParticles(ParticleTypes.SOUL_FIRE_FLAME, x, y, z, 1, 0, 0, 0, 0.01);
                    if (i % 4 == 0) sl.sendParticles(ParticleTypes.FLAME, x, y, z, 1, 0, 0, 0, 0.01);
                }
                case SHADOW -> {
                    sl.sendParticles(ParticleTypes.SMOKE, x, y, z, 1, 0, 0, 0, 0.01);
                    if (i % 3 == 0) sl.sendParticles(ParticleTypes.SQUID_INK, x, y, z, 1, 0, 0, 0, 0.01);
                }
                case LOVE -> {
                    sl.sendParticles(ParticleTypes.END_ROD, x, y, z, 1, 0, 0, 0, 0.01);
                    if (i % 5 == 0) sl.sendParticles(ParticleTypes.HEART, x, y, z, 1, 0, 0, 0, 0);
                }
            }
        }
    }

    /**
     * Puts back every saved block state and clears the map so the same blocks are never restored
     * twice.
     */
    private static void end(Active a, ServerPlayer owner) {
        // orijinal bloklari geri koy
        for (Map.Entry<BlockPos, BlockState> e : a.saved.entrySet())
            a.level.setBlock(e.getKey(), e.getValue(), Block.UPDATE_CLIENTS);
        a.saved.clear();
        if (owner != null) {
            owner.sendSystemMessage(Component.literal("§7Domain coktu."));
            Sfx.play(owner, "domain.end");
        }
    }

    /**
     * Restores all domains without messages or sounds, because the owner is passed as null, then
     * empties the list.
     */
    public static void endAll() {
        for (Active a : ACTIVE) end(a, null);
        ACTIVE.clear();
    }
}
