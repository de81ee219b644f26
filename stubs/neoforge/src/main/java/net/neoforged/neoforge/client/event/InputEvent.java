// Stand-in for NeoForge InputEvent.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.*;
import net.minecraft.world.*;
import net.neoforged.bus.api.*;

public abstract class InputEvent extends Event {
  public static class InteractionKeyMappingTriggered extends InputEvent implements ICancellableEvent {
    private final int button;
    private final KeyMapping keyMapping;
    private final InteractionHand hand;
    private boolean swingHand = true;

    public InteractionKeyMappingTriggered(int button, KeyMapping keyMapping, InteractionHand hand) { this.button = button; this.keyMapping = keyMapping; this.hand = hand; }

    public boolean isUseItem() { return button == 1; }
    public KeyMapping getKeyMapping() { return keyMapping; }
    public void setSwingHand(boolean swingHand) { this.swingHand = swingHand; }
    public boolean shouldSwingHand() { return swingHand; }
  }
}
