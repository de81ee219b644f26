// Stand-in for NeoForge ClientPlayerNetworkEvent.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.*;

public abstract class ClientPlayerNetworkEvent extends Event {
    /**
     * Carries no player, game mode or connection, unlike NeoForge's event.
     */
    public static class LoggingOut extends ClientPlayerNetworkEvent {}
}
