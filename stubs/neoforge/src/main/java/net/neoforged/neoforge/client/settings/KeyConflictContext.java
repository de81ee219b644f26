// Stand-in for NeoForge KeyConflictContext.
package net.neoforged.neoforge.client.settings;

import net.minecraft.client.*;

public enum KeyConflictContext {
  UNIVERSAL, GUI, IN_GAME;

  public boolean isActive() {
    return switch (this) {
      case UNIVERSAL -> true;
      case GUI -> Minecraft.getInstance().screen != null;
      case IN_GAME -> Minecraft.getInstance().screen == null;
    };
  }

  public boolean conflicts(KeyConflictContext other) { return this == UNIVERSAL || other == UNIVERSAL || this == other; }
}
