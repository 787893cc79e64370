/*
 * Adds seed drops to one entity loot table as it loads. Each time a table loads, its id is
 * compared with the id taken from EntityType.f_20501_. If they match, four separate pools are
 * appended, one per strain seed. Each pool holds a single entry with a count of 1 and a chance
 * condition of 0.008333334 (1/120 as a float). Because the pools are independent, one drop can
 * give more than one seed kind. The chance of at least one seed is 1 - (119/120)^4, about 3.3%.
 */
package com.tordedor.herbaloverhaul.loot;

import com.tordedor.herbaloverhaul.HerbalOverhaul;
import com.tordedor.herbaloverhaul.registry.ModItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * No bus is given, so this registers on the default Forge event bus, which is where
 * LootTableLoadEvent is posted.
 */
@Mod.EventBusSubscriber(modid = HerbalOverhaul.MODID)
public class ModLootTables {

    @SubscribeEvent
    public static void onLootTableLoad(LootTableLoadEvent event) {
        // Add strain seeds to zombie loot table
        if (event.getName().equals(EntityType.f_20501_.m_20677_())) {
            // Add Lemon Haze seed with low chance
            LootPool lemonHazeSeedPool = LootPool.m_79043_()
                    .m_165133_(ConstantValue.m_165692_(1.0F))
                    .m_79076_(LootItem.m_79579_(ModItems.LEMON_HAZE_SEED.get())
                            .m_79078_(SetItemCountFunction.m_165412_(ConstantValue.m_165692_(1.0F)))
                    )
                    .m_79080_(LootItemRandomChanceCondition.m_81927_(0.008333334F)) // 1 in 120 chance
                    .m_79082_();

            // Add Blue Dream seed with low chance
            LootPool blueDreamSeedPool = LootPool.m_79043_()
                    .m_165133_(ConstantValue.m_165692_(1.0F))
                    .m_79076_(LootItem.m_79579_(ModItems.BLUE_DREAM_SEED.get())
                            .m_79078_(SetItemCountFunction.m_165412_(ConstantValue.m_165692_(1.0F)))
                    )
                    .m_79080_(LootItemRandomChanceCondition.m_81927_(0.008333334F)) // 1 in 120 chance
                    .m_79082_();

            // Add Girl Scout Cookies seed with low chance
            LootPool girlScoutCookiesSeedPool = LootPool.m_79043_()
                    .m_165133_(ConstantValue.m_165692_(1.0F))
                    .m_79076_(LootItem.m_79579_(ModItems.GIRL_SCOUT_COOKIES_SEED.get())
                            .m_79078_(SetItemCountFunction.m_165412_(ConstantValue.m_165692_(1.0F)))
                    )
                    .m_79080_(LootItemRandomChanceCondition.m_81927_(0.008333334F)) // 1 in 120 chance
                    .m_79082_();

            // Add White Widow seed with low chance
            LootPool whiteWidowSeedPool = LootPool.m_79043_()
                    .m_165133_(ConstantValue.m_165692_(1.0F))
                    .m_79076_(LootItem.m_79579_(ModItems.WHITE_WIDOW_SEED.get())
                            .m_79078_(SetItemCountFunction.m_165412_(ConstantValue.m_165692_(1.0F)))
                    )
                    .m_79080_(LootItemRandomChanceCondition.m_81927_(0.008333334F)) // 1 in 120 chance
                    .m_79082_();

            // Add all pools to the loot table
            event.getTable().addPool(lemonHazeSeedPool);
            // Pools are appended in strain order. Each addPool call adds to the table carried by
            // this event instance.
            event.getTable().addPool(blueDreamSeedPool);
            event.getTable().addPool(girlScoutCookiesSeedPool);
            event.getTable().addPool(whiteWidowSeedPool);

            // Logs on every matching load, so a reload that loads the table again logs again.
            HerbalOverhaul.LOGGER.info("Added strain seed drops to zombie loot table");
        }
    }
}
