// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.block.CropBlock, not the real class:
// the parts of a crop that the game uses around a mod's overrides.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraftforge.common.IPlantable;

/**
 * Abstract here, so a subclass must supply four methods that the game's CropBlock defines itself,
 * such as a maximum age of 7.
 */
public abstract class CropBlock extends Block implements IPlantable {
    public CropBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    public abstract IntegerProperty m_7959_();

    public abstract int m_7419_();

    protected abstract ItemLike m_6404_();

    protected abstract int m_7125_(Level level);

    public int m_52305_(BlockState state) {
        return state.m_61143_(m_7959_());
    }

    public BlockState m_52289_(int age) {
        return defaultBlockState().m_61124_(m_7959_(), age);
    }

    public boolean m_52307_(BlockState state) {
        return m_52305_(state) >= m_7419_();
    }

    /** Bone meal. */
    public void growCrops(Level level, BlockPos pos, BlockState state) {
        level.m_7731_(pos, m_52289_(Math.min(m_52305_(state) + m_7125_(level), m_7419_())), 2);
    }

    /** Pick-block. */
    public ItemStack getCloneItemStack() {
        return new ItemStack(m_6404_());
    }
}
