// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.block.Blocks, not the real class.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class Blocks {
    public static final Block AIR = new Block(new BlockBehaviour.Properties());
    public static final Block f_50092_ = new Block(new BlockBehaviour.Properties());
    public static final FarmBlock FARMLAND = new FarmBlock(new BlockBehaviour.Properties());
}
