// Stand-in for Minecraft 1.21.1 PlayerList.
package net.minecraft.server.players;

import java.util.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.player.*;

public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();

    public PlayerList(MinecraftServer server) { this.server = server; }

    public List<ServerPlayer> getPlayers() { return players; }
    public ServerPlayer getPlayer(UUID uuid) { return players.stream().filter(p -> p.getUUID().equals(uuid)).findFirst().orElse(null); }

    public void placeNewPlayer(ServerPlayer player) {
        players.add(player);
        player.serverLevel().addFreshEntity(player);
    }

    public void remove(ServerPlayer player) {
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        player.discard();
        players.remove(player);
    }

    public ServerPlayer respawn(ServerPlayer old, boolean keepEverything) {
        players.remove(old);
        old.discard();
        // Always respawns in the overworld; Minecraft uses the player's respawn dimension when one
        // is set.
        ServerPlayer player = new ServerPlayer(server.overworld(), old.getUUID());
        player.setId(old.getId());
        player.connection = old.connection;
        player.connection.player = player;
        player.restoreFrom(old, keepEverything);
        NeoForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old));
        placeNewPlayer(player);
        player.connection.sendLogin();
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
        return player;
    }
}
