// Stand-in for Minecraft 1.21.1 AbstractArrow.
package net.minecraft.world.entity.projectile;

import net.minecraft.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public abstract class AbstractArrow extends Projectile {
  private double baseDamage = 2.0;
  private boolean inGround;

  protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) { super(type, level); }


  public void tick() { if (!inGround) super.tick(); }

  protected void moveProjectile() { move(0.05, 0.99); }

  protected void onHitEntity(EntityHitResult hitResult) {
    Entity target = hitResult.getEntity();
    Entity owner = getOwner();
    int damage = Mth.ceil(Mth.clamp(getDeltaMovement().length() * baseDamage, 0.0, Integer.MAX_VALUE));
    if (target.hurt(damageSources().arrow(this, owner == null ? this : owner), damage)) discard();
    else setDeltaMovement(getDeltaMovement().scale(-0.1));
  }

  protected void onHitBlock(BlockHitResult hitResult) {
    setPos(hitResult.getLocation());
    setDeltaMovement(Vec3.ZERO);
    inGround = true;
  }
}
