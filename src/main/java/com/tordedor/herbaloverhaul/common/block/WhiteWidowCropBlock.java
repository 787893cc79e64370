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

public class WhiteWidowCropBlock extends CropBlock {
	/**
	 * Age 0..5 indexes SHAPE_BY_AGE directly, so the property range, the array length of 6 and the
	 * max age of 5 must change together.
	 */
	public static final IntegerProperty AGE = IntegerProperty.m_61631_("age", 0, 5);

	// Voxel shapes for each growth stage (6 stages in this case)
	// Sapling, small, medium, large, very large, and final stage
	// These define the visual size of the block as it grows
	private static final VoxelShape[] SHAPE_BY_AGE = new VoxelShape[]{
			// Stage 0: Just planted (seed-like)
			Block.m_49796_(0, 0, 0, 16, 2, 16),
			// Stage 1: Small sapling
			Block.m_49796_(0, 0, 0, 16, 4, 16),
			// Stage 2: Medium growth
			Block.m_49796_(0, 0, 0, 16, 8, 16),
			// Stage 3: Large growth
			Block.m_49796_(0, 0, 0, 16, 12, 16),
			// Stage 4: Very large growth
			Block.m_49796_(0, 0, 0, 16, 14, 16),
			// Stage 5: Fully mature (tallest form)
			Block.m_49796_(0, 0, 0, 16, 16, 16)
	};

