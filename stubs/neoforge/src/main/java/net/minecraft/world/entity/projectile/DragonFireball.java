// Stand-in for Minecraft 1.21.1 DragonFireball.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.particles.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class DragonFireball extends AbstractHurtingProjectile {
  public DragonFireball(EntityType<? extends DragonFireball> type, Level level) { super(type, level); }

  protected void onHit(HitResult hitResult) {
    super.onHit(hitResult);
    if (hitResult instanceof EntityHitResult entityHit && entityHit.getEntity() == getOwner()) return;
    ((ServerLevel) level()).sendParticles(ParticleTypes.DRAGON_BREATH, getX(), getY(), getZ(), 200, 3.0, 0.5, 3.0, 0.0);
    discard();
  }
}
