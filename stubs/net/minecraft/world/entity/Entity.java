// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.Entity, not the real class.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class Entity {
    protected final Level level;
    private final double eyeHeight;
    private double x;
    private double y;
    private double z;

    public Entity(Level level, double eyeHeight) {
        this.level = level;
        this.eyeHeight = eyeHeight;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public double m_20188_() {
        // Eye height is fixed here; the game's changes with pose, as when crouching.
        return y + eyeHeight;
    }
}
