/*
 * Defines a six-stage crop with the same growth, shape and harvest rules as BlueDreamCropBlock,
 * but it yields GIRL_SCOUT_COOKIES nugs and seeds alongside the shared CANNABIS_LEAF. AGE (0 to 5)
 * drives every part of it. Random ticks may raise AGE by one, at odds set by m_52272_'s soil and
 * crowding score and guarded by Forge grow hooks. A right-click on a ripe crop drops the harvest
 * and sets AGE to 0, leaving the plant in place to regrow.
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

public class GirlScoutCookiesCropBlock extends CropBlock {
    /**
     * AGE's 0 to 5 range, the six SHAPE_BY_AGE entries and the 5 from m_7419_ are coupled.
     * Changing one without the others can push the shape lookup out of bounds.
     */
    public static final IntegerProperty AGE = IntegerProperty.m_61631_("age", 0, 5);
    
    /**
     * Each entry is a full-width box for one age, rising 2, 4, 8, 12, 14 and 16 pixels, so clicks
     * hit the plant at its current height.
     */
    private static final VoxelShape[] SHAPE_BY_AGE = new VoxelShape[]{
        Block.m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 2.0D, 16.0D),
        Block.m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 4.0D, 16.0D),
        Block.m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 8.0D, 16.0D),
        Block.m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 12.0D, 16.0D),
        Block.m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 14.0D, 16.0D),
        Block.m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 16.0D, 16.0D)
    };

    public GirlScoutCookiesCropBlock(BlockBehaviour.Properties properties) {
        super(properties
            .m_60910_()
            .m_60977_()
            .m_60966_()
            .m_60918_(SoundType.f_56758_)
            .m_60955_());
        // Placed crops begin at AGE 0 and the smallest shape.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(AGE, 0));
    }

    @Override
    public IntegerProperty m_7959_() {
        return AGE;
    }

    @Override
    public int m_7419_() {
        // This is the ripe age: growth ends here and m_6227_ checks equality with it, so it has to
        // match AGE's maximum.
        return 5;
    }

    @Override
    protected ItemLike m_6404_() {
        return ModItems.GIRL_SCOUT_COOKIES_SEED.get();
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
        // Returns 1 or 2, following the 1 + bounded-roll pattern the file's own comment uses for
        // the 1-to-3 nug count.
        return 1 + level.f_46441_.m_188503_(2);
    }

    @Override
    public boolean m_6724_(@Nonnull BlockState state) {
        return !this.m_52307_(state);
    }

    /**
     * This method only ever moves AGE up by one per tick. It needs a loaded position and enough
     * light, uses m_52272_ to set the odds, and wraps the write in onCropsGrowPre and
     * onCropsGrowPost so other handlers can override or observe it.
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
                // (int)(25 / speed) + 1 turns speed into a roll bound. Speed 10 gives 3, speed 5
                // gives 6 and speed 1 gives 26, and growth is offered only on a 0 roll.
                if (ForgeHooks.onCropsGrowPre(level, pos, state, random.m_188503_((int)(25.0F / growthSpeed) + 1) == 0)) {
                    // The age check above keeps currentAge + 1 within 5.
                    level.m_7731_(pos, this.m_52289_(currentAge + 1), 2);
                    ForgeHooks.onCropsGrowPost(level, pos, state);
                }
            }
        }
    }

    @Override
    public InteractionResult m_6227_(@Nonnull BlockState state, @Nonnull Level level, @Nonnull BlockPos pos, @Nonnull Player player, @Nonnull InteractionHand hand, @Nonnull BlockHitResult hit) {
        int age = state.m_61143_(this.m_7959_());
        // A crop is ripe only at exactly the top age.
        boolean isMature = age == this.m_7419_();
        
        // Harvest a mature crop unless the player holds bone meal or a harvest tool
        if (isMature && !player.m_21120_(hand).m_150930_(Items.f_42499_) && !isHarvestTool(player.m_21120_(hand))) {
            // Runs on client and server alike, but harvestCrop does nothing outside a ServerLevel,
            // so only the server spawns drops and resets the age.
            harvestCrop(level, pos, state, player);
            return InteractionResult.m_19078_(level.f_46443_);
        }
        
        // Unripe crops, or a ripe crop clicked with an excluded item, return PASS so the item's
        // own use or the default behaviour runs.
        return InteractionResult.PASS;
    }

    private boolean isHarvestTool(ItemStack stack) {
        // Matches every HoeItem plus six listed items; any match blocks the hand harvest.
        return stack.m_41720_() instanceof HoeItem || 
               stack.m_41720_() == Items.f_42424_ ||
               stack.m_41720_() == Items.f_42429_ ||
               stack.m_41720_() == Items.f_42387_ ||
               stack.m_41720_() == Items.f_42434_ ||
               stack.m_41720_() == Items.f_42392_ ||
               stack.m_41720_() == Items.f_42397_;
    }

    /**
     * Harvesting replaces the ripe state with an AGE 0 one instead of breaking the block, so it
     * regrows in place.
     */
    protected void harvestCrop(@Nonnull Level level, @Nonnull BlockPos pos, @Nonnull BlockState state, @Nonnull Player player) {
        if (!(level instanceof ServerLevel)) {
            return;
        }

        // Check if breaking the block is allowed by BlockEvent.BreakEvent
        BlockEvent.BreakEvent event = new BlockEvent.BreakEvent(level, pos, state, player);
        // The posted break event gives protection handlers a veto. When it is cancelled, nothing
        // drops and the crop stays at full age.
        MinecraftForge.EVENT_BUS.post(event);
        if (event.isCanceled()) {
            return;
        }

        // Calculate random quantity of harvested weed (between 1 and 3)
        int nugQuantity = 1 + level.f_46441_.m_188503_(3);

        // Harvest weed
        m_49840_(level, pos, new ItemStack(ModItems.GIRL_SCOUT_COOKIES_FRESH_NUG.get(), nugQuantity));

        // 20% chance to drop a leaf
        if (level.f_46441_.m_188501_() < 0.2F) {
            m_49840_(level, pos, new ItemStack(ModItems.CANNABIS_LEAF.get(), 1));
        }

        // 10% chance to drop a seed
        if (level.f_46441_.m_188501_() < 0.1F) {
            // The leaf and seed chances are drawn independently of each other and of the nug
            // count.
            m_49840_(level, pos, new ItemStack(ModItems.GIRL_SCOUT_COOKIES_SEED.get(), 1));
        }

        // Reset age to 0
        level.m_7731_(pos, state.m_61124_(AGE, 0), 2);
    }

    /**
     * Speed is 1.0 plus soil bonuses over the 3x3 area below, halved once when the same block
     * crowds it. Fertile soil in all nine cells gives 1 + 3 + 8 × 0.75 = 10, and a sustaining but
     * infertile centre alone gives 2.
     */
    protected static float m_52272_(@Nonnull Block block, @Nonnull BlockGetter level, @Nonnull BlockPos pos) {
        float speed = 1.0F;
        BlockPos soilPos = pos.m_7495_();
        
        for (int xOffset = -1; xOffset <= 1; xOffset++) {
            for (int zOffset = -1; zOffset <= 1; zOffset++) {
                float bonus = 0.0F;
                BlockState soilState = level.m_8055_(soilPos.m_7918_(xOffset, 0, zOffset));
                
                // Casting to IPlantable requires block to implement it; m_213898_ passes this.
                if (soilState.canSustainPlant(level, soilPos.m_7918_(xOffset, 0, zOffset), Direction.UP, (IPlantable) block)) {
                    bonus = 1.0F;
                    if (soilState.isFertile(level, soilPos.m_7918_(xOffset, 0, zOffset))) {
                        // Fertile soil scores 3, soil that only sustains the plant scores 1, and
                        // anything else scores 0.
                        bonus = 3.0F;
                    }
                }

                if (xOffset != 0 || zOffset != 0) {
                    // The eight surrounding cells are quartered, so a fertile cell beside the crop
                    // adds 0.75 against 3 for the one beneath.
                    bonus /= 4.0F;
                }

                speed += bonus;
            }
        }

        BlockPos northPos = pos.m_122012_();
        BlockPos southPos = pos.m_122019_();
        BlockPos westPos = pos.m_122024_();
        BlockPos eastPos = pos.m_122029_();
        // Speed is halved when there is a match on one of westPos/eastPos and also one of
        // northPos/southPos. Otherwise a corner match halves it instead, so the total reduction is
        // at most one halving.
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

        // The returned speed stays within 0.5 to 10, so the roll bound in m_213898_ stays within 3
        // to 51.
        return speed;
    }
}
