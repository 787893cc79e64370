// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.storage.loot.functions.SetItemCountFunction,
// not the real class.
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

public record SetItemCountFunction(ConstantValue count) {
    public static SetItemCountFunction m_165412_(ConstantValue count) {
        return new SetItemCountFunction(count);
    }
}
