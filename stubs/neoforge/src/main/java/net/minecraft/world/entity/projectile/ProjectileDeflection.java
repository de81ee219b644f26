// Stand-in for Minecraft 1.21.1 ProjectileDeflection.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.*;

public interface ProjectileDeflection {
    ProjectileDeflection NONE = (projectile, entity) -> {};

    /**
     * The game's method also takes a RandomSource.
     */
    void deflect(Projectile projectile, Entity entity);
}
