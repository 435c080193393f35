// Plain stand-in for Minecraft's Entity: position, look, box, id, name, fire, pushes and attached
// data. Nothing moves on its own: there is no physics here.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.attachment.AttachmentType;

/**
 * Fields change only through the setters shown; getData stores an attachment's default on first
 * read, so later reads return that same object.
 */
public class Entity {
    private final ServerLevel level;
    private final UUID uuid = UUID.randomUUID();
    private final String name;
    private final Map<AttachmentType<?>, Object> data = new HashMap<>();
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot, xRot;
    private int remainingFireTicks;
    protected float width = 0.6F, height = 1.8F, eyeHeight = 1.62F;
    /**
     * Never advanced here, as there is no tick; the game counts it up each tick.
     */
    public int tickCount;

    public Entity(ServerLevel level, String name) {
        this.level = level;
        this.name = name;
    }

    public ServerLevel level() { return level; }
    public UUID getUUID() { return uuid; }
    public String getStringUUID() { return uuid.toString(); }
    public Component getName() { return Component.literal(name); }
    /**
     * Always true here; the game's entity stays alive until removed.
     */
    public boolean isAlive() { return true; }

    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }
    public Vec3 position() { return position; }
    public double getX() { return position.x; }
    public double getY() { return position.y; }
    public double getZ() { return position.z; }
    public BlockPos blockPosition() { return BlockPos.containing(position); }
    public Vec3 getEyePosition() { return position.add(0, eyeHeight, 0); }
    public float getBbHeight() { return height; }

    public AABB getBoundingBox() {
        return new AABB(getX() - width / 2, getY(), getZ() - width / 2, getX() + width / 2, getY() + height,
                getZ() + width / 2);
    }

    public double distanceToSqr(Entity other) { return position.distanceToSqr(other.position); }

    public void setYRot(float yaw) { yRot = yaw; }
    public void setXRot(float pitch) { xRot = pitch; }

    /** Yaw 0 looks toward +z, pitch 90 straight down, as in the game. */
    public Vec3 getLookAngle() {
        double yaw = Math.toRadians(yRot), pitch = Math.toRadians(xRot);
        return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public void push(double x, double y, double z) { deltaMovement = deltaMovement.add(x, y, z); }
    public Vec3 getDeltaMovement() { return deltaMovement; }

    public void igniteForSeconds(float seconds) {
        remainingFireTicks = Math.max(remainingFireTicks, (int) (seconds * 20));
    }

    public int getRemainingFireTicks() { return remainingFireTicks; }

    @SuppressWarnings("unchecked")
    public <T> T getData(Supplier<AttachmentType<T>> type) {
        AttachmentType<T> t = type.get();
        return (T) data.computeIfAbsent(t, k -> t.defaultValue());
    }

    @SuppressWarnings("unchecked")
    public <T> T setData(Supplier<AttachmentType<T>> type, T value) {
        return (T) data.put(type.get(), value);
    }

    /** Every attachment this entity holds, for the console's status line. */
    public Map<AttachmentType<?>, Object> attachments() { return data; }
}
