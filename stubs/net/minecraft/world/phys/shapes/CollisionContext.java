// Stand-in for Minecraft 1.20.1's net.minecraft.world.phys.shapes.CollisionContext, not the real type.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
    static CollisionContext empty() {
        return new CollisionContext() {};
    }
}
