// Stand-in for Minecraft 1.20.1 class_1796 (ItemCooldownManager).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1796 {
    private final Map<class_1792, Integer> remaining = new HashMap<>();

    public boolean method_7904(class_1792 item) { return remaining.containsKey(item); }
    public void method_7906(class_1792 item, int duration) {
        remaining.put(item, duration);
        onCooldownUpdate(item, duration);
    }

    // The server's manager tells the client (the game's cooldown packet).
    protected void onCooldownUpdate(class_1792 item, int duration) { }
    public int remaining(class_1792 item) { return remaining.getOrDefault(item, 0); }

    void update() {
        remaining.replaceAll((item, ticks) -> ticks - 1);
        // Expiry sends no update in this stub, while Minecraft's manager reports each removed
        // cooldown so the client clears it.
        remaining.values().removeIf(ticks -> ticks <= 0);
    }
}
