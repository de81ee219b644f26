// Stand-in for Minecraft 1.21.1 AbstractHurtingProjectile: flies straight, speeding up, without gravity.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public abstract class AbstractHurtingProjectile extends Projectile {
    protected AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, Level level) {
        super(type, level);
        setNoGravity(true);
    }

    public boolean isPickable() { return true; }

    protected void moveProjectile() {
        Vec3 motion = getDeltaMovement();
        setPos(position().add(motion));
        // Drag stays 0.95 in water too, where the game uses 0.8.
        setDeltaMovement(motion.add(motion.normalize().scale(0.1)).scale(0.95));
    }
}
