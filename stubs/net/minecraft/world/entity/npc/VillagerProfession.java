// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.npc.VillagerProfession, not the real class.
package net.minecraft.world.entity.npc;

public record VillagerProfession(String name) {
    public static final VillagerProfession f_35590_ = new VillagerProfession("farmer");
}
