package com.example.examplemod;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Gojo'nun kureleri: bakis yonunde ucar, her sunucu tick'inde bir adim ilerler.
 * Mavi ceker, kirmizi ilk temasta patlar, mor yolundaki her seyi siler.
 */
public final class Orbs {
    public enum Kind {
        BLUE(0.6, 60, ParticleTypes.SOUL_FIRE_FLAME),
        RED(1.5, 20, ParticleTypes.FLAME),
        PURPLE(1.2, 40, ParticleTypes.WITCH);

        final double speed;
        final int life;
        final ParticleOptions particle;

        Kind(double speed, int life, ParticleOptions particle) {
            this.speed = speed;
            this.life = life;
            this.particle = particle;
        }
    }

    private static final class Orb {
        ServerPlayer owner;
        ServerLevel level;
        Kind kind;
        Vec3 pos;
        Vec3 dir;
        int age;
        // Purple hurts each entity once, however many ticks it overlaps it.
        final Set<UUID> hit = new HashSet<>();
    }

    private static final List<Orb> ACTIVE = new ArrayList<>();

    public static void launch(ServerPlayer p, Kind kind) {
        Orb o = new Orb();
        o.owner = p;
        o.level = p.level();
        o.kind = kind;
        o.dir = p.getLookAngle();
        // Starts 1.5 blocks ahead of the eyes so it does not hit the caster.
        o.pos = p.getEyePosition().add(o.dir.scale(1.5));
        ACTIVE.add(o);
    }

    public static void tick() {
        Iterator<Orb> it = ACTIVE.iterator();
        while (it.hasNext()) {
            if (step(it.next())) it.remove();
        }
    }

    /** Living entities, other than the owner, whose mid-height is within r of the orb. */
    private static List<LivingEntity> near(Orb o, double r) {
        return o.level.getEntitiesOfClass(LivingEntity.class, new AABB(BlockPos.containing(o.pos)).inflate(r),
                e -> e != o.owner && e.isAlive() && mid(e).distanceToSqr(o.pos) <= r * r);
    }

    private static Vec3 mid(LivingEntity e) {
        return e.position().add(0, e.getBbHeight() / 2.0F, 0);
    }

    private static void hurt(Orb o, LivingEntity e, float dmg) {
        e.hurtServer(o.level, o.level.damageSources().playerAttack(o.owner), dmg);
    }

    /** One tick of flight. Returns true once the orb is spent. */
    private static boolean step(Orb o) {
        ServerLevel sl = o.level;
        o.pos = o.pos.add(o.dir.scale(o.kind.speed));
        o.age++;
        sl.sendParticles(o.kind.particle, o.pos.x, o.pos.y, o.pos.z, 6, 0.25, 0.25, 0.25, 0.02);
        switch (o.kind) {
            case BLUE -> {
                for (LivingEntity e : near(o, 6)) {
                    Vec3 pull = o.pos.subtract(mid(e)).normalize().scale(0.25);
                    e.push(pull.x, pull.y, pull.z);
                    if (o.age % 10 == 0) hurt(o, e, 4f);
                }
            }
            case RED -> {
                if (!near(o, 1.5).isEmpty() || !sl.getBlockState(BlockPos.containing(o.pos)).isAir()
                        || o.age >= o.kind.life) {
                    burst(o);
                    return true;
                }
            }
            case PURPLE -> {
                for (LivingEntity e : near(o, 3)) {
                    if (o.hit.add(e.getUUID())) hurt(o, e, 50f);
                }
                erase(o);
            }
        }
        return o.age >= o.kind.life;
    }

    /** Kirmizi patlama: 5 blok icine hasar ve itme, bloklara zarar vermez. */
    private static void burst(Orb o) {
        for (LivingEntity e : near(o, 5)) {
            hurt(o, e, 20f);
            Vec3 away = mid(e).subtract(o.pos).normalize().scale(1.5);
            e.push(away.x, 0.4, away.z);
        }
        o.level.explode(o.owner, o.pos.x, o.pos.y, o.pos.z, 2.0F, Level.ExplosionInteraction.NONE);
    }

    /** Mor: 2 blok icindeki kirilabilir bloklari dusurmeden siler. */
    private static void erase(Orb o) {
        ServerLevel sl = o.level;
        BlockPos c = BlockPos.containing(o.pos);
        for (int dx = -2; dx <= 2; dx++)
            for (int dy = -2; dy <= 2; dy++)
                for (int dz = -2; dz <= 2; dz++) {
                    if (dx * dx + dy * dy + dz * dz > 4) continue;
                    BlockPos b = c.offset(dx, dy, dz);
                    BlockState st = sl.getBlockState(b);
                    // Unbreakable blocks (negative destroy speed) stay, as in worldCuttingSlash.
                    if (st.isAir() || st.getDestroySpeed(sl, b) < 0) continue;
                    sl.destroyBlock(b, false);
                }
    }
}
