// Stand-in for Minecraft 1.21.1 DamageSources.
package net.minecraft.world.damagesource;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.entity.projectile.*;

public class DamageSources {
  private static final Map<ResourceKey<DamageType>, Holder<DamageType>> TYPES = new HashMap<>();

  static {
    for (ResourceKey<DamageType> key : new ResourceKey[] {DamageTypes.ARROW, DamageTypes.FIREBALL, DamageTypes.UNATTRIBUTED_FIREBALL, DamageTypes.WITHER_SKULL})
      type(key, DamageTypeTags.IS_PROJECTILE);
    type(DamageTypes.EXPLOSION, DamageTypeTags.IS_EXPLOSION);
    type(DamageTypes.PLAYER_EXPLOSION, DamageTypeTags.IS_EXPLOSION);
  }

  @SafeVarargs
  private static Holder<DamageType> type(ResourceKey<DamageType> key, TagKey<DamageType>... tags) {
    return TYPES.computeIfAbsent(key, k -> new Holder.Reference<>(k, new DamageType(k.location().getPath()), Set.of(tags)));
  }

  public DamageSource source(ResourceKey<DamageType> key, Entity direct, Entity causing) { return new DamageSource(type(key), direct, causing); }
  public DamageSource generic() { return source(DamageTypes.GENERIC, null, null); }
  public DamageSource fall() { return source(DamageTypes.FALL, null, null); }
  public DamageSource magic() { return source(DamageTypes.MAGIC, null, null); }
  public DamageSource indirectMagic(Entity direct, Entity causing) { return source(DamageTypes.INDIRECT_MAGIC, direct, causing); }
  public DamageSource mobAttack(LivingEntity mob) { return source(DamageTypes.MOB_ATTACK, mob, mob); }
  public DamageSource playerAttack(Player player) { return source(DamageTypes.PLAYER_ATTACK, player, player); }
  public DamageSource sting(LivingEntity mob) { return source(DamageTypes.STING, mob, mob); }
  public DamageSource sonicBoom(Entity attacker) { return source(DamageTypes.SONIC_BOOM, attacker, attacker); }
  public DamageSource arrow(AbstractArrow arrow, Entity owner) { return source(DamageTypes.ARROW, arrow, owner); }
  public DamageSource fireball(AbstractHurtingProjectile fireball, Entity owner) { return source(owner == null ? DamageTypes.UNATTRIBUTED_FIREBALL : DamageTypes.FIREBALL, fireball, owner); }
  public DamageSource witherSkull(WitherSkull skull, Entity owner) { return source(DamageTypes.WITHER_SKULL, skull, owner); }
  public DamageSource explosion(Entity direct, Entity causing) {
    return source(causing instanceof Player ? DamageTypes.PLAYER_EXPLOSION : DamageTypes.EXPLOSION, direct, causing);
  }
}
