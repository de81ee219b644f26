/*
 * Predicts a parry on the client. A press of the parry key is seen either through the use-item
 * interaction event or by draining queued clicks at tick start. That press starts main-hand item
 * use locally and sends START_PARRY with a fresh sequence number. While active, static fields hold
 * a snapshot of slot, player, level and held stack. Each tick start and end checks that the key is
 * still down and that the snapshot still matches; otherwise STOP_PARRY goes out with the same
 * sequence and the state is reset. A server notice for this player ends the prediction without a
 * stop message.
 */
package io.github.belrovik.dweaver.client.input;

import io.github.belrovik.dweaver.enchantment.ModEnchantmentEffectComponents;
import io.github.belrovik.dweaver.enchantment.ModEnchantments;
import io.github.belrovik.dweaver.item.custom.DWeaverItem;
import io.github.belrovik.dweaver.network.payload.ParryInputPayload;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.network.PacketDistributor;

public final class ParryInputController {
    /**
     * Starts at zero and is pre-incremented, so the first sequence sent is 1. A value of -1 in
     * activeSequence means no parry.
     */
    private static long nextSequence;

    private static boolean active;
    /**
     * Snapshot filled by tryStart, compared by isPredictionValid, and reset to these sentinel
     * values by clearPrediction.
     */
    private static long activeSequence = -1L;
    private static int selectedSlot = -1;
    private static UUID playerId;
    private static ClientLevel level;
    private static ItemStack activeStack = ItemStack.EMPTY;

    /**
     * Latch that blocks a new start until the key is seen released at tick start. Because of it,
     * keeping the key held after a parry ends does not start another.
     */
    private static boolean readyForNewPress = true;
    /**
     * Set when a parry starts and cleared at tick end. While set, a use-item event this tick is
     * cancelled without a second start attempt.
     */
    private static boolean handledPressThisTick;

    private ParryInputController() {
    }

    public static void onClientTickPre(ClientTickEvent.Pre event) {
        Minecraft minecraft = Minecraft.getInstance();
        LocalPlayer player = minecraft.player;
        // With no player, level or connection, any prediction is dropped without a stop message.
        // Queued clicks are also discarded so they cannot start a parry later.
        if (player == null || minecraft.level == null || player.connection == null) {
            clearPrediction(false);
            drainPresses();
            return;
        }

        // Clicks are drained on every tick even when they cannot start a parry, so a press queued
        // while blocked is never replayed on a later tick.
        boolean pressed = drainPresses();
        if (pressed && !active && readyForNewPress) {
            tryStart(minecraft, player);
        }

        // Releasing the key or failing the snapshot check ends the parry and sends STOP_PARRY to
        // the server.
        if (active && (!ParryKeyMappings.PARRY.isDown() || !isPredictionValid(minecraft, player))) {
            clearPrediction(true);
        }
        // Checked after the clear, so a release in one tick both ends the parry and re-arms the
        // latch.
        if (!ParryKeyMappings.PARRY.isDown()) {
            readyForNewPress = true;
        }
    }

    public static void onClientTickPost(ClientTickEvent.Post event) {
        Minecraft minecraft = Minecraft.getInstance();
        LocalPlayer player = minecraft.player;
        // Catches changes made during the tick, such as a slot switch or a screen opening. A stop
        // message is sent only while the player and connection still exist.
        if (active && (player == null || !isPredictionValid(minecraft, player))) {
            clearPrediction(player != null && player.connection != null);
        }
        handledPressThisTick = false;
    }

    public static void onInteractionKeyMappingTriggered(InputEvent.InteractionKeyMappingTriggered event) {
        // Only use-item triggers bound to the parry mapping matter; other interaction triggers
        // pass through.
        if (!event.isUseItem() || !ParryKeyMappings.PARRY.same(event.getKeyMapping())) {
            return;
        }

        Minecraft minecraft = Minecraft.getInstance();
        LocalPlayer player = minecraft.player;
        if (player == null) {
            return;
        }

        // Returns early only when a start is attempted and fails, which leaves the vanilla use
        // action alone. An active parry, a press already handled this tick, or an unarmed latch
        // all fall through and cancel the vanilla action.
        if (!active && !handledPressThisTick && readyForNewPress && !tryStart(minecraft, player)) {
            return;
        }

        // The parry owns this press, so cancel the vanilla use-item action.
        event.setSwingHand(false);
        event.setCanceled(true);
    }

