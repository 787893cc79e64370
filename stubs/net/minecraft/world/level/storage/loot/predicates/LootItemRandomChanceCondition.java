// Stand-in for Minecraft 1.20.1's
// net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition, not the real class.
package net.minecraft.world.level.storage.loot.predicates;

public record LootItemRandomChanceCondition(float probability) {
    public static LootItemRandomChanceCondition m_81927_(float probability) {
        return new LootItemRandomChanceCondition(probability);
    }
}
