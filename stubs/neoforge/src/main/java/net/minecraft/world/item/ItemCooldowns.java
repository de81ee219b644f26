// Stand-in for Minecraft 1.21.1 ItemCooldowns.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.util.*;

public class ItemCooldowns {
  private final Map<Item, int[]> cooldowns = new HashMap<>();
  private int tickCount;

  public boolean isOnCooldown(Item item) { return getCooldownPercent(item, 0.0F) > 0.0F; }

  public float getCooldownPercent(Item item, float partialTick) {
    int[] c = cooldowns.get(item);
    return c == null ? 0.0F : Mth.clamp((c[1] - tickCount - partialTick) / (c[1] - c[0]), 0.0F, 1.0F);
  }

  public void tick() {
    tickCount++;
    cooldowns.values().removeIf(c -> c[1] <= tickCount);
  }

  public void addCooldown(Item item, int ticks) {
    cooldowns.put(item, new int[] {tickCount, tickCount + ticks});
    onCooldownStarted(item, ticks);
  }

  protected void onCooldownStarted(Item item, int ticks) {}
}
