// Stand-in for Minecraft 1.21.1 WitherSkull.
package net.minecraft.world.entity.projectile;

import net.minecraft.server.level.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class WitherSkull extends AbstractHurtingProjectile {
  public WitherSkull(EntityType<? extends WitherSkull> type, Level level) { super(type, level); }

  protected void onHit(HitResult hitResult) {
    super.onHit(hitResult);
    ((ServerLevel) level()).explode(this, getX(), getY(), getZ(), 1.0F);
    discard();
  }

  protected void onHitEntity(EntityHitResult hitResult) {
    if (hitResult.getEntity().hurt(damageSources().witherSkull(this, getOwner()), 8.0F) && hitResult.getEntity() instanceof LivingEntity living)
      living.addEffect(new MobEffectInstance(MobEffects.WITHER, 200, 1));
  }
}
