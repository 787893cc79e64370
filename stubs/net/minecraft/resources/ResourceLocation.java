// Stand-in for Minecraft 1.20.1's net.minecraft.resources.ResourceLocation, not the real class.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
