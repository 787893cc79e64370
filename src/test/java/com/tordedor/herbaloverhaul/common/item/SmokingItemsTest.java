/*
 * Checks the smoking devices, the dried nug and oil products, the joint and the grinder by calling
 * their item methods. Each call uses a player from player() on a server or client level from
 * level(). Device use from the off hand and product use from the main hand are two paths to an
 * effect. The first acts at once and scales the effect by device; the second starts a timed use
 * and applies the product's own effect when the use completes. Effects, sounds, particles and
 * stack sizes are then read back from the player and the level.
 */
package com.tordedor.herbaloverhaul.common.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tordedor.herbaloverhaul.TestGame;
import com.tordedor.herbaloverhaul.registry.ModItems;
import com.tordedor.herbaloverhaul.registry.ModSounds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SmokingItemsTest {
    /**
     * These are filled in start() only after the mod has started, because the RegistryObjects have
     * nothing to give before that.
     */
    private static Item pipe;
    private static Item bong;
    private static Item dabRig;
    private static CannabisProductItem nug;
    private static CannabisProductItem oil;

    @BeforeAll
    static void start() {
        TestGame.start();
        pipe = ModItems.PIPE.get();
        bong = ModItems.BONG.get();
        dabRig = ModItems.DAB_RIG.get();
        // The casts let the tests read the effect, duration and amplifier; nug and oil come from
        // different strains.
        nug = (CannabisProductItem) ModItems.LEMON_HAZE_DRIED_NUG.get();
        oil = (CannabisProductItem) ModItems.WHITE_WIDOW_OIL.get();
    }

    private static Level level(boolean clientSide) {
        return clientSide ? new Level(true, new RandomSource(3)) : new ServerLevel(new RandomSource(3));
    }

    /** A player holding two of main in the main hand and off in the off hand. */
    private static Player player(Level level, Item main, Item off) {
        Player player = new Player(level);
        // Two items in the main hand make a single use visible as a drop to 1; a null item means
        // an empty hand.
        player.setItemInHand(InteractionHand.MAIN_HAND, main == null ? ItemStack.EMPTY : new ItemStack(main, 2));
        player.setItemInHand(InteractionHand.OFF_HAND, off == null ? ItemStack.EMPTY : new ItemStack(off));
        return player;
    }

    private static int mainHandCount(Player player) {
        return player.m_21120_(InteractionHand.MAIN_HAND).getCount();
    }

    @Test
    void offHandDeviceGivesTheMainHandProductsEffectScaledUsesOneAndCoolsDown() {
        record Case(Item device, CannabisProductItem product, int duration, int amplifier) {
        }
        // Expected effect per device: a duration of 300 would give 300, 450, 450 and 600 ticks.
        // The int cast on the bong truncates, so 301 × 1.5 = 451.5 becomes 451, and only the dab
        // rig raises the amplifier.
        for (Case c : List.of(
                new Case(pipe, nug, nug.getEffectDuration(), nug.getEffectAmplifier()),
                new Case(bong, nug, (int) (nug.getEffectDuration() * 1.5f), nug.getEffectAmplifier()),
                new Case(bong, oil, (int) (oil.getEffectDuration() * 1.5f), oil.getEffectAmplifier()),
                new Case(dabRig, oil, oil.getEffectDuration() * 2, oil.getEffectAmplifier() + 1))) {
            Level level = level(false);
            Player player = player(level, c.product(), c.device());
            // On the server the device acts at once: one effect, one product used and a 30-tick
            // cooldown on the device.
            assertEquals(InteractionResult.SUCCESS, c.device().m_7203_(level, player, InteractionHand.OFF_HAND).getResult());
            assertEquals(List.of(new MobEffectInstance(c.product().getEffect(), c.duration(), c.amplifier())), player.effects);
            assertEquals(1, mainHandCount(player));
            assertEquals(30, player.m_36335_().getCooldownTicks(c.device()));

            Level client = level(true);
            Player clientPlayer = player(client, c.product(), c.device());
            // On the client every device, the pipe included, only plays ModSounds.BONG_RIP, with
            // no effect, no product used and no cooldown.
            assertEquals(InteractionResult.SUCCESS, c.device().m_7203_(client, clientPlayer, InteractionHand.OFF_HAND).getResult());
            assertEquals(List.of(ModSounds.BONG_RIP.get()), client.sounds);
            assertEquals(List.of(), clientPlayer.effects);
            assertEquals(2, mainHandCount(clientPlayer));
            assertEquals(0, clientPlayer.m_36335_().getCooldownTicks(c.device()));
        }
    }

    @Test
    void deviceFromTheMainHandFailsWithTheOffHandMessage() {
        for (Item device : List.of(pipe, bong, dabRig)) {
            for (boolean clientSide : new boolean[] {false, true}) {
                Level level = level(clientSide);
                Player player = player(level, device, oil);
                // A device in the main hand fails on both sides, but only the server sets the
                // action bar message.
                assertEquals(InteractionResult.FAIL, device.m_7203_(level, player, InteractionHand.MAIN_HAND).getResult());
                assertEquals(List.of(), player.effects);
                if (clientSide) {
                    assertNull(player.actionBarMessage);
                } else {
                    assertEquals("Smoking devices only work from your off hand", player.actionBarMessage.getString());
                }
            }
        }
    }

    @Test
    void deviceLeavesAProductItCannotTakeOrAnEmptyHand() {
        // Each pair is the device, then the main-hand item: pipe with oil, dab rig with nug, and
        // each device with an empty hand.
        List<Item[]> refused = new ArrayList<>(List.of(new Item[] {pipe, oil}, new Item[] {dabRig, nug}));
        for (Item device : List.of(pipe, bong, dabRig)) {
            refused.add(new Item[] {device, null});
        }
        for (Item[] c : refused) {
            Level level = level(false);
            Player player = player(level, c[1], c[0]);
            // A refusal passes rather than fails, and leaves no effect, no product used and no
            // cooldown.
            assertEquals(InteractionResult.PASS, c[0].m_7203_(level, player, InteractionHand.OFF_HAND).getResult());
            assertEquals(List.of(), player.effects);
            assertEquals(c[1] == null ? 0 : 2, mainHandCount(player));
            assertEquals(0, player.m_36335_().getCooldownTicks(c[0]));
        }
    }

    @Test
    void productFromTheMainHandIsSmokedThroughTheOffHandDeviceWhenItsUseFinishes() {
        record Case(CannabisProductItem product, Item device, SoundEvent deviceSound) {
        }
        for (Case c : List.of(
                new Case(nug, pipe, ModSounds.COUGH.get()),
                new Case(nug, bong, ModSounds.BONG_RIP.get()),
                new Case(oil, bong, ModSounds.BONG_RIP.get()),
                new Case(oil, dabRig, ModSounds.BONG_RIP.get()))) {
            Level level = level(false);
            Player player = player(level, c.product(), c.device());
            // The product starts using the very stack in the main hand, for 20 ticks with the
            // BLOCK animation; nothing else happens until completeUsingItem.
            assertEquals(InteractionResult.CONSUME, c.product().m_7203_(level, player, InteractionHand.MAIN_HAND).getResult());
            assertSame(player.m_21120_(InteractionHand.MAIN_HAND), player.getUseItem());
            assertEquals(20, c.product().m_8105_(player.getUseItem()));
            assertEquals(UseAnim.BLOCK, c.product().m_6164_(player.getUseItem()));
            player.completeUsingItem();
            // Completion applies the product's unscaled effect whatever the device, then plays the
            // device's sound followed by SoundEvents.f_11784_.
            assertEquals(List.of(new MobEffectInstance(c.product().getEffect(), c.product().getEffectDuration(), c.product().getEffectAmplifier())), player.effects);
            assertEquals(List.of(c.deviceSound(), SoundEvents.f_11784_), level.sounds);
            assertEquals(1, mainHandCount(player));
        }

        Level level = level(false);
        Player creative = player(level, nug, pipe);
        // With this abilities flag set the effect still applies, but the stack stays at 2.
        creative.m_150110_().f_35937_ = true;
        nug.m_7203_(level, creative, InteractionHand.MAIN_HAND);
        creative.completeUsingItem();
        assertEquals(1, creative.effects.size());
        assertEquals(2, mainHandCount(creative));

        Level client = level(true);
        Player clientPlayer = player(client, oil, dabRig);
        oil.m_7203_(client, clientPlayer, InteractionHand.MAIN_HAND);
        clientPlayer.completeUsingItem();
        // On the client, completion shows 8 ParticleTypes.f_123777_ particles and plays nothing,
        // yet the stack still drops to 1, unlike on the device path.
        assertEquals(Collections.nCopies(8, ParticleTypes.f_123777_), client.particles);
        assertEquals(List.of(), clientPlayer.effects);
        assertEquals(List.of(), client.sounds);
        assertEquals(1, mainHandCount(clientPlayer));
    }

    @Test
    void productWithoutADeviceForItFailsWithTheCannotSound() {
        // Each pair is the product, then the off-hand item: oil with pipe, nug with dab rig, nug
        // with an empty hand, and nug with the grinder, which is not a device.
        for (Item[] c : List.of(new Item[] {oil, pipe}, new Item[] {nug, dabRig}, new Item[] {nug, null}, new Item[] {nug, ModItems.GRINDER.get()})) {
            for (boolean clientSide : new boolean[] {false, true}) {
                Level level = level(clientSide);
                Player player = player(level, c[0], c[1]);
                assertEquals(InteractionResult.FAIL, c[0].m_7203_(level, player, InteractionHand.MAIN_HAND).getResult());
                assertTrue(player.getUseItem().isEmpty());
                // The use does not start, and SoundEvents.f_11937_ plays only on the server.
                assertEquals(clientSide ? List.of() : List.of(SoundEvents.f_11937_), level.sounds);
            }
        }
    }

    @Test
    void jointIsSmokedFromEitherHandWithItsThreeEffects() {
        Item joint = ModItems.JOINT.get();
        List<MobEffectInstance> effects = List.of(
                new MobEffectInstance(MobEffects.f_19607_, 200, 0),
                new MobEffectInstance(MobEffects.f_19605_, 200, 0),
                new MobEffectInstance(MobEffects.f_19596_, 200, 0));
        // The joint needs no device and is run once from each InteractionHand value.
        for (InteractionHand hand : InteractionHand.values()) {
            Level level = level(false);
            Player player = new Player(level);
            player.setItemInHand(hand, new ItemStack(joint, 2));
            assertEquals(InteractionResult.CONSUME, joint.m_7203_(level, player, hand).getResult());
            // Its use lasts 40 ticks, twice a product's 20.
            assertEquals(40, joint.m_8105_(player.getUseItem()));
            assertEquals(UseAnim.BLOCK, joint.m_6164_(player.getUseItem()));
            player.completeUsingItem();
            assertEquals(effects, player.effects);
            // The sounds come in the same order as for products: ModSounds.COUGH, then
            // SoundEvents.f_11784_.
            assertEquals(List.of(ModSounds.COUGH.get(), SoundEvents.f_11784_), level.sounds);
            assertEquals(1, player.m_21120_(hand).getCount());

            Player creative = new Player(level);
            creative.m_150110_().f_35937_ = true;
            creative.setItemInHand(hand, new ItemStack(joint, 2));
            joint.m_7203_(level, creative, hand);
            creative.completeUsingItem();
            assertEquals(2, creative.m_21120_(hand).getCount());

            Level client = level(true);
            Player clientPlayer = new Player(client);
            clientPlayer.setItemInHand(hand, new ItemStack(joint, 2));
            joint.m_7203_(client, clientPlayer, hand);
            clientPlayer.completeUsingItem();
            assertEquals(Collections.nCopies(8, ParticleTypes.f_123777_), client.particles);
            assertEquals(List.of(), clientPlayer.effects);
            // As with products, the client shows particles only, yet one joint is still used up.
            assertEquals(1, clientPlayer.m_21120_(hand).getCount());
        }
    }

    @Test
    void grinderStaysInTheCraftingGrid() {
        Item grinder = ModItems.GRINDER.get();
        ItemStack stack = new ItemStack(grinder);
        assertTrue(grinder.hasCraftingRemainingItem(stack));
        ItemStack remainder = grinder.getCraftingRemainingItem(stack);
        // The remainder is a new single-grinder stack, so a grinder is left in the grid after the
        // recipe takes the original.
        assertNotSame(stack, remainder);
        assertSame(grinder, remainder.m_41720_());
        assertEquals(1, remainder.getCount());
    }

    @Test
    void tooltipsShowTheLanguageFilesText() {
        String device = "Smoking device: hold it in your off hand";
        assertEquals(List.of(device, "Use with a dried nug in your main hand"), tooltip(pipe));
        assertEquals(List.of(device, "Use with a dried nug or an oil in your main hand; the effect lasts 1.5 times as long"), tooltip(bong));
        assertEquals(List.of(device, "Use with an oil in your main hand; the effect lasts twice as long, one level stronger"), tooltip(dabRig));
        assertEquals(List.of("Stays in the crafting grid"), tooltip(ModItems.GRINDER.get()));
    }

    private static List<String> tooltip(Item item) {
        List<Component> lines = new ArrayList<>();
        // Called with a null level and TooltipFlag.NORMAL; the lines come back as the language
        // file's text and are compared as strings.
        item.m_7373_(new ItemStack(item), null, lines, TooltipFlag.NORMAL);
        return lines.stream().map(Component::getString).toList();
    }
}
