// Stand-in for Fabric API's ServerPlayNetworking: the server's receivers for custom payloads.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
    private static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();

    public static boolean registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) { return RECEIVERS.putIfAbsent(channel, handler) == null; }
    public static Set<class_2960> channels() { return RECEIVERS.keySet(); }
    public static boolean canSend(class_3222 player, class_2960 channel) { return player.networkHandler.channels.contains(channel); }
    public static void send(class_3222 player, class_2960 channel, class_2540 buf) { player.networkHandler.sendPacket(channel, buf); }

    public static void receive(class_3244 handler, class_3244.Packet packet) {
        PlayChannelHandler receiver = RECEIVERS.get(packet.channel());
        // Runs the receiver on the calling thread, not on Netty's event loop as in Fabric API.
        if (receiver != null) receiver.receive(handler.player.server, handler.player, handler, packet.buf(), handler);
    }

    public interface PlayChannelHandler {
        void receive(MinecraftServer server, class_3222 player, class_3244 handler, class_2540 buf, PacketSender responseSender);
    }
}
