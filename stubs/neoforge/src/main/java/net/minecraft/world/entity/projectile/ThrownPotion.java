// Stand-in for Minecraft 1.21.1 ThrownPotion.
package net.minecraft.world.entity.projectile;

import java.util.*;
import net.minecraft.core.particles.*;
import net.minecraft.server.level.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class ThrownPotion extends Projectile {
  public final List<MobEffectInstance> effects = new ArrayList<>();

  public ThrownPotion(EntityType<? extends ThrownPotion> type, Level level) { super(type, level); }

  protected void moveProjectile() { move(0.05, 0.99); }

  protected void onHit(HitResult hitResult) {
    super.onHit(hitResult);
    ServerLevel level = (ServerLevel) level();
    level.sendParticles(ParticleTypes.SPLASH, getX(), getY(), getZ(), 20, 0.5, 0.5, 0.5, 0.1);
    for (LivingEntity target : level.getEntitiesOfClass(LivingEntity.class, getBoundingBox().inflate(4.0, 2.0, 4.0), LivingEntity::isAlive))
      for (MobEffectInstance effect : effects) target.addEffect(new MobEffectInstance(effect.getEffect(), effect.getDuration(), effect.getAmplifier()));
    discard();
  }
}
