// Stand-in for Minecraft 1.21.1 ClientLevel.
package net.minecraft.client.multiplayer;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.*;

public class ClientLevel extends Level {
  public ClientLevel(ResourceKey<Level> dimension, RegistryAccess registryAccess) { super(dimension, registryAccess); }

  public boolean isClientSide() { return true; }
}
