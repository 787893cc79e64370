// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.storage.loot.LootPool, not the real
// class. The stand-in's builder is the pool itself, and it keeps what it was given.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

public class LootPool {
    private final List<LootItem> entries = new ArrayList<>();
    private final List<LootItemRandomChanceCondition> conditions = new ArrayList<>();
    private ConstantValue rolls;

    public static LootPool m_79043_() {
        return new LootPool();
    }

    public LootPool m_165133_(ConstantValue rolls) {
        this.rolls = rolls;
        return this;
    }

    public LootPool m_79076_(LootItem entry) {
        entries.add(entry);
        return this;
    }

    public LootPool m_79080_(LootItemRandomChanceCondition condition) {
        conditions.add(condition);
        return this;
    }

    /**
     * Returns the pool with no check; Minecraft's build throws when rolls were not set.
     */
    public LootPool m_79082_() {
        return this;
    }

    public ConstantValue getRolls() {
        return rolls;
    }

    public List<LootItem> getEntries() {
        return entries;
    }

    public List<LootItemRandomChanceCondition> getConditions() {
        return conditions;
    }
}
