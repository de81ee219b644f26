// Stand-in for NeoForge EntityTravelToDimensionEvent.
package net.neoforged.neoforge.event.entity;

import net.minecraft.world.entity.*;
import net.neoforged.bus.api.*;

public class EntityTravelToDimensionEvent extends EntityEvent implements ICancellableEvent {
    /**
     * Carries no target dimension, unlike NeoForge's event.
     */
    public EntityTravelToDimensionEvent(Entity entity) { super(entity); }
}
