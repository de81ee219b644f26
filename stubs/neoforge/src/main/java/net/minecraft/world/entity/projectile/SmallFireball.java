// Stand-in for Minecraft 1.21.1 SmallFireball.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class SmallFireball extends AbstractHurtingProjectile {
    public SmallFireball(EntityType<? extends SmallFireball> type, Level level) { super(type, level); }

    protected void onHit(HitResult hitResult) {
        // Sets nothing alight, unlike the game's small fireball.
        if (hitResult instanceof EntityHitResult hit) hit.getEntity().hurt(damageSources().fireball(this, getOwner()), 5.0F);
        discard();
    }
}
