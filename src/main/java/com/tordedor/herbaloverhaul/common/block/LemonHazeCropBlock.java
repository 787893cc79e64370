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

public class LemonHazeCropBlock extends CropBlock {
	/**
	 * The range 0..5 must match the six entries of SHAPE_BY_AGE and the max age of 5 returned
	 * below. A larger max would index past the end of the array.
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

	public LemonHazeCropBlock(BlockBehaviour.Properties pProperties) {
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
		// Return the custom age property for this block
		return AGE;
	}

	@Override
	public int m_7419_() {
		// Maximum age value
		return 5;
	}

	@Override
	protected ItemLike m_6404_() {
		// The item used to plant this crop is lemon haze seed
		return ModItems.LEMON_HAZE_SEED.get();
	}

	@Override
	public VoxelShape m_5940_(@Nonnull BlockState pState, @Nonnull BlockGetter pLevel, @Nonnull BlockPos pPos,
	                           @Nonnull CollisionContext pContext) {
		// Use the age of the block to determine which shape to apply
		return SHAPE_BY_AGE[pState.m_61143_(this.m_7959_())];
	}

	@Override
	protected void m_7926_(@Nonnull StateDefinition.Builder<Block, BlockState> builder) {
		// Register the custom age property into the block state system
		builder.m_61104_(AGE);
	}

	@Override
	protected int m_7125_(@Nonnull Level pLevel) {
		// Bonemeal advances the crop by 1 or 2 stages
		return 1 + pLevel.f_46441_.m_188503_(2);
	}

	@SuppressWarnings("deprecation")
	@Override
	public void m_213898_(@Nonnull BlockState state, @Nonnull ServerLevel level, @Nonnull BlockPos pos,
	                       @Nonnull RandomSource random) {
		// Only process logic if the block position is loaded
		if (!level.m_46749_(pos)) return;

		// Check the amount of light at the position
		int light = level.m_45524_(pos, 0);

		// A position with light below 9 never grows on its own, however fertile the soil.
		if (light >= 9) {
			// Get the crop's current age
			int age = this.m_52305_(state);
			if (age < this.m_7419_()) {
				// Determine how fast this crop can grow based on nearby blocks
				float growthSpeed = m_52272_(this, level, pos);

				// Randomly determine if the plant grows this tick
				boolean doGrow = ForgeHooks.onCropsGrowPre(level, pos, state,
						random.m_188503_((int) (25.0F / growthSpeed) + 1) == 0);

				// The chance per tick is 1 in ((int)(25 / speed) + 1). Speed 1 gives 1 in 26, and
				// speed 10 (fully fertile, no neighbours) gives 1 in 3. The Forge pre-hook can
				// override the roll either way.
				if (doGrow) {
					// Apply growth to the next stage
					level.m_7731_(pos, this.m_52289_(age + 1), 2);
					// The post-hook receives the state read before growth, not the new one.
					ForgeHooks.onCropsGrowPost(level, pos, state);
				}
			}
		}
	}

	/**
	 * Random ticks stop once the crop is mature. Harvest resets the age to 0, which turns them
	 * back on.
	 */
	@Override
	public boolean m_6724_(@Nonnull BlockState state) {
		// Enable random ticks while block is not fully mature
		return !this.m_52307_(state);
	}

	// Handles right-click interaction on the block by a player.
	// Specifically used here to allow harvesting the crop if it's fully mature.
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
		// Return true if the item is a hoe or one of the vanilla hoes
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
		// The client returns here with no drops, yet its caller still reports success. Drops and
		// the reset happen only in the server-side call.
		if (!(level instanceof ServerLevel)) return;

		// Break event system awareness for custom crop
		BlockEvent.BreakEvent event = new BlockEvent.BreakEvent(level, pos, state, player);
		// If any listener cancels the break event, nothing drops and the crop stays mature.
		MinecraftForge.EVENT_BUS.post(event);
		if (event.isCanceled()) return;

		// Roll a random amount of nugs (quality buds)
		int nugQuantity = 1 + level.f_46441_.m_188503_(3); // Drops 1 to 3 nugs

		// Spawn the nug item at the harvested position
		m_49840_(level, pos, new ItemStack(ModItems.LEMON_HAZE_FRESH_NUG.get(), nugQuantity));

		// 20% chance to drop a cannabis leaf
		if (level.f_46441_.m_188501_() < 0.2F) {
			// The leaf and seed rolls are independent of each other and of the nug count. Both
			// drop 2% of the time, and neither drops 72% of the time.
			m_49840_(level, pos, new ItemStack(ModItems.CANNABIS_LEAF.get(), 1));
		}

		// 10% chance to also drop a seed
		if (level.f_46441_.m_188501_() < 0.1F) {
			m_49840_(level, pos, new ItemStack(ModItems.LEMON_HAZE_SEED.get(), 1));
		}

		// Reset the crop to stage 0 (seedling) after harvest
		level.m_7731_(pos, state.m_61124_(AGE, 0), 2);
	}


	/**
	 * Being static, this hides the inherited speed method rather than overriding it. The
	 * unqualified call in the random tick binds to this copy. The result ranges from 1 (no
	 * sustaining soil) to 10 (1 + 3 + 8 × 0.75).
	 */
	protected static float m_52272_(@Nonnull Block block, @Nonnull BlockGetter level, @Nonnull BlockPos pos)
	{
		float speed = 1.0F;
		BlockPos blockPos = pos.m_7495_();
		for (int x = -1; x <= 1; x++)
		{
			for (int z = -1; z <= 1; z++)
			{
				float speedBonus = 0.0F;
				BlockState stateAt = level.m_8055_(blockPos.m_7918_(x, 0, z));
				// The block must implement IPlantable, or this cast throws ClassCastException.
				if (stateAt.canSustainPlant(level, blockPos.m_7918_(x, 0, z), Direction.UP, (IPlantable) block))
				{
					speedBonus = 1.0F;
					if (stateAt.isFertile(level, blockPos.m_7918_(x, 0, z)))
					{
						speedBonus = 3.0F;
					}
				}

				// Neighbour soil counts a quarter: 0.75 if fertile, 0.25 if it only sustains. The
				// centre keeps its full 1 or 3.
				if (x != 0 || z != 0)
				{
					speedBonus /= 4.0F;
				}

				speed += speedBonus;
			}
		}


		BlockPos north = pos.m_122012_();
		BlockPos south = pos.m_122019_();
		BlockPos west = pos.m_122024_();
		BlockPos east = pos.m_122029_();
		// Only this exact block counts as a neighbour, so a different strain planted beside it
		// does not slow it.
		boolean isEastWestRow = level.m_8055_(west).m_60713_(block) || level.m_8055_(east).m_60713_(block);
		boolean isNorthSouthRow = level.m_8055_(north).m_60713_(block) || level.m_8055_(south).m_60713_(block);


		// Speed is halved at most once, whether for rows on both axes or else for any diagonal
		// neighbour. For example, 10 becomes 5, which gives a 1 in 6 chance per tick.
		if (isEastWestRow && isNorthSouthRow)
		{
			speed /= 2.0F;
		}
		else
		{
			boolean isDiagonalRow = level.m_8055_(west.m_122012_()).m_60713_(block) || level.m_8055_(east.m_122012_()).m_60713_(block) || level.m_8055_(east.m_122019_()).m_60713_(block) || level.m_8055_(west.m_122019_()).m_60713_(block);
			if (isDiagonalRow)
			{
				speed /= 2.0F;
			}
		}
		return speed;
	}
}
