// Stand-in for Minecraft 1.21.1 ItemCooldowns.
package net.minecraft.world.item;

import java.util.*;

public class ItemCooldowns {
    private final Map<Item, Integer> ends = new HashMap<>();
    private int tickCount;

    public boolean isOnCooldown(Item item) { return ends.containsKey(item); }

    public void tick() {
        tickCount++;
        // Expired entries go with no onCooldownEnded call, unlike the game.
        ends.values().removeIf(end -> end <= tickCount);
    }

    public void addCooldown(Item item, int ticks) {
        ends.put(item, tickCount + ticks);
        onCooldownStarted(item, ticks);
    }

    protected void onCooldownStarted(Item item, int ticks) {}
}
