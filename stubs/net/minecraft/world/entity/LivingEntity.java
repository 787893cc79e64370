// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.LivingEntity, not the real class.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    public final List<MobEffectInstance> effects = new ArrayList<>();
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private InteractionHand usedHand;
    private ItemStack useItem = ItemStack.EMPTY;

    public LivingEntity(Level level, double eyeHeight) {
        super(level, eyeHeight);
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return hands.getOrDefault(hand, ItemStack.EMPTY);
    }

    public ItemStack m_21206_() {
        return m_21120_(InteractionHand.OFF_HAND);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        hands.put(hand, stack);
    }

    public boolean m_7292_(MobEffectInstance effect) {
        // Each call appends, so a repeated effect gives two entries; the game keeps one per
        // effect.
        return effects.add(effect);
    }

    public void startUsingItem(InteractionHand hand) {
        usedHand = hand;
        useItem = m_21120_(hand);
    }

    public ItemStack getUseItem() {
        return useItem;
    }

    /** What the game does when the item's use time is over. */
    public void completeUsingItem() {
        // Unlike the game, runs even with no use.
        setItemInHand(usedHand, useItem.m_41720_().m_5922_(useItem, level, this));
        useItem = ItemStack.EMPTY;
    }
}
