// Stand-in for Fabric API's ClientPlayNetworking: the client's receivers for custom payloads.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3244;
import net.minecraft.class_634;

public final class ClientPlayNetworking {
    private static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();

    public static boolean registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) { return RECEIVERS.putIfAbsent(channel, handler) == null; }
    public static Set<class_2960> channels() { return RECEIVERS.keySet(); }
    /**
     * Reads the local server registry, not the channels the connected server announced as Fabric
     * API does.
     */
    public static boolean canSend(class_2960 channel) { return ServerPlayNetworking.channels().contains(channel); }
    public static void send(class_2960 channel, class_2540 buf) { class_310.getInstance().connection.sendPacket(channel, buf); }

    public static void receive(class_634 handler, class_3244.Packet packet) {
        PlayChannelHandler receiver = RECEIVERS.get(packet.channel());
        // Runs the receiver on the calling thread, not on Netty's event loop.
        if (receiver != null) receiver.receive(class_310.getInstance(), handler, packet.buf(), handler);
    }

    public interface PlayChannelHandler {
        void receive(class_310 client, class_634 handler, class_2540 buf, PacketSender responseSender);
    }
}
