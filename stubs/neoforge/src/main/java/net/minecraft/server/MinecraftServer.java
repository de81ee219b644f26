// Stand-in for Minecraft 1.21.1 MinecraftServer.
package net.minecraft.server;

import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.server.players.*;
import net.minecraft.world.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.network.registration.*;

public class MinecraftServer {
    public final Queue<Runnable> tasks = new ArrayDeque<>();
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList(this);
    private int tickCount;
    public boolean pvp = true;
    public Difficulty difficulty = Difficulty.NORMAL;

    /**
     * Only the overworld and the nether exist here; Minecraft also loads the end.
     */
    public MinecraftServer() { for (ResourceKey<Level> key : List.of(Level.OVERWORLD, Level.NETHER)) levels.put(key, new ServerLevel(this, key)); }

    public void tickServer() {
        tickCount++;
        for (ServerPlayer player : new ArrayList<>(playerList.getPlayers())) PayloadRegistrar.runAll(player.connection.inbound);
        PayloadRegistrar.runAll(tasks);
        for (ServerLevel level : levels.values()) level.tick();
        for (ServerPlayer player : playerList.getPlayers()) player.connection.sendEntityUpdates();
    }

    public int getTickCount() { return tickCount; }
    public PlayerList getPlayerList() { return playerList; }
    public ServerLevel overworld() { return levels.get(Level.OVERWORLD); }
    public ServerLevel getLevel(ResourceKey<Level> key) { return levels.get(key); }
}
