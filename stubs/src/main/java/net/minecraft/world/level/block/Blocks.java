// Plain stand-in for Minecraft's Blocks: air, the unbreakable bedrock and the stone the console
// places.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public final class Blocks {
    public static final Block AIR = new Block(BlockBehaviour.Properties.of());
    public static final Block STONE = new Block(BlockBehaviour.Properties.of().strength(1.5F, 6.0F));
    public static final Block BEDROCK = new Block(BlockBehaviour.Properties.of().strength(-1.0F, 3600000.0F));
}
