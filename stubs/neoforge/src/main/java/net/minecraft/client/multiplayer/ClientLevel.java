// Stand-in for Minecraft 1.21.1 ClientLevel.
package net.minecraft.client.multiplayer;

import net.minecraft.resources.*;
import net.minecraft.world.level.*;

public class ClientLevel extends Level {
    public ClientLevel(ResourceKey<Level> dimension) { super(dimension); }

    public boolean isClientSide() { return true; }
}
