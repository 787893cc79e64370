// Stand-in for Minecraft 1.20.1's net.minecraft.core.Direction, not the real enum.
package net.minecraft.core;

public enum Direction {
    UP
}
