// Stand-in for Minecraft 1.21.1 KeyMapping.
package net.minecraft.client;

import com.mojang.blaze3d.platform.*;
import java.util.*;
import net.neoforged.neoforge.client.settings.*;

public class KeyMapping {
  private static final List<KeyMapping> ALL = new ArrayList<>();
  private final String name, category;
  private final KeyConflictContext keyConflictContext;
  private final InputConstants.Key key;
  private boolean isDown;
  private int clickCount;

  public KeyMapping(String name, KeyConflictContext keyConflictContext, InputConstants.Type type, int keyCode, String category) {
    this.name = name; this.keyConflictContext = keyConflictContext; this.key = type.getOrCreate(keyCode); this.category = category;
    ALL.add(this);
  }

  public static void click(InputConstants.Key key) { for (KeyMapping m : ALL) if (m.key.equals(key) && m.keyConflictContext.isActive()) m.clickCount++; }
  public static void set(InputConstants.Key key, boolean down) { for (KeyMapping m : ALL) if (m.key.equals(key)) m.setDown(down && m.keyConflictContext.isActive()); }

  public static void releaseAll() { for (KeyMapping m : ALL) m.setDown(false); }

  public InputConstants.Key getKey() { return key; }
  public boolean isDown() { return isDown; }
  public void setDown(boolean down) { isDown = down; }

  public boolean consumeClick() {
    if (clickCount == 0) return false;
    clickCount--;
    return true;
  }

  public boolean same(KeyMapping other) {
    return key.equals(other.key) && (keyConflictContext.conflicts(other.keyConflictContext) || other.keyConflictContext.conflicts(keyConflictContext));
  }

  public String toString() { return name + " (" + key.getType() + " " + key.getValue() + ", " + keyConflictContext + ")"; }
}