    /**
     * The prediction is dropped without a stop message, and both latches are reset so the next
     * session starts from the initial state.
     */
    public static void onLoggingOut(ClientPlayerNetworkEvent.LoggingOut event) {
        clearPrediction(false);
        drainPresses();
        readyForNewPress = true;
        handledPressThisTick = false;
    }

    public static boolean isLocallyParrying() {
        return active;
    }

    public static boolean isParryKeyDown() {
        return ParryKeyMappings.PARRY.isDown();
    }

    /**
     * Only the local player's entity id ends the local prediction, and no STOP_PARRY is sent.
     */
    public static void onServerGuardResolved(int playerEntityId) {
        LocalPlayer player = Minecraft.getInstance().player;
        if (active && player != null && player.getId() == playerEntityId) {
            clearPrediction(false);
        }
    }

    /**
     * Returns false with no side effects if canStart rejects. On success it claims the latch and
     * the per-tick guard before sending.
     */
    private static boolean tryStart(Minecraft minecraft, LocalPlayer player) {
        if (!canStart(minecraft, player)) {
            return false;
        }

        long sequence = ++nextSequence;
        active = true;
        readyForNewPress = false;
        handledPressThisTick = true;
        activeSequence = sequence;
        selectedSlot = player.getInventory().selected;
        playerId = player.getUUID();
        level = minecraft.level;
        // Copied so that later changes to the held stack instance cannot alter the snapshot.
        activeStack = player.getMainHandItem().copy();

        // Local item use makes isUsingItem true for the main hand, which the render mixins read to
        // draw the guard pose.
        player.startUsingItem(InteractionHand.MAIN_HAND);
        PacketDistributor.sendToServer(new ParryInputPayload(ParryInputPayload.Action.START_PARRY, sequence));
        return true;
    }

    /**
     * Same checks as isPredictionValid minus the snapshot comparisons. It also requires that the
     * player is not already using an item.
     */
    private static boolean canStart(Minecraft minecraft, LocalPlayer player) {
        ItemStack mainHand = player.getMainHandItem();
        return minecraft.screen == null
                && minecraft.isWindowActive()
                && player.isAlive()
                && !player.isSpectator()
                && !player.isSleeping()
                && !player.isUsingItem()
                && mainHand.getItem() instanceof DWeaverItem
                && ModEnchantments.hasEffect(mainHand, ModEnchantmentEffectComponents.PARRY.get())
                && !player.getCooldowns().isOnCooldown(mainHand.getItem());
    }

    /**
     * Adds snapshot comparisons to the start checks: the same level instance, player UUID and
     * hotbar slot, and an equal item with equal components. Any component difference in the held
     * stack ends the parry.
     */
    private static boolean isPredictionValid(Minecraft minecraft, LocalPlayer player) {
        ItemStack mainHand = player.getMainHandItem();
        return minecraft.screen == null
                && minecraft.isWindowActive()
                && minecraft.level == level
                && player.getUUID().equals(playerId)
                && player.isAlive()
                && !player.isSpectator()
                && !player.isSleeping()
                && player.getInventory().selected == selectedSlot
                && mainHand.getItem() instanceof DWeaverItem
                && ModEnchantments.hasEffect(mainHand, ModEnchantmentEffectComponents.PARRY.get())
                && !player.getCooldowns().isOnCooldown(mainHand.getItem())
                && ItemStack.isSameItemSameComponents(mainHand, activeStack);
    }

    /**
     * Sends STOP_PARRY only when a parry is active, a stop is requested and a connection exists.
     * The fields are reset unconditionally, so on an inactive controller the call only resets
     * them.
     */
    private static void clearPrediction(boolean sendStop) {
        Minecraft minecraft = Minecraft.getInstance();
        LocalPlayer player = minecraft.player;
        if (active && sendStop && player != null && player.connection != null) {
            PacketDistributor.sendToServer(new ParryInputPayload(ParryInputPayload.Action.STOP_PARRY, activeSequence));
        }

        // Stops main-hand use only, and only while a prediction is active, leaving off-hand use
        // untouched.
        if (active && player != null && player.isUsingItem() && player.getUsedItemHand() == InteractionHand.MAIN_HAND) {
            player.stopUsingItem();
        }

        active = false;
        activeSequence = -1L;
        selectedSlot = -1;
        playerId = null;
        level = null;
        activeStack = ItemStack.EMPTY;
    }

    /**
     * Consumes every queued click and reports whether there was at least one, so several clicks in
     * one tick count as a single press.
     */
    private static boolean drainPresses() {
        boolean pressed = false;
        while (ParryKeyMappings.PARRY.consumeClick()) {
            pressed = true;
        }
        return pressed;
    }
}
