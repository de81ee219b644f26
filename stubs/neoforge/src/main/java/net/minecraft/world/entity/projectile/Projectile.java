// Stand-in for Minecraft 1.21.1 Projectile.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public abstract class Projectile extends Entity {
  private Entity owner;
  private boolean leftOwner;

  protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }

  public Entity getOwner() { return owner; }
  public void setOwner(Entity owner) { this.owner = owner; }

  public void shoot(Vec3 direction, float velocity) { setDeltaMovement(direction.normalize().scale(velocity)); }

  protected boolean canHitEntity(Entity target) {
    return target instanceof LivingEntity && target.isAlive() && !target.isSpectator() && (leftOwner || target != owner);
  }

  public void tick() {
    super.tick();
    if (!leftOwner) leftOwner = owner == null || !owner.getBoundingBox().inflate(1.0).intersects(getBoundingBox().expandTowards(getDeltaMovement()));
    Vec3 from = position(), to = from.add(getDeltaMovement());
    HitResult hit = level().clip(from, to);
    if (hit.getType() != HitResult.Type.MISS) to = hit.getLocation();
    EntityHitResult entityHit = ProjectileUtil.getEntityHitResult(this, from, to, getBoundingBox().expandTowards(to.subtract(from)).inflate(1.0),
        this::canHitEntity, from.distanceToSqr(to));
    if (entityHit != null) hit = entityHit;
    if (hit.getType() != HitResult.Type.MISS && !level().isClientSide()) hitTargetOrDeflectSelf(hit);
    if (!isRemoved()) moveProjectile();
  }

  protected abstract void moveProjectile();

  protected ProjectileDeflection hitTargetOrDeflectSelf(HitResult hitResult) {
    onHit(hitResult);
    return ProjectileDeflection.NONE;
  }

  protected void onHit(HitResult hitResult) {
    if (hitResult instanceof EntityHitResult entityHit) onHitEntity(entityHit);
    else if (hitResult instanceof BlockHitResult blockHit) onHitBlock(blockHit);
  }

  protected void onHitEntity(EntityHitResult hitResult) {}

  protected void onHitBlock(BlockHitResult hitResult) {}
}
