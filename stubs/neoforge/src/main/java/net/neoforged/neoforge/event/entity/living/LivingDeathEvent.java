// Stand-in for NeoForge LivingDeathEvent.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.*;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.event.entity.*;

/**
 * Carries no DamageSource, unlike NeoForge's event.
 */
public class LivingDeathEvent extends EntityEvent implements ICancellableEvent {
    public LivingDeathEvent(LivingEntity entity) { super(entity); }

    public LivingEntity getEntity() { return (LivingEntity) super.getEntity(); }
}
