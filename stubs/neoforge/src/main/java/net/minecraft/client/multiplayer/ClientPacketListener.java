// Stand-in for Minecraft 1.21.1 ClientPacketListener: the client end of the loopback; keeps the client's entity copies.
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
import net.neoforged.neoforge.network.registration.*;

/**
 * Unlike Minecraft's listener, this one encodes no network packets: each send queues a lambda on
 * the server listener's inbound queue, which runs against the server player when that queue is
 * drained.
 */
public class ClientPacketListener {
    public final Queue<Runnable> inbound = new ArrayDeque<>();
    public final List<CustomPacketPayload> sent = new ArrayList<>();
    private final ServerGamePacketListenerImpl server;

    public record EntityState(int id, EntityType<?> type, UUID uuid, Vec3 position, float yRot, float xRot, float health,
            ItemStack mainHand, Boolean using, InteractionHand usedHand, GameType gameMode) {}

    public ClientPacketListener(ServerGamePacketListenerImpl server) { this.server = server; server.client = this; }

    public void send(CustomPacketPayload payload) {
        var receive = PayloadRegistrar.send(payload, true, sent);
        sendVanilla(player -> receive.accept(new PayloadRegistrar.Context(player, player.getServer().tasks)));
    }

    public void sendVanilla(Consumer<ServerPlayer> serverAction) { server.inbound.add(() -> serverAction.accept(server.player)); }

    public void disconnect() {
        server.client = null;
        sendVanilla(player -> player.getServer().getPlayerList().remove(player));
    }

    public void handleEntityUpdates(List<EntityState> states, ItemStack[] inventory) {
        ClientLevel level = Minecraft.getInstance().level;
        LocalPlayer local = Minecraft.getInstance().player;
        for (int slot = 0; slot < 41; slot++) local.getInventory().setItem(slot, inventory[slot]);
        Set<Integer> seen = new HashSet<>();
        for (EntityState s : states) {
            seen.add(s.id());
            Entity e = level.getEntity(s.id());
            if (e == null) {
                e = s.type() == EntityType.PLAYER ? new AbstractClientPlayer(level, s.uuid()) {} : s.type().create(level);
                e.setId(s.id());
                level.addFreshEntity(e);
            }
            e.setPos(s.position());
            e.setYRot(s.yRot());
            e.setXRot(s.xRot());
            if (e instanceof Player p) p.setGameMode(s.gameMode());
            if (e instanceof Player p && p != local) p.getInventory().setItem(p.getInventory().selected, s.mainHand());
            if (!(e instanceof LivingEntity living)) continue;
            living.setHealth(s.health());
            if (Boolean.TRUE.equals(s.using())) living.startUsingItem(s.usedHand());
            if (Boolean.FALSE.equals(s.using())) living.stopUsingItem();
        }
        for (Entity e : level.getAllEntities()) if (!seen.contains(e.getId())) level.removeEntity(e);
    }
}
