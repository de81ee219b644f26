// Stand-in for Minecraft 1.21.1 LargeFireball.
package net.minecraft.world.entity.projectile;

import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class LargeFireball extends AbstractHurtingProjectile {
    public LargeFireball(EntityType<? extends LargeFireball> type, Level level) { super(type, level); }

    /**
     * The explosion power is fixed at 1 here, while Minecraft uses the fireball's explosionPower
     * field, which can be set.
     */
    protected void onHit(HitResult hitResult) {
        if (hitResult instanceof EntityHitResult hit) hit.getEntity().hurt(damageSources().fireball(this, getOwner()), 6.0F);
        ((ServerLevel) level()).explode(this, getX(), getY(), getZ(), 1.0F);
        discard();
    }
}
