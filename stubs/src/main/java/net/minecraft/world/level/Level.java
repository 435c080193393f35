// Plain stand-in for Minecraft's Level: this stand-in only has server levels.
package net.minecraft.world.level;

public class Level {
    public boolean isClientSide() { return false; }

    public enum ExplosionInteraction { NONE }
}
