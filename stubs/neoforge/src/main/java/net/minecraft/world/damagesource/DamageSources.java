// Stand-in for Minecraft 1.21.1 DamageSources.
package net.minecraft.world.damagesource;

import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.entity.projectile.*;
import static net.minecraft.world.damagesource.DamageTypes.*;

public class DamageSources {
    public DamageSource source(ResourceKey<DamageType> key, Entity direct, Entity causing) { return new DamageSource(key, direct, causing); }
    public DamageSource fall() { return source(FALL, null, null); }
    public DamageSource indirectMagic(Entity direct, Entity causing) { return source(INDIRECT_MAGIC, direct, causing); }
    public DamageSource mobAttack(LivingEntity mob) { return source(MOB_ATTACK, mob, mob); }
    public DamageSource playerAttack(Player player) { return source(PLAYER_ATTACK, player, player); }
    public DamageSource sonicBoom(Entity attacker) { return source(SONIC_BOOM, attacker, attacker); }
    public DamageSource arrow(AbstractArrow arrow, Entity owner) { return source(ARROW, arrow, owner); }
    /**
     * With a null owner, Minecraft makes the fireball its own causing entity; here getEntity()
     * gives null.
     */
    public DamageSource fireball(AbstractHurtingProjectile fireball, Entity owner) { return source(owner == null ? UNATTRIBUTED_FIREBALL : FIREBALL, fireball, owner); }
    public DamageSource witherSkull(WitherSkull skull, Entity owner) { return source(WITHER_SKULL, skull, owner); }
    public DamageSource explosion(Entity direct, Entity causing) { return source(causing instanceof Player ? PLAYER_EXPLOSION : EXPLOSION, direct, causing); }
}
