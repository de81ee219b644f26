// Stand-in for NeoForge PacketDistributor.
package net.neoforged.neoforge.network;

import net.minecraft.client.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;

public final class PacketDistributor {
  private PacketDistributor() {}

  public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
    ClientPacketListener connection = Minecraft.getInstance().getConnection();
    if (connection == null) throw new IllegalStateException("Cannot send serverbound payloads when not connected");
    connection.send(payload);
    for (CustomPacketPayload p : payloads) connection.send(p);
  }

  public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... payloads) {
    player.connection.send(payload);
    for (CustomPacketPayload p : payloads) player.connection.send(p);
  }

  public static void sendToPlayersTrackingEntityAndSelf(Entity entity, CustomPacketPayload payload, CustomPacketPayload... payloads) {
    for (ServerPlayer player : ((ServerLevel) entity.level()).players())
      if (player == entity || ServerLevel.isTracking(player, entity)) sendToPlayer(player, payload, payloads);
  }
}
