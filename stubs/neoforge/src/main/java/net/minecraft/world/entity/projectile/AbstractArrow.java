// Stand-in for Minecraft 1.21.1 AbstractArrow.
package net.minecraft.world.entity.projectile;

import net.minecraft.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public abstract class AbstractArrow extends Projectile {
    private boolean inGround;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) { super(type, level); }

    /**
     * Once in the ground nothing runs, so it never despawns as the game's arrow does.
     */
    public void tick() { if (!inGround) super.tick(); }

    // 2 damage per unit of speed; an arrow whose hit fails bounces back.
    protected void onHitEntity(EntityHitResult hitResult) {
        Entity owner = getOwner();
        if (hitResult.getEntity().hurt(damageSources().arrow(this, owner == null ? this : owner), Mth.ceil(getDeltaMovement().length() * 2.0))) discard();
        else setDeltaMovement(getDeltaMovement().scale(-0.1));
    }

    protected void onHitBlock(HitResult hitResult) {
        setPos(hitResult.getLocation());
        setDeltaMovement(Vec3.ZERO);
        inGround = true;
    }
}
