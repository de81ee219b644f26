// Stand-in for Minecraft 1.21.1 WitherSkull (no wither effect).
package net.minecraft.world.entity.projectile;

import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class WitherSkull extends AbstractHurtingProjectile {
    public WitherSkull(EntityType<? extends WitherSkull> type, Level level) { super(type, level); }

    protected void onHit(HitResult hitResult) {
        // Always 8 damage; the game deals 5 when the owner is not living.
        if (hitResult instanceof EntityHitResult hit) hit.getEntity().hurt(damageSources().witherSkull(this, getOwner()), 8.0F);
        ((ServerLevel) level()).explode(this, getX(), getY(), getZ(), 1.0F);
        discard();
    }
}
