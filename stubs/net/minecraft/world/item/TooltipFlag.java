// Stand-in for Minecraft 1.20.1's net.minecraft.world.item.TooltipFlag, not the real type.
package net.minecraft.world.item;

public enum TooltipFlag {
    NORMAL
}
