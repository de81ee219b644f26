// Stand-in for Minecraft 1.21.1 LocalPlayer.
package net.minecraft.client.player;

import java.util.*;
import net.minecraft.client.multiplayer.*;

public class LocalPlayer extends AbstractClientPlayer {
    public final ClientPacketListener connection;

    public LocalPlayer(ClientLevel level, UUID uuid, ClientPacketListener connection) {
        super(level, uuid);
        this.connection = connection;
    }
}
