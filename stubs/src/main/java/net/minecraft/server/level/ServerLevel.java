// Plain stand-in for Minecraft's ServerLevel: blocks in a map (absent = air, build height -64..319),
// a list of entities, no block entities. Particles, sounds and explosions are only recorded.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/**
 * Unlike the game, explode only increments a counter, breaking no blocks and hurting nothing;
 * getBlockEntity is always null; setBlock ignores its flags and destroyBlock drops nothing. Added
 * entities are never taken off the list, so getEntitiesOfClass still finds dead ones unless the
 * filter drops them.
 */
public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final DamageSources damageSources = new DamageSources();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    /** Particles sent, counted per type. */
    public final Map<String, Integer> particles = new TreeMap<>();
    /** Ids of the sounds played, in order. */
    public final List<String> sounds = new ArrayList<>();
    public int explosions;

    public ServerLevel(MinecraftServer server) {
        this.server = server;
    }

    public MinecraftServer getServer() { return server; }
    public DamageSources damageSources() { return damageSources; }

    public boolean isOutsideBuildHeight(BlockPos pos) {
        return pos.getY() < -64 || pos.getY() > 319;
    }

    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        if (isOutsideBuildHeight(pos)) return false;
        if (state.isAir()) blocks.remove(pos);
        else blocks.put(pos.immutable(), state);
        return true;
    }

    public boolean destroyBlock(BlockPos pos, boolean drop) {
        return !getBlockState(pos).isAir() && setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
    }

    public Map<BlockPos, BlockState> blocks() { return blocks; }

    public Object getBlockEntity(BlockPos pos) { return null; }

    public void addFreshEntity(Entity entity) { entities.add(entity); }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : entities) {
            if (type.isInstance(e) && e.getBoundingBox().intersects(box) && filter.test(type.cast(e))) out.add(type.cast(e));
        }
        return out;
    }

    public Player getPlayerByUUID(UUID id) {
        for (Entity e : entities) if (e instanceof Player p && p.getUUID().equals(id)) return p;
        return null;
    }

    public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count,
            double dx, double dy, double dz, double speed) {
        particles.merge(type.toString(), count, Integer::sum);
        return count;
    }

    public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source,
            float volume, float pitch) {
        sounds.add(sound.location().toString());
    }

    public void explode(Entity source, double x, double y, double z, float power, ExplosionInteraction interaction) {
        explosions++;
    }
}
