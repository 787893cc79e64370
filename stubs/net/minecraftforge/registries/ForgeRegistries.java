// Stand-in for Forge 47's net.minecraftforge.registries.ForgeRegistries, not the real class.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/**
 * Plain Registry objects here, while Forge's fields are IForgeRegistry instances.
 */
public class ForgeRegistries {
    public static final Registry<Block> BLOCKS = new Registry<>("block");
    public static final Registry<Item> ITEMS = new Registry<>("item");
    public static final Registry<SoundEvent> SOUND_EVENTS = new Registry<>("sound_event");
}
