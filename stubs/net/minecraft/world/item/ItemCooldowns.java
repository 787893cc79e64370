// Stand-in for Minecraft 1.20.1's net.minecraft.world.item.ItemCooldowns, not the real class.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
    private final Map<Item, Integer> ticks = new HashMap<>();

    public void m_41524_(Item item, int ticks) {
        // Never counts down, unlike the game.
        this.ticks.put(item, ticks);
    }

    public int getCooldownTicks(Item item) {
        return ticks.getOrDefault(item, 0);
    }
}