	public WhiteWidowCropBlock(BlockBehaviour.Properties pProperties) {
		super(pProperties
				.m_60910_() // Allow entities to pass through
				.m_60977_() // Require random ticks for growth logic
				.m_60966_() // Break instantly
				.m_60918_(SoundType.f_56758_) // Use crop sound type
				.m_60955_()); // Do not occlude neighbouring faces
		// Set the default state: age = 0
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(AGE, 0));
	}

	@Override
	public IntegerProperty m_7959_() {
		return AGE;
	}

	@Override
	public int m_7419_() {
		// This must equal the top of the AGE range. Maturity, the harvest check and the tick
		// cutoff all compare against it.
		return 5;
	}

	@Override
	protected ItemLike m_6404_() {
		return ModItems.WHITE_WIDOW_SEED.get();
	}

	/**
	 * Gets the correct VoxelShape for the current age stage.
	 * This defines how tall/wide the plant appears visually in the world.
	 */
	@Override
	public VoxelShape m_5940_(@Nonnull BlockState pState, @Nonnull BlockGetter pLevel, @Nonnull BlockPos pPos,
	                           @Nonnull CollisionContext pContext) {
		// The state value is used as an array index without a bounds check, so it relies on AGE
		// never exceeding 5.
		return SHAPE_BY_AGE[pState.m_61143_(this.m_7959_())];
	}

	/**
	 * Adds the AGE property to the block state definition.
	 * This allows for multiple growth stages of the plant.
	 */
	@Override
	protected void m_7926_(@Nonnull StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(AGE);
	}

	/**
	 * Adjusts how much the crop grows with bonemeal.
	 * Each use advances the crop by 1 or 2 stages.
	 */
	@Override
	protected int m_7125_(@Nonnull Level pLevel) {
		// Yields 1 or 2 with equal odds.
		return 1 + pLevel.f_46441_.m_188503_(2);
	}

	/**
	 * This method handles the natural (random tick) growth of the crop.
	 * It is called randomly over time if the crop is in a loaded chunk.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void m_213898_(@Nonnull BlockState state, @Nonnull ServerLevel level, @Nonnull BlockPos pos,
	                       @Nonnull RandomSource random) {
		if (!level.m_46749_(pos)) return; // Avoid ticking unloaded chunks
		int light = level.m_45524_(pos, 0);
		// Light below 9 skips growth entirely, with no partial progress kept.
		if (light >= 9) {
			int age = this.m_52305_(state);
			if (age < this.m_7419_()) {
				float growthSpeed = m_52272_(this, level, pos);

				// Use Forge event hook to allow mods to alter growth behavior
				boolean doGrow = ForgeHooks.onCropsGrowPre(level, pos, state,
						random.m_188503_((int) (25.0F / growthSpeed) + 1) == 0);

				// With the formula 1 in ((int)(25 / speed) + 1): speed 1 gives 1 in 26, speed 5
				// gives 1 in 6, and speed 10 gives 1 in 3. The Forge pre-hook may force or deny
				// growth regardless of the roll.
				if (doGrow) {
					level.m_7731_(pos, this.m_52289_(age + 1), 2);
					// The state passed here is the pre-growth state.
					ForgeHooks.onCropsGrowPost(level, pos, state);
				}
			}
		}
	}

	/**
	 * Tells Minecraft to call randomTick() on this block.
	 * As long as the crop is not yet fully grown, it can receive random ticks.
	 */
	@Override
	public boolean m_6724_(@Nonnull BlockState state) {
		// Returning false at max age stops random ticks. Only a harvest reset to age 0 starts them
		// again.
		return !this.m_52307_(state);
	}

	/**
	 * Harvest happens by plain right-click at max age. Bonemeal or a hoe in hand returns PASS, so
	 * the held item handles the click instead.
	 */
	@Override
	public InteractionResult m_6227_(@Nonnull BlockState state, @Nonnull Level level, @Nonnull BlockPos pos,
	                             @Nonnull Player player, @Nonnull InteractionHand hand, @Nonnull BlockHitResult hit) {
		// Get the current age of the crop
		int age = state.m_61143_(this.m_7959_());

		// Check if the crop has reached its maximum age (fully grown)
		boolean isMature = age == this.m_7419_();

		// Get the item the player is holding in the interacting hand
		ItemStack itemStack = player.m_21120_(hand);

		// Check if the player is holding bonemeal (used for growing, not harvesting)
		boolean isBonemeal = itemStack.m_150930_(Items.f_42499_);

		// Check if the player is holding a hoe
		boolean isHarvestTool = this.isHarvestTool(itemStack);

		// Conditions to allow harvesting:
		// 1. The crop must be fully grown
		// 2. The player must not be holding bonemeal (to avoid overlapping use)
		// 3. The player must not be holding a hoe
		if (isMature && !isBonemeal && !isHarvestTool) {
			// Harvest the crop and reset it to age 0
			this.harvestCrop(level, pos, state, player);
			// Return success result, plays animation client-side if needed
			return InteractionResult.m_19078_(level.f_46443_);
		} else {
			// Do nothing if the conditions aren't met
			return InteractionResult.PASS;
		}
	}

	// Checks if the given item stack is a hoe.

	private boolean isHarvestTool(ItemStack stack) {
		// Any HoeItem subclass counts as a hoe, as well as the listed items.
		return stack.m_41720_() instanceof HoeItem ||
				stack.m_41720_() == Items.f_42424_ ||
				stack.m_41720_() == Items.f_42429_ ||
				stack.m_41720_() == Items.f_42387_ ||
				stack.m_41720_() == Items.f_42434_ ||
				stack.m_41720_() == Items.f_42392_ ||
				stack.m_41720_() == Items.f_42397_;
	}

	// Harvests the mature crop when right-clicked by the player.
	// Spawns crop-related items and resets the crop growth stage.

	protected void harvestCrop(@Nonnull Level level, @Nonnull BlockPos pos, @Nonnull BlockState state,
	                           @Nonnull Player player) {
		// On the client this returns without effect. Drops and the age reset come only from the
		// server-side call.
		if (!(level instanceof ServerLevel)) return;

		// Break event system awareness for custom crop
		BlockEvent.BreakEvent event = new BlockEvent.BreakEvent(level, pos, state, player);
		MinecraftForge.EVENT_BUS.post(event);
		// A cancelled break event aborts before any drop, leaving the crop mature.
		if (event.isCanceled()) return;

		// Roll a random amount of nugs (quality buds)
		int nugQuantity = 1 + level.f_46441_.m_188503_(3); // Drops 1 to 3 nugs

		// Spawn the nug item at the harvested position
		m_49840_(level, pos, new ItemStack(ModItems.WHITE_WIDOW_FRESH_NUG.get(), nugQuantity));

		// 20% chance to drop a cannabis leaf
		if (level.f_46441_.m_188501_() < 0.2F) {
			// The leaf and seed each get their own roll. Both drop together 2% of the time.
			m_49840_(level, pos, new ItemStack(ModItems.CANNABIS_LEAF.get(), 1));
		}

		// 10% chance to also drop a seed
		if (level.f_46441_.m_188501_() < 0.1F) {
			m_49840_(level, pos, new ItemStack(ModItems.WHITE_WIDOW_SEED.get(), 1));
		}

		// Reset the crop to stage 0 (seedling) after harvest
		level.m_7731_(pos, state.m_61124_(AGE, 0), 2);
	}


	/**
	 * This method determines how fast a crop grows based on surrounding blocks.
	 * It mimics how vanilla crops evaluate soil conditions, nearby plants, and growth layout.
	 *
	 * @param block The crop block being grown.
	 * @param level The in-world environment (BlockGetter for reading blocks).
	 * @param pos   The position of this crop.
	 * @return A float value indicating the growth speed multiplier.
	 */
	protected static float m_52272_(@Nonnull Block block, @Nonnull BlockGetter level, @Nonnull BlockPos pos) {
		// This starts at 1, so the divisor in the random tick is never below 1, even with no
		// sustaining soil.
		float speed = 1.0F; // Start with base growth multiplier

		// Look at the block directly below the crop (usually farmland)
		BlockPos blockPos = pos.m_7495_();

		// Scan a 3x3 area around the farmland to evaluate soil quality
		for (int x = -1; x <= 1; x++) {
			for (int z = -1; z <= 1; z++) {
				float speedBonus = 0.0F;

				// Get the block at the current offset from the farmland
				BlockState stateAt = level.m_8055_(blockPos.m_7918_(x, 0, z));

				// If the block can sustain this crop...
				if (stateAt.canSustainPlant(level, blockPos.m_7918_(x, 0, z), Direction.UP, (IPlantable) block)) {
					// Soil that sustains the plant but is not fertile gives a third of the fertile
					// bonus.
					speedBonus = 1.0F;

					// If the soil is fertile (farmland), grow faster
					if (stateAt.isFertile(level, blockPos.m_7918_(x, 0, z))) {
						speedBonus = 3.0F;
					}
				}

				// If this is not the center block, scale the bonus down
				if (x != 0 || z != 0) {
					// The eight neighbours give at most 8 × 0.75 = 6. Together with 1 base and 3
					// for the centre, the maximum is 10.
					speedBonus /= 4.0F;
				}

				// Add the final bonus to the overall speed multiplier
				speed += speedBonus;
			}
		}

		// Check if neighboring blocks of the same crop are aligned, which slows growth
		BlockPos north = pos.m_122012_();
		BlockPos south = pos.m_122019_();
		BlockPos west = pos.m_122024_();
		BlockPos east = pos.m_122029_();

		// Check for vertical or horizontal alignment of similar crops
		boolean isEastWestRow = level.m_8055_(west).m_60713_(block) || level.m_8055_(east).m_60713_(block);
		boolean isNorthSouthRow = level.m_8055_(north).m_60713_(block) || level.m_8055_(south).m_60713_(block);

		// If crops are north-south and east-west aligned, halve the total speed
		if (isEastWestRow && isNorthSouthRow) {
			// Only one halving applies. The diagonal check runs only when the crop is not in rows
			// on both axes, and it matches only this same block.
			speed /= 2.0F;
		} else {
			// Check for diagonal alignment
			boolean isDiagonalRow = level.m_8055_(west.m_122012_()).m_60713_(block) ||
					level.m_8055_(east.m_122012_()).m_60713_(block) ||
					level.m_8055_(east.m_122019_()).m_60713_(block) ||
					level.m_8055_(west.m_122019_()).m_60713_(block);

			// Diagonal alignment halves the speed as well
			if (isDiagonalRow) {
				speed /= 2.0F;
			}
		}

		// Return the final calculated speed
		return speed;
	}
}
