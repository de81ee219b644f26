// Stand-in for Minecraft 1.21.1 Minecraft (the client): tick, key handling, attack and use.
package net.minecraft.client;

import java.util.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.*;
import net.minecraft.client.renderer.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.network.registration.*;

public class Minecraft {
    private static Minecraft instance;
    public final Options options = new Options();
    public final GameRenderer gameRenderer = new GameRenderer(this);
    public final Queue<Runnable> tasks = new ArrayDeque<>();
    public LocalPlayer player;
    public ClientLevel level;
    public HitResult hitResult;
    public Screen screen;
    public boolean windowActive = true;
    public int missTime;
    private ClientPacketListener connection;

    public Minecraft() { instance = this; }

    public static Minecraft getInstance() { return instance; }
    public ClientPacketListener getConnection() { return connection; }
    public boolean isWindowActive() { return windowActive; }
    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) KeyMapping.releaseAll();
    }

    public void connect(ClientPacketListener connection) { this.connection = connection; }

    public void joinLevel(ResourceKey<Level> dimension, int playerId, UUID uuid) {
        level = new ClientLevel(dimension);
        player = new LocalPlayer(level, uuid, connection);
        player.setId(playerId);
        level.addFreshEntity(player);
    }

    public void disconnect() {
        NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
        connection.disconnect();
        connection = null;
        player = null;
        level = null;
    }

    public void tick() {
        if (connection != null) PayloadRegistrar.runAll(connection.inbound);
        PayloadRegistrar.runAll(tasks);
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Pre());
        if (missTime > 0) missTime--;
        if (player != null) {
            gameRenderer.pick();
            if (player.isUsingItem() && !options.keyUse.isDown()) {
                player.stopUsingItem();
                connection.sendVanilla(serverPlayer -> serverPlayer.stopUsingItem());
            }
            while (options.keyAttack.consumeClick()) if (!player.isUsingItem()) startAttack();
            while (options.keyUse.consumeClick()) if (!player.isUsingItem()) startUseItem();
            player.tick();
        }
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }

    /**
     * Block hits do nothing and the arm never swings; Minecraft's startAttack starts breaking the
     * targeted block and swings the main hand.
     */
    private boolean startAttack() {
        if (missTime > 0) return false;
        if (hitResult instanceof EntityHitResult entityHit) {
            int id = entityHit.getEntity().getId();
            connection.sendVanilla(serverPlayer -> serverPlayer.attack(serverPlayer.level().getEntity(id)));
            player.attack(entityHit.getEntity());
        } else if (hitResult.getType() == HitResult.Type.MISS) {
            missTime = 10;
            player.resetAttackStrengthTicker();
        }
        return false;
    }

    /**
     * Only item use is tried: unlike Minecraft, the crosshair target is never interacted with
     * first, and no right-click delay is set.
     */
    private void startUseItem() {
        for (InteractionHand hand : InteractionHand.values()) {
            if (NeoForge.EVENT_BUS.post(new InputEvent.InteractionKeyMappingTriggered(1, options.keyUse)).isCanceled()) return;
            var stack = player.getItemInHand(hand);
            if (stack.isEmpty()) continue;
            connection.sendVanilla(serverPlayer -> serverPlayer.getItemInHand(hand).getItem().use(serverPlayer.level(), serverPlayer, hand));
            if (stack.getItem().use(level, player, hand).consumesAction()) return;
        }
    }
}
