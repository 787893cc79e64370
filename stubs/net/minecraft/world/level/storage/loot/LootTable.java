// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.storage.loot.LootTable (with Forge's
// addPool), not the real class.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

public class LootTable {
    private final List<LootPool> pools = new ArrayList<>();

    /**
     * Accepts any pool; Forge throws on a frozen table or a pool whose name is already present.
     */
    public void addPool(LootPool pool) {
        pools.add(pool);
    }

    public List<LootPool> getPools() {
        return pools;
    }
}
