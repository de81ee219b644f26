// Stand-in for Minecraft 1.21.1 Projectile: moves, and hits the ground or the first entity on its way.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public abstract class Projectile extends Entity {
    private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }

    public Entity getOwner() { return owner; }
    public void setOwner(Entity owner) { this.owner = owner; }

    public void tick() {
        super.tick();
        Vec3 from = position(), to = from.add(getDeltaMovement());
        HitResult hit = level().clip(from, to);
        if (hit.getType() != HitResult.Type.MISS) to = hit.getLocation();
        EntityHitResult entityHit = ProjectileUtil.getEntityHitResult(this, from, to, getBoundingBox().expandTowards(to.subtract(from)).inflate(1.0),
                e -> e instanceof LivingEntity && e.isAlive() && !e.isSpectator() && e != owner, from.distanceToSqr(to));
        if (entityHit != null) hit = entityHit;
        if (hit.getType() != HitResult.Type.MISS && !level().isClientSide()) hitTargetOrDeflectSelf(hit);
        if (!isRemoved()) moveProjectile();
    }

    protected void moveProjectile() { move(0.05, 0.99); }

    /**
     * Posts no ProjectileImpactEvent, unlike the game.
     */
    protected ProjectileDeflection hitTargetOrDeflectSelf(HitResult hitResult) {
        onHit(hitResult);
        return ProjectileDeflection.NONE;
    }

    protected void onHit(HitResult hitResult) {
        if (hitResult instanceof EntityHitResult entityHit) onHitEntity(entityHit);
        else onHitBlock(hitResult);
    }

    protected void onHitEntity(EntityHitResult hitResult) {}

    protected void onHitBlock(HitResult hitResult) {}
}
