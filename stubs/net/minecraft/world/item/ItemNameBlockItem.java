// Stand-in for Minecraft 1.20.1's net.minecraft.world.item.ItemNameBlockItem, not the real class.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class ItemNameBlockItem extends Item {
    private final Block block;

    public ItemNameBlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
    }

    /** Planting on the block at soil puts this item's block, in its first state, above it. */
    public void place(Level level, BlockPos soil) {
        // Places without the game's checks for room or survival.
        level.m_7731_(soil.above(), block.defaultBlockState(), 11);
    }
}
