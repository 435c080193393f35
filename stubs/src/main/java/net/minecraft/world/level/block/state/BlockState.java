// Plain stand-in for Minecraft's BlockState: one state per block, no properties.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/**
 * Reads all values from the block's Properties on each call; the game caches light emission per
 * state instead.
 */
public final class BlockState {
    private final Block block;
    private final BlockBehaviour.Properties props;

    public BlockState(Block block, BlockBehaviour.Properties props) {
        this.block = block;
        this.props = props;
    }

    public Block getBlock() { return block; }
    public boolean is(Block other) { return block == other; }
    public boolean isAir() { return block == Blocks.AIR; }
    public float getDestroySpeed(Level level, BlockPos pos) { return props.destroyTime; }
    public float getExplosionResistance() { return props.explosionResistance; }
    public int getLightEmission() { return props.lightEmission.applyAsInt(this); }
    public boolean hasLootTable() { return props.hasLoot; }
}
