/*
 * Runs the four strain crop blocks through the same checks, one strain per loop pass. strains()
 * pairs each block with its seed, fresh nug and static speed function, and field() builds a server
 * level with farmland. The tests set a crop state of a given age with m_52289_, call the block,
 * then read back the age and the dropped items. Randomness comes from seeded RandomSource objects,
 * and the bounds on counts leave room for the spread.
 */
package com.tordedor.herbaloverhaul.common.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import com.tordedor.herbaloverhaul.TestGame;
import com.tordedor.herbaloverhaul.registry.ModBlocks;
import com.tordedor.herbaloverhaul.registry.ModItems;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemNameBlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.FarmBlock;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

class CropBlockTest {
    private static final BlockPos POS = new BlockPos(0, 64, 0);
    private static final BlockPos CANCELLED_POS = new BlockPos(100, 64, 100);

    /**
     * Matches the static m_52272_ methods of the strain classes, so each can be passed as a method
     * reference.
     */
    interface Speed {
        float of(Block block, BlockGetter level, BlockPos pos);
    }

    record Strain(RegistryObject<Block> block, RegistryObject<Item> seed, RegistryObject<Item> freshNug, Speed speed) {
        CropBlock crop() {
            return (CropBlock) block.get();
        }
    }

    private static List<Strain> strains() {
        // Has to come first, because the RegistryObjects below only yield their blocks and items
        // once the mod has started.
        TestGame.start();
        return List.of(
                new Strain(ModBlocks.LEMON_HAZE_CROP, ModItems.LEMON_HAZE_SEED, ModItems.LEMON_HAZE_FRESH_NUG, LemonHazeCropBlock::m_52272_),
                new Strain(ModBlocks.BLUE_DREAM_CROP, ModItems.BLUE_DREAM_SEED, ModItems.BLUE_DREAM_FRESH_NUG, BlueDreamCropBlock::m_52272_),
                new Strain(ModBlocks.GIRL_SCOUT_COOKIES_CROP, ModItems.GIRL_SCOUT_COOKIES_SEED, ModItems.GIRL_SCOUT_COOKIES_FRESH_NUG, GirlScoutCookiesCropBlock::m_52272_),
                new Strain(ModBlocks.WHITE_WIDOW_CROP, ModItems.WHITE_WIDOW_SEED, ModItems.WHITE_WIDOW_FRESH_NUG, WhiteWidowCropBlock::m_52272_));
    }

