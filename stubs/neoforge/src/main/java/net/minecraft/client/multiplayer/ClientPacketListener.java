// Stand-in for Minecraft 1.21.1 ClientPacketListener: the client end of the loopback; applies the server's entity updates to the client's copies.
package net.minecraft.client.multiplayer;

import java.util.*;
import java.util.function.*;
import net.minecraft.client.*;
import net.minecraft.client.player.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.server.level.*;
import net.minecraft.server.network.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import standin.neoforge.*;

public class ClientPacketListener {
  public final Queue<Runnable> inbound = new ArrayDeque<>();
  public final List<CustomPacketPayload> sent = new ArrayList<>();
  private final ServerGamePacketListenerImpl server;

  public record EntityState(int id, EntityType<?> type, UUID uuid, Vec3 position, Vec3 motion, float yRot, float xRot, Float health,
      ItemStack mainHand, Boolean using, InteractionHand usedHand, GameType gameMode) {}

  public ClientPacketListener(ServerGamePacketListenerImpl server) { this.server = server; server.client = this; }

  public void send(CustomPacketPayload payload) {
    byte[] bytes = Network.encode(payload, true);
    sent.add(Network.decode(bytes, true));
    sendVanilla(player -> Network.receive(bytes, true, new Network.Context(player, player.getServer().tasks)));
  }

  public void sendVanilla(Consumer<ServerPlayer> serverAction) { server.inbound.add(() -> serverAction.accept(server.player)); }

  public void disconnect() {
    server.client = null;
    sendVanilla(player -> player.getServer().getPlayerList().remove(player));
  }

  public void handleEntityUpdates(List<EntityState> states, Map<Integer, ItemStack> inventory) {
    ClientLevel level = Minecraft.getInstance().level;
    LocalPlayer local = Minecraft.getInstance().player;
    inventory.forEach(local.getInventory()::setItem);
    Set<Integer> seen = new HashSet<>();
    for (EntityState s : states) {
      seen.add(s.id());
      Entity e = level.getEntity(s.id());
      if (e == null) {
        e = s.type() == EntityType.PLAYER ? new RemotePlayer(level, s.uuid()) : s.type().create(level);
        e.setId(s.id());
        level.addFreshEntity(e);
      }
      e.setPos(s.position());
      e.setDeltaMovement(s.motion());
      e.setYRot(s.yRot());
      e.setXRot(s.xRot());
      if (e instanceof Player p) p.setGameMode(s.gameMode());
      if (!(e instanceof LivingEntity living)) continue;
      living.setHealth(s.health());
      if (living != local) living.setItemInHand(InteractionHand.MAIN_HAND, s.mainHand());
      if (Boolean.TRUE.equals(s.using())) living.startUsingItem(s.usedHand());
      if (Boolean.FALSE.equals(s.using())) living.stopUsingItem();
    }
    for (Entity e : level.getAllEntities()) if (!seen.contains(e.getId())) level.removeEntity(e);
  }
}
