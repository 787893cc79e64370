// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.EntityType, not the real class.
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceLocation;

public record EntityType(String name) {
    public static final EntityType f_20501_ = new EntityType("zombie");

    public ResourceLocation m_20677_() {
        return new ResourceLocation("minecraft", "entities/" + name);
    }
}
