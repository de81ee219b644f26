// Stand-in for Minecraft 1.21.1 Entity: position, motion, look, removal; falls onto the flat world's ground.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public abstract class Entity {
    private static int nextId;
    private final EntityType<?> type;
    private Level level;
    private int id = ++nextId;
    protected UUID uuid = UUID.randomUUID();
    private Vec3 position = Vec3.ZERO, deltaMovement = Vec3.ZERO;
    private float yRot, xRot;
    private boolean noGravity, removed, onGround;
    public int tickCount;

    protected Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; }

    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    public void setLevel(Level level) { this.level = level; }
    public DamageSources damageSources() { return level.damageSources(); }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public UUID getUUID() { return uuid; }

    public Vec3 position() { return position; }
    public double getX() { return position.x; }
    public double getY() { return position.y; }
    public double getZ() { return position.z; }
    public void setPos(Vec3 pos) { position = pos; }
    public float getBbHeight() { return type.height; }
    public double getEyeY() { return getY() + type.eyeHeight; }
    public Vec3 getEyePosition() { return new Vec3(getX(), getEyeY(), getZ()); }
    public AABB getBoundingBox() { return new AABB(getX(), getY(), getZ(), getX(), getY() + type.height, getZ()).inflate(type.width / 2.0, 0.0, type.width / 2.0); }

    public float getYRot() { return yRot; }
    public float getXRot() { return xRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    public void setXRot(float xRot) { this.xRot = xRot; }
    public Vec3 getLookAngle() { return Vec3.directionFromRotation(xRot, yRot); }
    /**
     * Ignores partialTick and hitFluids; Minecraft interpolates the eye position by partialTick
     * and clips fluids when hitFluids is set.
     */
    public HitResult pick(double distance, float partialTick, boolean hitFluids) { return level.clip(getEyePosition(), getEyePosition().add(getLookAngle().scale(distance))); }

    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 motion) { deltaMovement = motion; }
    public void push(double x, double y, double z) { setDeltaMovement(deltaMovement.add(x, y, z)); }
    public boolean isNoGravity() { return noGravity; }
    public void setNoGravity(boolean noGravity) { this.noGravity = noGravity; }
    public boolean onGround() { return onGround; }

    public boolean isAlive() { return !removed; }
    public boolean isRemoved() { return removed; }
    /**
     * Minecraft records a removal reason; this only flags the entity and removes it from its
     * level.
     */
    public void discard() { removed = true; level.removeEntity(this); }
    public boolean isSpectator() { return false; }
    public boolean isPickable() { return false; }
    public boolean hurt(DamageSource source, float amount) { return false; }
    /**
     * Only counts ticks; Minecraft's baseTick also handles fire, fluids and portals.
     */
    public void tick() { tickCount++; }

    protected void move(double gravity, double drag) {
        position = position.add(deltaMovement);
        onGround = position.y <= 0.0 && deltaMovement.y <= 0.0;
        if (onGround) position = new Vec3(position.x, 0.0, position.z);
        Vec3 m = onGround ? deltaMovement.multiply(0.6, 0.0, 0.6) : deltaMovement.add(0.0, noGravity ? 0.0 : -gravity, 0.0);
        deltaMovement = m.scale(drag);
    }

}
