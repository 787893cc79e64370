/*
 * Defines a six-stage crop whose hit shape, growth and harvest all follow the AGE property, which
 * runs from 0 to 5. On each random tick in a loaded, bright enough spot, the speed from m_52272_
 * sets the odds of AGE rising by one, with Forge grow hooks around the change. Right-clicking a
 * ripe crop with a hand item that is not excluded posts a break event. It then drops fresh nugs,
 * with a chance of a leaf and a seed, and sets AGE back to 0 so the plant regrows in place instead
 * of being removed.
 */
package com.tordedor.herbaloverhaul.common.block;

import com.tordedor.herbaloverhaul.registry.ModItems;

import javax.annotation.Nonnull;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;

public class BlueDreamCropBlock extends CropBlock {
    /**
     * The 0 to 5 range, the six entries of SHAPE_BY_AGE and the 5 returned by m_7419_ must change
     * together, or the shape lookup can index past the array.
     */
    public static final IntegerProperty AGE = IntegerProperty.m_61631_("age", 0, 5);
    
    /**
     * There is one full-width hit shape per age, growing from 2 to 16 pixels tall, so the
     * selectable box follows the plant's height.
     */
    private static final VoxelShape[] SHAPE_BY_AGE = new VoxelShape[]{
        Block.m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 2.0D, 16.0D),
        Block.m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 4.0D, 16.0D),
        Block.m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 8.0D, 16.0D),
        Block.m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 12.0D, 16.0D),
        Block.m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 14.0D, 16.0D),
        Block.m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 16.0D, 16.0D)
    };

    public BlueDreamCropBlock(BlockBehaviour.Properties properties) {
        super(properties
            .m_60910_()
            .m_60977_()
            .m_60966_()
            .m_60918_(SoundType.f_56758_)
            .m_60955_());
        // New placements start at AGE 0, so a freshly planted seed shows the 2-pixel shape.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(AGE, 0));
    }

    @Override
    public IntegerProperty m_7959_() {
        return AGE;
    }

    @Override
    public int m_7419_() {
        // Growth stops when age reaches this value, and m_6227_ tests ripeness with == against it,
        // so it must equal AGE's top value.
        return 5;
    }

    @Override
    protected ItemLike m_6404_() {
        return ModItems.BLUE_DREAM_SEED.get();
    }

    @Override
    public VoxelShape m_5940_(@Nonnull BlockState state, @Nonnull BlockGetter level, @Nonnull BlockPos pos, @Nonnull CollisionContext context) {
        return SHAPE_BY_AGE[state.m_61143_(this.m_7959_())];
    }

    @Override
    protected void m_7926_(@Nonnull StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(AGE);
    }

    @Override
    protected int m_7125_(@Nonnull Level level) {
        // Yields 1 or 2, using the same 1 + bounded-roll pattern as the nug count in harvestCrop.
        return 1 + level.f_46441_.m_188503_(2);
    }

    @Override
    public boolean m_6724_(@Nonnull BlockState state) {
        return !this.m_52307_(state);
    }

    /**
     * After the loaded and light checks, growth odds scale with m_52272_.
     * ForgeHooks.onCropsGrowPre lets other handlers force or veto the step before the state is
     * written, and onCropsGrowPost runs only after a step is written.
     */
    @Override
    public void m_213898_(@Nonnull BlockState state, @Nonnull ServerLevel level, @Nonnull BlockPos pos, @Nonnull RandomSource random) {
        // Check if block is loaded
        if (!level.m_46749_(pos)) {
            return;
        }

        // Check light level
        if (level.m_45524_(pos, 0) >= 9) {
            int currentAge = this.m_52305_(state);
            if (currentAge < this.m_7419_()) {
                float growthSpeed = m_52272_(this, level, pos);
                // The bound is (int)(25 / speed) + 1: speed 10 gives 3, speed 2 gives 13 and speed
                // 0.5 gives 51. The step is offered only when the roll lands on 0, so richer soil
                // means fewer misses.
                if (ForgeHooks.onCropsGrowPre(level, pos, state, random.m_188503_((int)(25.0F / growthSpeed) + 1) == 0)) {
                    // currentAge + 1 is at most 5 here because of the age check above.
                    level.m_7731_(pos, this.m_52289_(currentAge + 1), 2);
                    ForgeHooks.onCropsGrowPost(level, pos, state);
                }
            }
        }
    }

    @Override
    public InteractionResult m_6227_(@Nonnull BlockState state, @Nonnull Level level, @Nonnull BlockPos pos, @Nonnull Player player, @Nonnull InteractionHand hand, @Nonnull BlockHitResult hit) {
        int age = state.m_61143_(this.m_7959_());
        // Only the top age counts as ripe; every younger stage falls through to PASS.
        boolean isMature = age == this.m_7419_();
        
        // Harvest a mature crop unless the player holds bone meal or a harvest tool
        if (isMature && !player.m_21120_(hand).m_150930_(Items.f_42499_) && !isHarvestTool(player.m_21120_(hand))) {
            // This is called on both sides, but harvestCrop returns early unless the level is a
            // ServerLevel. Drops and the age reset therefore happen only on the server.
            harvestCrop(level, pos, state, player);
            return InteractionResult.m_19078_(level.f_46443_);
        }
        
        // PASS leaves the click to the held item or to default handling. That is how bone meal or
        // an excluded tool still acts on a ripe crop.
        return InteractionResult.PASS;
    }

    /**
     * True for any HoeItem and for six specific items; holding any of them skips the hand harvest
     * in m_6227_.
     */
    private boolean isHarvestTool(ItemStack stack) {
        return stack.m_41720_() instanceof HoeItem || 
               stack.m_41720_() == Items.f_42424_ ||
               stack.m_41720_() == Items.f_42429_ ||
               stack.m_41720_() == Items.f_42387_ ||
               stack.m_41720_() == Items.f_42434_ ||
               stack.m_41720_() == Items.f_42392_ ||
               stack.m_41720_() == Items.f_42397_;
    }

    /**
     * Harvests without breaking: the block stays in place and returns to AGE 0, ready to regrow.
     */
    protected void harvestCrop(Level level, BlockPos pos, BlockState state, Player player) {
        if (!(level instanceof ServerLevel)) {
            return;
        }

        // Check if breaking the block is allowed by BlockEvent.BreakEvent
        BlockEvent.BreakEvent event = new BlockEvent.BreakEvent(level, pos, state, player);
        // Posting a break event lets protection handlers refuse the harvest. A cancelled event
        // means no drops, and the crop stays ripe.
        MinecraftForge.EVENT_BUS.post(event);
        if (event.isCanceled()) {
            return;
        }

        // Calculate random quantity of harvested weed (between 1 and 3)
        int nugQuantity = 1 + level.f_46441_.m_188503_(3);

        // Harvest weed
        m_49840_(level, pos, new ItemStack(ModItems.BLUE_DREAM_FRESH_NUG.get(), nugQuantity));

        // 20% chance to drop a leaf
        if (level.f_46441_.m_188501_() < 0.2F) {
            m_49840_(level, pos, new ItemStack(ModItems.CANNABIS_LEAF.get(), 1));
        }

        // 10% chance to drop a seed
        if (level.f_46441_.m_188501_() < 0.1F) {
            // Leaf and seed use separate draws, so one harvest can give both, either or neither on
            // top of the nugs.
            m_49840_(level, pos, new ItemStack(ModItems.BLUE_DREAM_SEED.get(), 1));
        }

        // Reset age to 0
        level.m_7731_(pos, state.m_61124_(AGE, 0), 2);
    }

    /**
     * Growth speed starts at 1.0, adds soil bonuses from the 3x3 area under the crop, then halves
     * once if the crop is crowded by the same block. With all nine soil blocks fertile it is 1 + 3
     * + 8 × 0.75 = 10, or 5 when crowded. When only the centre sustains the plant and is not
     * fertile, it is 2.
     */
    protected static float m_52272_(Block block, BlockGetter level, BlockPos pos) {
        float speed = 1.0F;
        BlockPos soilPos = pos.m_7495_();
        
        for (int xOffset = -1; xOffset <= 1; xOffset++) {
            for (int zOffset = -1; zOffset <= 1; zOffset++) {
                float bonus = 0.0F;
                BlockState soilState = level.m_8055_(soilPos.m_7918_(xOffset, 0, zOffset));
                
                // The cast needs block to implement IPlantable; the only caller, m_213898_, passes
                // this.
                if (soilState.canSustainPlant(level, soilPos.m_7918_(xOffset, 0, zOffset), Direction.UP, (IPlantable) block)) {
                    bonus = 1.0F;
                    if (soilState.isFertile(level, soilPos.m_7918_(xOffset, 0, zOffset))) {
                        // Fertile soil outranks soil that merely sustains the plant: 3 instead of
                        // 1.
                        bonus = 3.0F;
                    }
                }

                if (xOffset != 0 || zOffset != 0) {
                    // Off-centre cells count a quarter, so the cell directly below dominates: 3
                    // there versus 0.75 for each fertile neighbour.
                    bonus /= 4.0F;
                }

                speed += bonus;
            }
        }

        BlockPos northPos = pos.m_122012_();
        BlockPos southPos = pos.m_122019_();
        BlockPos westPos = pos.m_122024_();
        BlockPos eastPos = pos.m_122029_();
        // A match on westPos or eastPos together with a match on northPos or southPos halves
        // speed. Failing that, a match at any of the four corner positions halves it, but halving
        // never happens twice.
        boolean hasEastWestNeighbor = level.m_8055_(westPos).m_60713_(block) || level.m_8055_(eastPos).m_60713_(block);
        boolean hasNorthSouthNeighbor = level.m_8055_(northPos).m_60713_(block) || level.m_8055_(southPos).m_60713_(block);
        
        if (hasEastWestNeighbor && hasNorthSouthNeighbor) {
            speed /= 2.0F;
        } else {
            boolean hasDiagonalNeighbor = level.m_8055_(westPos.m_122012_()).m_60713_(block) ||
                                         level.m_8055_(eastPos.m_122012_()).m_60713_(block) ||
                                         level.m_8055_(eastPos.m_122019_()).m_60713_(block) ||
                                         level.m_8055_(westPos.m_122019_()).m_60713_(block);
            if (hasDiagonalNeighbor) {
                speed /= 2.0F;
            }
        }

        // The result lies between 0.5 and 10, which keeps the bound in m_213898_ between 3 and 51
        // and never zero.
        return speed;
    }
}
