// Stand-in for NeoForge KeyConflictContext.
package net.neoforged.neoforge.client.settings;

import net.minecraft.client.*;

public enum KeyConflictContext {
    IN_GAME;

    public boolean isActive() { return Minecraft.getInstance().screen == null; }
}
