// Stand-in for Minecraft 1.20.1's net.minecraft.world.item.Items, not the real class.
package net.minecraft.world.item;

/**
 * These are plain unregistered instances, while the game registers each of its items.
 */
public class Items {
    public static final Item AIR = new Item(new Item.Properties());
    public static final Item f_42499_ = new Item(new Item.Properties());
    public static final Item f_42616_ = new Item(new Item.Properties());
    public static final Item f_42424_ = new HoeItem(new Item.Properties());
    public static final Item f_42429_ = new HoeItem(new Item.Properties());
    public static final Item f_42434_ = new HoeItem(new Item.Properties());
    public static final Item f_42387_ = new HoeItem(new Item.Properties());
    public static final Item f_42392_ = new HoeItem(new Item.Properties());
    public static final Item f_42397_ = new HoeItem(new Item.Properties());
}
