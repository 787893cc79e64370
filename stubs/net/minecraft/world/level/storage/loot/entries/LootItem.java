// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.storage.loot.entries.LootItem, not the
// real class. The stand-in's builder is the entry itself.
package net.minecraft.world.level.storage.loot.entries;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;

public class LootItem {
    private final Item item;
    private final List<SetItemCountFunction> functions = new ArrayList<>();

    private LootItem(Item item) {
        this.item = item;
    }

    public static LootItem m_79579_(ItemLike item) {
        return new LootItem(item.m_5456_());
    }

    /**
     * Takes the count function itself here, while the game's builder takes a function builder.
     */
    public LootItem m_79078_(SetItemCountFunction function) {
        functions.add(function);
        return this;
    }

    public Item getItem() {
        return item;
    }

    public List<SetItemCountFunction> getFunctions() {
        return functions;
    }
}
