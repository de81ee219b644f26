// Stand-in for Minecraft 1.21.1 DragonFireball: gone where it lands (no breath cloud).
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class DragonFireball extends AbstractHurtingProjectile {
    public DragonFireball(EntityType<? extends DragonFireball> type, Level level) { super(type, level); }

    protected void onHit(HitResult hitResult) { discard(); }
}
