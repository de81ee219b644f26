// Stand-in for Minecraft 1.21.1 AbstractClientPlayer.
package net.minecraft.client.player;

import java.util.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.world.entity.player.*;

public abstract class AbstractClientPlayer extends Player {
    protected AbstractClientPlayer(ClientLevel level, UUID uuid) { super(level, uuid); }
}
