/*
 * Sets up a deferred register for the four strain crop blocks. Each crop block has its own class,
 * and each is built from properties copied from Blocks.f_50092_ via m_60926_. The suppliers run
 * only when the block registry event fires, so no block exists while this class loads. ModItems
 * reaches these blocks through get() inside its own suppliers, which relies on Forge registering
 * blocks before items.
 */
package com.tordedor.herbaloverhaul.registry;

import com.tordedor.herbaloverhaul.HerbalOverhaul;
import com.tordedor.herbaloverhaul.common.block.BlueDreamCropBlock;
import com.tordedor.herbaloverhaul.common.block.GirlScoutCookiesCropBlock;
import com.tordedor.herbaloverhaul.common.block.LemonHazeCropBlock;
import com.tordedor.herbaloverhaul.common.block.WhiteWidowCropBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {

    /**
     * Entries are registered under HerbalOverhaul.MODID, so each name below becomes the path of a
     * namespaced id such as <modid>:lemon_haze_crop.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, HerbalOverhaul.MODID);

    // Register crop blocks for each strain
    public static final RegistryObject<Block> LEMON_HAZE_CROP = BLOCKS.register("lemon_haze_crop", () -> new LemonHazeCropBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50092_)));
    public static final RegistryObject<Block> BLUE_DREAM_CROP = BLOCKS.register("blue_dream_crop", () -> new BlueDreamCropBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50092_)));
    public static final RegistryObject<Block> GIRL_SCOUT_COOKIES_CROP = BLOCKS.register("girl_scout_cookies_crop", () -> new GirlScoutCookiesCropBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50092_)));
    public static final RegistryObject<Block> WHITE_WIDOW_CROP = BLOCKS.register("white_widow_crop", () -> new WhiteWidowCropBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50092_)));
}
