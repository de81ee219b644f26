// Stand-in for Minecraft 1.21.1 ServerGamePacketListenerImpl: a player's server end of the loopback; also sends the vanilla updates (entities, inventory).
package net.minecraft.server.network;

import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import standin.neoforge.*;

public class ServerGamePacketListenerImpl {
  public final Queue<Runnable> inbound = new ArrayDeque<>();
  public final List<CustomPacketPayload> sent = new ArrayList<>();
  public ServerPlayer player;
  public ClientPacketListener client;
  private final Map<Integer, Boolean> sentUsing = new HashMap<>();
  private final ItemStack[] sentInventory = new ItemStack[41];

  public ServerGamePacketListenerImpl(ServerPlayer player) { this.player = player; }

  public void send(CustomPacketPayload payload) {
    byte[] bytes = Network.encode(payload, false);
    sent.add(Network.decode(bytes, false));
    sendVanilla(() -> Network.receive(bytes, false, new Network.Context(Minecraft.getInstance().player, Minecraft.getInstance().tasks)));
  }

  public void sendVanilla(Runnable clientAction) { if (client != null) client.inbound.add(clientAction); }

  public void sendLogin() {
    sentUsing.clear();
    Arrays.fill(sentInventory, null);
    ServerPlayer p = player;
    sendVanilla(() -> Minecraft.getInstance().joinLevel(p.level().dimension(), p.getId(), p.getUUID()));
  }

  public void sendEntityUpdates() {
    if (client == null) return;
    List<ClientPacketListener.EntityState> states = new ArrayList<>();
    for (Entity e : player.serverLevel().getAllEntities()) {
      if (e != player && !ServerLevel.isTracking(player, e)) continue;
      LivingEntity living = e instanceof LivingEntity l ? l : null;
      Boolean using = living == null || Boolean.valueOf(living.isUsingItem()).equals(sentUsing.put(e.getId(), living.isUsingItem())) ? null : living.isUsingItem();
      states.add(new ClientPacketListener.EntityState(e.getId(), e.getType(), e.getUUID(), e.position(), e.getDeltaMovement(), e.getYRot(), e.getXRot(),
          living == null ? null : living.getHealth(), living == null ? null : living.getMainHandItem().copy(), using,
          living == null ? null : living.getUsedItemHand(), e instanceof Player p ? p.gameMode() : null));
    }
    Map<Integer, ItemStack> inventory = new HashMap<>();
    for (int slot = 0; slot < sentInventory.length; slot++) {
      ItemStack stack = player.getInventory().getItem(slot);
      if (sentInventory[slot] == null || !ItemStack.matches(stack, sentInventory[slot])) inventory.put(slot, sentInventory[slot] = stack.copy());
    }
    sendVanilla(() -> client.handleEntityUpdates(states, inventory));
  }
}
