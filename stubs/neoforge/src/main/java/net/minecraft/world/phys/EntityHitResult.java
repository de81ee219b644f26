// Stand-in for Minecraft 1.21.1 EntityHitResult.
package net.minecraft.world.phys;

import net.minecraft.world.entity.*;

public class EntityHitResult extends HitResult {
    private final Entity entity;

    public EntityHitResult(Entity entity, Vec3 location) { super(location, Type.ENTITY); this.entity = entity; }

    public Entity getEntity() { return entity; }
}
