// Stand-in for Minecraft 1.20.1 class_634 (ClientPlayNetworkHandler, the client end of the loopback connection).
package net.minecraft;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;

public class class_634 implements PacketSender {
    final class_310 client;
    class_3244 server;

    public class_634(class_310 client) { this.client = client; }

    @Override
    public void sendPacket(class_2960 channel, class_2540 buf) { ServerPlayNetworking.receive(server, class_3244.transmit(channel, buf)); }

    /**
     * A direct call here; the game sends an interaction packet from the interaction manager.
     */
    public void attack(class_1297 target) { server.onAttack(target.method_5628()); }
    public void useItem(class_1268 hand) { server.onUseItem(hand); }
}
