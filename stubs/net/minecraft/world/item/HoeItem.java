// Stand-in for Minecraft 1.20.1's net.minecraft.world.item.HoeItem, not the real class.
package net.minecraft.world.item;

public class HoeItem extends Item {
    public HoeItem(Properties properties) {
        super(properties);
    }
}
