// Plain stand-in for Minecraft's Block: its properties and its one default state.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class Block extends BlockBehaviour {
    public static final int UPDATE_CLIENTS = 2;

    private final BlockState defaultState;

    public Block(BlockBehaviour.Properties props) {
        defaultState = new BlockState(this, props);
    }

    public BlockState defaultBlockState() { return defaultState; }
}
