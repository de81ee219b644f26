// Stand-in for NeoForge EntityTravelToDimensionEvent.
package net.neoforged.neoforge.event.entity;

import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.neoforged.bus.api.*;

public class EntityTravelToDimensionEvent extends EntityEvent implements ICancellableEvent {
  private final ResourceKey<Level> dimension;

  public EntityTravelToDimensionEvent(Entity entity, ResourceKey<Level> dimension) { super(entity); this.dimension = dimension; }

}
