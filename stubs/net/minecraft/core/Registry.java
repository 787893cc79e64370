// Stand-in for Minecraft 1.20.1's net.minecraft.core.Registry, not the real class: the ids and
// entries of one registry, filled when the host fires its RegisterEvent.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final String name;
    private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

    public Registry(String name) {
        this.name = name;
    }

    public String name() {
        return name;
    }

    public void register(ResourceLocation id, T value) {
        // A repeated id replaces the entry here; the game's registry rejects duplicates.
        entries.put(id, value);
    }

    public T get(ResourceLocation id) {
        return entries.get(id);
    }

    public Set<ResourceLocation> keySet() {
        return entries.keySet();
    }
}
