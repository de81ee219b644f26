// Stand-in for Minecraft 1.21.1 RemotePlayer.
package net.minecraft.client.player;

import java.util.*;
import net.minecraft.client.multiplayer.*;

public class RemotePlayer extends AbstractClientPlayer {
  public RemotePlayer(ClientLevel level, UUID uuid) { super(level, uuid); }
}