    /** A server level with farmland of this moisture under the 3x3 around POS. */
    private static ServerLevel field(int moisture) {
        ServerLevel level = new ServerLevel(new RandomSource(7));
        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                setFarmland(level, POS.m_7495_().m_7918_(x, 0, z), moisture);
            }
        }
        return level;
    }

    private static void setFarmland(Level level, BlockPos pos, int moisture) {
        level.m_7731_(pos, Blocks.FARMLAND.defaultBlockState().m_61124_(FarmBlock.MOISTURE, moisture), 3);
    }

    private static int age(Strain strain, Level level, BlockPos pos) {
        // Reads the age through the crop's m_52305_ from whatever state is at pos, so the value
        // only means something where a crop of that strain stands.
        return strain.crop().m_52305_(level.m_8055_(pos));
    }

    private static InteractionResult rightClick(Strain strain, Level level, BlockPos pos, Player player) {
        return strain.crop().m_6227_(level.m_8055_(pos), level, pos, player, InteractionHand.MAIN_HAND, new BlockHitResult());
    }

    @Test
    void seedPlantsItsStrainAtAgeZeroAndPickBlockGivesTheSeed() {
        for (Strain strain : strains()) {
            ServerLevel level = field(7);
            ((ItemNameBlockItem) strain.seed().get()).place(level, POS.m_7495_());
            assertTrue(level.m_8055_(POS).m_60713_(strain.block().get()));
            assertEquals(0, age(strain, level, POS));
            assertSame(strain.seed().get(), strain.crop().getCloneItemStack().m_41720_());
        }
    }

    @Test
    void randomTicksGrowOneAgeWithTheSpeedsChanceInLightOnlyUntilMature() {
        for (Strain strain : strains()) {
            CropBlock crop = strain.crop();
            ServerLevel level = field(7);
            RandomSource random = new RandomSource(42);
            int grown = 0;
            for (int i = 0; i < 3000; i++) {
                // The crop is reset to age 2 before every tick, which makes the 3000 ticks
                // independent trials in which one tick adds at most one age.
                level.m_7731_(POS, crop.m_52289_(2), 2);
                crop.m_213898_(level.m_8055_(POS), level, POS, random);
                int age = age(strain, level, POS);
                assertTrue(age == 2 || age == 3);
                grown += age - 2;
            }
            // Speed 10 on moist farmland: 1 in (int)(25 / 10) + 1 = 3.
            assertTrue(grown > 900 && grown < 1100, "grown " + grown);

            // At light 8 the crop does not grow in 300 ticks. At light 9 it reaches 5 and stays
            // there, and the loop stops early once it does.
            level.setLight(POS, 8);
            for (int i = 0; i < 300; i++) {
                crop.m_213898_(level.m_8055_(POS), level, POS, random);
            }
            assertEquals(2, age(strain, level, POS));
            level.setLight(POS, 9);
            for (int i = 0; i < 300 && age(strain, level, POS) < 5; i++) {
                crop.m_213898_(level.m_8055_(POS), level, POS, random);
            }
            assertEquals(5, age(strain, level, POS));
            assertTrue(crop.m_6724_(crop.m_52289_(4)));
            assertFalse(crop.m_6724_(crop.m_52289_(5)));
        }
    }

    @Test
    void speedCountsTheSoilAndHalvesOnceForTheSameStrainOnBothAxesOrADiagonal() {
        List<Strain> strains = strains();
        for (Strain strain : strains) {
            Block block = strain.block().get();
            Block other = strains.get((strains.indexOf(strain) + 1) % strains.size()).block().get();
            // Sum behind these values: 1, plus 3 for moist farmland under the crop (1 if dry),
            // plus a quarter of that for each of the eight neighbours. That gives 1 + 3 + 8 × 0.75
            // = 10 for moist and 1 + 1 + 8 × 0.25 = 4 for dry.
            assertEquals(10f, strain.speed().of(block, field(7), POS));
            assertEquals(4f, strain.speed().of(block, field(0), POS));
            ServerLevel level = field(7);
            setFarmland(level, POS.m_7495_().m_122029_(), 0);
            // One dry neighbour loses 0.75 - 0.25 = 0.5, giving 9.5. Drying the centre as well
            // loses 3 - 1 = 2 more, giving 7.5.
            assertEquals(9.5f, strain.speed().of(block, level, POS));
            setFarmland(level, POS.m_7495_(), 0);
            assertEquals(7.5f, strain.speed().of(block, level, POS));
            assertEquals(1f, strain.speed().of(block, new ServerLevel(new RandomSource(7)), POS));

            // A single same-strain neighbour leaves 10. Two neighbours, one neighbour two
            // direction steps away, or three together halve it just once, to 5 and not 2.5.
            // Neighbours of another strain change nothing.
            assertEquals(10f, speedWith(strain, block, POS.m_122029_()));
            assertEquals(5f, speedWith(strain, block, POS.m_122029_(), POS.m_122012_()));
            assertEquals(5f, speedWith(strain, block, POS.m_122029_().m_122019_()));
            assertEquals(5f, speedWith(strain, block, POS.m_122024_(), POS.m_122019_(), POS.m_122024_().m_122012_()));
            assertEquals(10f, speedWith(strain, other, POS.m_122029_(), POS.m_122012_(), POS.m_122024_().m_122012_()));
        }
    }

    private static float speedWith(Strain strain, Block neighbour, BlockPos... neighbours) {
        ServerLevel level = field(7);
        for (BlockPos pos : neighbours) {
            level.m_7731_(pos, neighbour.defaultBlockState(), 2);
        }
        return strain.speed().of(strain.block().get(), level, POS);
    }

    @Test
    void boneMealAddsOneOrTwoAgesUpToFive() {
        for (Strain strain : strains()) {
            CropBlock crop = strain.crop();
            ServerLevel level = field(7);
            // steps counts final ages 1, 2 and 3 at indexes 0 to 2; an age above 3 would throw
            // ArrayIndexOutOfBoundsException.
            int[] steps = new int[3];
            for (int i = 0; i < 200; i++) {
                level.m_7731_(POS, crop.m_52289_(1), 2);
                crop.growCrops(level, POS, level.m_8055_(POS));
                steps[age(strain, level, POS) - 1]++;
            }
            assertEquals(0, steps[0]);
            // From age 1, none of 200 uses of bone meal leaves the crop at 1, and each of +1 and
            // +2 occurs in more than 70 of them.
            assertTrue(steps[1] > 70 && steps[2] > 70, steps[1] + " / " + steps[2]);
            for (int i = 0; i < 20; i++) {
                level.m_7731_(POS, crop.m_52289_(4), 2);
                crop.growCrops(level, POS, level.m_8055_(POS));
                // From age 4 the result is 5 every time, because a +2 step is capped at the
                // maximum age.
                assertEquals(5, age(strain, level, POS));
            }
        }
    }

    @Test
    void harvestDropsNugsLeavesAndSeedsWithTheirOddsAndReplants() {
        for (Strain strain : strains()) {
            ServerLevel level = field(7);
            Player player = new Player(level);
            // Indexed by stack size, so a nug stack of 4 or more would throw.
            int[] nugCounts = new int[4];
            int leaves = 0;
            int seeds = 0;
            int harvests = 2000;
            for (int i = 0; i < harvests; i++) {
                level.m_7731_(POS, strain.crop().m_52289_(5), 2);
                // An empty-handed right click on a mature crop harvests it and replants it at age
                // 0; level.pickUp collects the drops.
                assertEquals(InteractionResult.CONSUME, rightClick(strain, level, POS, player));
                assertEquals(0, age(strain, level, POS));
                for (ItemStack drop : level.pickUp(POS)) {
                    if (drop.m_150930_(strain.freshNug().get())) {
                        nugCounts[drop.getCount()]++;
                    } else if (drop.m_150930_(ModItems.CANNABIS_LEAF.get()) && drop.getCount() == 1) {
                        leaves++;
                    } else if (drop.m_150930_(strain.seed().get()) && drop.getCount() == 1) {
                        seeds++;
                    } else {
                        fail("unexpected drop " + drop.m_41720_());
                    }
                }
            }
            // There are exactly as many nug stacks as harvests. More than 550 of 2000 for each
            // size keeps all three sizes near an even third, about 667 each.
            assertEquals(harvests, nugCounts[1] + nugCounts[2] + nugCounts[3]);
            assertTrue(nugCounts[1] > 550 && nugCounts[2] > 550 && nugCounts[3] > 550);
            // Leaves come with about one harvest in five (340 to 460 of 2000) and seeds with about
            // one in ten (160 to 240), each as a single item.
            assertTrue(leaves > 0.17 * harvests && leaves < 0.23 * harvests, "leaves " + leaves);
            assertTrue(seeds > 0.08 * harvests && seeds < 0.12 * harvests, "seeds " + seeds);
        }
    }

    @Test
    void noHarvestOnTheClientWithBoneMealOrAHoeBeforeMaturityOrWhenTheBreakIsCancelled() {
        // This listener stays on the bus for the rest of the JVM, but it cancels only breaks at
        // CANCELLED_POS.
        MinecraftForge.EVENT_BUS.addListener((BlockEvent.BreakEvent event) -> event.setCanceled(event.getPos().equals(CANCELLED_POS)));
        for (Strain strain : strains()) {
            Level client = new Level(true, new RandomSource(7));
            client.m_7731_(POS, strain.crop().m_52289_(5), 2);
            // On a client level a right click on a mature crop reports SUCCESS, but nothing drops
            // and the crop keeps age 5.
            assertEquals(InteractionResult.SUCCESS, rightClick(strain, client, POS, new Player(client)));
            assertUnharvested(strain, client, POS, 5);

            ServerLevel level = field(7);
            Player player = new Player(level);
            // While the player holds any of these seven items, the click passes and the crop stays
            // mature.
            for (Item held : List.of(Items.f_42499_, Items.f_42424_, Items.f_42429_, Items.f_42434_, Items.f_42387_, Items.f_42392_, Items.f_42397_)) {
                player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(held));
                level.m_7731_(POS, strain.crop().m_52289_(5), 2);
                assertEquals(InteractionResult.PASS, rightClick(strain, level, POS, player));
                assertUnharvested(strain, level, POS, 5);
            }

            player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
            level.m_7731_(POS, strain.crop().m_52289_(4), 2);
            assertEquals(InteractionResult.PASS, rightClick(strain, level, POS, player));
            assertUnharvested(strain, level, POS, 4);

            level.m_7731_(CANCELLED_POS, strain.crop().m_52289_(5), 2);
            // The result is not checked here, only that the cancelled break leaves the crop and
            // its drops untouched.
            rightClick(strain, level, CANCELLED_POS, player);
            assertUnharvested(strain, level, CANCELLED_POS, 5);
        }
    }

    private static void assertUnharvested(Strain strain, Level level, BlockPos pos, int age) {
        assertEquals(List.of(), level.pickUp(pos));
        assertEquals(age, age(strain, level, pos));
    }

    @Test
    void shapeGrowsWithTheAge() {
        // Heights are in sixteenths of a block, one per age; at age 3 the shape tops out at 0.75,
        // and 0.75 × 16 = 12.
        int[] heights = {2, 4, 8, 12, 14, 16};
        for (Strain strain : strains()) {
            for (int age = 0; age <= 5; age++) {
                double top = strain.crop().m_5940_(strain.crop().m_52289_(age), field(7), POS, CollisionContext.empty()).maxY();
                assertEquals(heights[age], top * 16, 1e-9);
            }
        }
    }
}
