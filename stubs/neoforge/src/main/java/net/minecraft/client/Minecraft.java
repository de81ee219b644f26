// Stand-in for Minecraft 1.21.1 Minecraft (the client): tick, key handling, attack and use.
package net.minecraft.client;

import java.util.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.*;
import net.minecraft.client.renderer.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.*;
import standin.neoforge.*;

public class Minecraft {
  private static Minecraft instance;
  public final Options options = new Options();
  public final GameRenderer gameRenderer = new GameRenderer(this);
  public final Queue<Runnable> tasks = new ArrayDeque<>();
  public LocalPlayer player;
  public ClientLevel level;
  public HitResult hitResult;
  public Screen screen;
  protected int missTime;
  private ClientPacketListener connection;
  private RegistryAccess registryAccess;
  private boolean windowActive = true;

  public Minecraft() { instance = this; }

  public static Minecraft getInstance() { return instance; }
  public ClientPacketListener getConnection() { return connection; }
  public boolean isWindowActive() { return windowActive; }
  public void setWindowActive(boolean windowActive) { this.windowActive = windowActive; }
  public void setScreen(Screen screen) {
    this.screen = screen;
    if (screen != null) KeyMapping.releaseAll();
  }

  public void connect(ClientPacketListener connection, RegistryAccess registryAccess) { this.connection = connection; this.registryAccess = registryAccess; }

  public void joinLevel(ResourceKey<Level> dimension, int playerId, UUID uuid) {
    level = new ClientLevel(dimension, registryAccess);
    player = new LocalPlayer(level, uuid, connection);
    player.setId(playerId);
    level.addFreshEntity(player);
  }

  public void disconnect() {
    NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut(player));
    connection.disconnect();
    connection = null;
    player = null;
    level = null;
  }

  public void tick() {
    if (connection != null) Network.runAll(connection.inbound);
    Network.runAll(tasks);
    NeoForge.EVENT_BUS.post(new ClientTickEvent.Pre());
    if (missTime > 0) missTime--;
    if (player != null) {
      gameRenderer.pick();
      handleKeybinds();
      player.tick();
    }
    NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
  }

  private void handleKeybinds() {
    if (player.isUsingItem() && !options.keyUse.isDown()) {
      player.releaseUsingItem();
      connection.sendVanilla(serverPlayer -> serverPlayer.releaseUsingItem());
    }
    while (options.keyAttack.consumeClick()) if (!player.isUsingItem()) startAttack();
    while (options.keyUse.consumeClick()) if (!player.isUsingItem()) startUseItem();
  }

  private boolean startAttack() {
    if (missTime > 0) return false;
    if (hitResult == null) {
      missTime = 10;
      return false;
    }
    if (hitResult instanceof EntityHitResult entityHit) attackEntity(entityHit.getEntity());
    else if (hitResult.getType() == HitResult.Type.MISS) {
      missTime = 10;
      player.resetAttackStrengthTicker();
    }
    return false;
  }

  private void attackEntity(Entity target) {
    int id = target.getId();
    connection.sendVanilla(serverPlayer -> serverPlayer.attack(serverPlayer.level().getEntity(id)));
    player.attack(target);
  }

  private void startUseItem() {
    for (InteractionHand hand : InteractionHand.values()) {
      if (NeoForge.EVENT_BUS.post(new InputEvent.InteractionKeyMappingTriggered(1, options.keyUse, hand)).isCanceled()) return;
      ItemStack stack = player.getItemInHand(hand);
      if (stack.isEmpty()) continue;
      connection.sendVanilla(serverPlayer -> serverPlayer.getItemInHand(hand).getItem().use(serverPlayer.level(), serverPlayer, hand));
      if (stack.getItem().use(level, player, hand).getResult().consumesAction()) return;
    }
  }
}
