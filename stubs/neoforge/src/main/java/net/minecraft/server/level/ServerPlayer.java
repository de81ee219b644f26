// Stand-in for Minecraft 1.21.1 ServerPlayer.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.client.*;
import net.minecraft.server.*;
import net.minecraft.server.network.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.*;
import net.neoforged.neoforge.event.entity.player.*;

public class ServerPlayer extends Player {
    public ServerGamePacketListenerImpl connection;

    public ServerPlayer(ServerLevel level, UUID uuid) { super(level, uuid); }

    public MinecraftServer getServer() { return serverLevel().server; }
    public ServerLevel serverLevel() { return (ServerLevel) level(); }
    protected ItemCooldowns createItemCooldowns() {
        return new ItemCooldowns() {
            protected void onCooldownStarted(Item item, int ticks) { connection.sendVanilla(() -> Minecraft.getInstance().player.getCooldowns().addCooldown(item, ticks)); }
        };
    }
    /**
     * Ignores teams; Minecraft also applies the team friendly-fire check.
     */
    public boolean canHarmPlayer(Player other) { return getServer().pvp; }

    public void restoreFrom(ServerPlayer old, boolean keepEverything) {
        setGameMode(old.gameMode());
        // Copies the inventory only when keepEverything is set; Minecraft also copies it under the
        // keepInventory game rule.
        if (keepEverything) for (int slot = 0; slot < 41; slot++) getInventory().setItem(slot, old.getInventory().getItem(slot));
        getInventory().selected = old.getInventory().selected;
    }

    public ServerPlayer changeDimension(ServerLevel destination) {
        if (NeoForge.EVENT_BUS.post(new EntityTravelToDimensionEvent(this)).isCanceled()) return null;
        ServerLevel origin = serverLevel();
        origin.removeEntity(this);
        setLevel(destination);
        destination.addFreshEntity(this);
        connection.sendLogin();
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this));
        return this;
    }
}
