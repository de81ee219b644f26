// Stand-in for Minecraft 1.21.1 MinecraftServer.
package net.minecraft.server;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.server.players.*;
import net.minecraft.world.*;
import net.minecraft.world.level.*;
import standin.neoforge.*;

public class MinecraftServer {
  public final Queue<Runnable> tasks = new ArrayDeque<>();
  private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
  private final PlayerList playerList = new PlayerList(this);
  private final RegistryAccess registryAccess;
  private int tickCount;
  private boolean pvp = true;
  private Difficulty difficulty = Difficulty.NORMAL;

  public MinecraftServer(RegistryAccess registryAccess) {
    this.registryAccess = registryAccess;
    for (ResourceKey<Level> key : List.of(Level.OVERWORLD, Level.NETHER)) levels.put(key, new ServerLevel(this, key, registryAccess));
  }

  public void tickServer() {
    tickCount++;
    for (ServerPlayer player : new ArrayList<>(playerList.getPlayers())) Network.runAll(player.connection.inbound);
    Network.runAll(tasks);
    for (ServerLevel level : levels.values()) level.tick();
    for (ServerPlayer player : playerList.getPlayers()) player.connection.sendEntityUpdates();
  }

  public int getTickCount() { return tickCount; }
  public PlayerList getPlayerList() { return playerList; }
  public RegistryAccess registryAccess() { return registryAccess; }
  public ServerLevel overworld() { return levels.get(Level.OVERWORLD); }
  public ServerLevel getLevel(ResourceKey<Level> key) { return levels.get(key); }
  public boolean isPvpAllowed() { return pvp; }
  public void setPvpAllowed(boolean pvp) { this.pvp = pvp; }
  public Difficulty getDifficulty() { return difficulty; }
  public void setDifficulty(Difficulty difficulty) { this.difficulty = difficulty; }
}
