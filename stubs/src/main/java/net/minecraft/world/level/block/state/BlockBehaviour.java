// Plain stand-in for Minecraft's BlockBehaviour: only its Properties (strength, explosion
// resistance, light level, loot table flag).
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;

/**
 * Stores strength as given; the game's Properties clamps explosion resistance to at least 0.
 */
public abstract class BlockBehaviour {
    public static class Properties {
        float destroyTime, explosionResistance;
        ToIntFunction<BlockState> lightEmission = state -> 0;
        boolean hasLoot = true;

        public static Properties of() { return new Properties(); }

        public Properties strength(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime;
            this.explosionResistance = explosionResistance;
            return this;
        }

        public Properties noLootTable() { hasLoot = false; return this; }
        public Properties lightLevel(ToIntFunction<BlockState> light) { lightEmission = light; return this; }
    }
}
