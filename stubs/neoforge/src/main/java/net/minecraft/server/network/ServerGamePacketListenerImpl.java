// Stand-in for Minecraft 1.21.1 ServerGamePacketListenerImpl: the server end of the loopback; sends entity and inventory updates.
package net.minecraft.server.network;

import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.network.registration.*;

public class ServerGamePacketListenerImpl {
    public final Queue<Runnable> inbound = new ArrayDeque<>();
    public final List<CustomPacketPayload> sent = new ArrayList<>();
    public ServerPlayer player;
    public ClientPacketListener client;
    private final Map<Integer, Boolean> sentUsing = new HashMap<>();

    public ServerGamePacketListenerImpl(ServerPlayer player) { this.player = player; }

    public void send(CustomPacketPayload payload) {
        var receive = PayloadRegistrar.send(payload, false, sent);
        sendVanilla(() -> receive.accept(new PayloadRegistrar.Context(Minecraft.getInstance().player, Minecraft.getInstance().tasks)));
    }

    /**
     * With no client attached these updates are dropped; vanilla sends every packet over the
     * player's connection.
     */
    public void sendVanilla(Runnable clientAction) { if (client != null) client.inbound.add(clientAction); }

    public void sendLogin() {
        sentUsing.clear();
        ServerPlayer p = player;
        sendVanilla(() -> Minecraft.getInstance().joinLevel(p.level().dimension(), p.getId(), p.getUUID()));
    }

    public void sendEntityUpdates() {
        if (client == null) return;
        List<ClientPacketListener.EntityState> states = new ArrayList<>();
        for (Entity e : player.serverLevel().getAllEntities()) {
            if (e != player && !ServerLevel.isTracking(player, e)) continue;
            LivingEntity l = e instanceof LivingEntity living ? living : null;
            boolean using = l != null && l.isUsingItem();
            states.add(new ClientPacketListener.EntityState(e.getId(), e.getType(), e.getUUID(), e.position(), e.getYRot(), e.getXRot(), l == null ? 0 : l.getHealth(),
                    l == null ? null : l.getMainHandItem().copy(), Objects.equals(sentUsing.put(e.getId(), using), using) ? null : using, l == null ? null : l.getUsedItemHand(), e instanceof Player p ? p.gameMode() : null));
        }
        // Copies all 41 slots every call; vanilla's menu sync sends only slots that changed.
        ItemStack[] inventory = new ItemStack[41];
        for (int slot = 0; slot < 41; slot++) inventory[slot] = player.getInventory().getItem(slot).copy();
        sendVanilla(() -> client.handleEntityUpdates(states, inventory));
    }
}
