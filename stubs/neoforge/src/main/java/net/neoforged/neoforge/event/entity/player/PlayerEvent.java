// Stand-in for NeoForge PlayerEvent.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.resources.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.event.entity.living.*;

public abstract class PlayerEvent extends LivingEvent {
  protected PlayerEvent(Player player) { super(player); }

  public Player getEntity() { return (Player) super.getEntity(); }

  public static class PlayerLoggedOutEvent extends PlayerEvent {
    public PlayerLoggedOutEvent(Player player) { super(player); }
  }

  public static class PlayerRespawnEvent extends PlayerEvent {
    private final boolean endConquered;

    public PlayerRespawnEvent(Player player, boolean endConquered) { super(player); this.endConquered = endConquered; }

  }

  public static class Clone extends PlayerEvent {
    private final Player original;
    private final boolean wasDeath;

    public Clone(Player player, Player original, boolean wasDeath) { super(player); this.original = original; this.wasDeath = wasDeath; }

    public Player getOriginal() { return original; }
  }

  public static class PlayerChangedDimensionEvent extends PlayerEvent {
    private final ResourceKey<Level> from, to;

    public PlayerChangedDimensionEvent(Player player, ResourceKey<Level> from, ResourceKey<Level> to) { super(player); this.from = from; this.to = to; }

  }
}
