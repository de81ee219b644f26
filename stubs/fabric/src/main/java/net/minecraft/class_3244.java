// Stand-in for Minecraft 1.20.1 class_3244 (ServerPlayNetworkHandler, the server end of the loopback connection).
package net.minecraft;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.networking.v1.PacketSender;

public class class_3244 implements PacketSender {
    public final class_3222 player;
    private final class_634 client;
    // The channels the client announced; a remote one runs the same mods.
    public final Set<class_2960> channels = new HashSet<>(ClientPlayNetworking.channels());
    public final List<Packet> sent = new ArrayList<>();
    private boolean wasUsing;

    // A remote player (client null) has no client to run.
    public class_3244(class_3222 player, class_634 client) {
        this.player = player;
        this.client = client;
        if (client != null) client.server = this;
    }

    @Override
    public void sendPacket(class_2960 channel, class_2540 buf) {
        Packet packet = transmit(channel, buf);
        sent.add(packet);
        if (client != null) ClientPlayNetworking.receive(client, packet);
    }

    // AttackEntityCallback first: any result but pass cancels the attack.
    public void onAttack(int entityId) {
        class_1297 target = player.method_37908().getEntityById(entityId);
        if (target != null && AttackEntityCallback.EVENT.invoker().interact(player, player.method_37908(), class_1268.field_5808, target, null) == class_1269.field_5811) {
            player.method_7324(target);
        }
    }

    public void onUseItem(class_1268 hand) { player.method_5998(hand).use(player.method_37908(), player, hand); }

    // The tracked data (sent on change): a use the server ended ends here too.
    public void sendTrackedData() {
        if (client == null) return;
        class_746 local = client.client.field_1724;
        if (wasUsing && !player.method_6115()) local.method_6075();
        wasUsing = player.method_6115();
    }

    public void sendCooldown(class_1792 item, int duration) {
        if (client != null) client.client.field_1724.method_7357().method_7906(item, duration);
    }

    // Writes channel and payload as a frame of bytes and reads it back.
    public static Packet transmit(class_2960 channel, class_2540 payload) {
        class_2540 frame = new class_2540();
        frame.writeString(channel.toString());
        frame.writeBytes(payload);
        class_2540 wire = new class_2540(frame.readByteArray(frame.readableBytes()));
        return new Packet(class_2960.of(wire.readString()), wire.readByteArray(wire.readableBytes()));
    }

    public record Packet(class_2960 channel, byte[] payload) {
        public class_2540 buf() { return new class_2540(payload); }
    }
}
