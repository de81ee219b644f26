// Stand-in for Minecraft 1.21.1 KeyMapping.
package net.minecraft.client;

import com.mojang.blaze3d.platform.*;
import java.util.*;
import net.neoforged.neoforge.client.settings.*;

public class KeyMapping {
    private static final List<KeyMapping> ALL = new ArrayList<>();
    private final String name;
    private final KeyConflictContext keyConflictContext;
    private final InputConstants.Type type;
    private final int keyCode;
    private boolean isDown;
    private int clickCount;

    /**
     * The category argument is dropped; Minecraft's KeyMapping stores it and returns it from
     * getCategory.
     */
    public KeyMapping(String name, KeyConflictContext keyConflictContext, InputConstants.Type type, int keyCode, String category) {
        this.name = name; this.keyConflictContext = keyConflictContext; this.type = type; this.keyCode = keyCode;
        ALL.add(this);
    }

    public static void set(InputConstants.Type type, int keyCode, boolean down) {
        for (KeyMapping m : ALL) if (m.type == type && m.keyCode == keyCode && (m.isDown = down && m.keyConflictContext.isActive())) m.clickCount++;
    }
    public static void releaseAll() { for (KeyMapping m : ALL) m.isDown = false; }

    public boolean isDown() { return isDown; }
    public boolean consumeClick() { return clickCount > 0 && clickCount-- > 0; }
    // Same key (the only context, in game, conflicts with itself).
    public boolean same(KeyMapping other) { return type == other.type && keyCode == other.keyCode; }
    public String toString() { return name + " (" + type + " " + keyCode + ", " + keyConflictContext + ")"; }
}
