// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.block.state.BlockState (with Forge's
// IForgeBlockState), not the real class.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraftforge.common.IPlantable;

public record BlockState(Block getBlock, Map<IntegerProperty, Integer> values) {
    public int m_61143_(IntegerProperty property) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + getBlock);
        }
        return values.get(property);
    }

    /**
     * Builds a new state each call, where Minecraft returns one of the block's shared states, so
     * == between equal states is false here.
     */
    public BlockState m_61124_(IntegerProperty property, int value) {
        m_61143_(property);
        if (value < property.min() || value > property.max()) {
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value);
        }
        Map<IntegerProperty, Integer> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        return new BlockState(getBlock, changed);
    }

    public boolean m_60713_(Block block) {
        return getBlock == block;
    }

    public boolean canSustainPlant(BlockGetter level, BlockPos pos, Direction facing, IPlantable plantable) {
        return getBlock.canSustainPlant(this, level, pos, facing, plantable);
    }

    public boolean isFertile(BlockGetter level, BlockPos pos) {
        return getBlock.isFertile(this, level, pos);
    }
}
