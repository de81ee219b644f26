/*
 * Exposes Projectile's hitTargetOrDeflectSelf, so other code can run the vanilla hit-or-deflect
 * step on a projectile and read back the deflection it chose.
 */
package io.github.belrovik.dweaver.mixin;

import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileDeflection;
import net.minecraft.world.phys.HitResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(Projectile.class)
public interface ProjectileAccessor {
    @Invoker("hitTargetOrDeflectSelf")
    ProjectileDeflection d_weaver$invokeHitTargetOrDeflectSelf(HitResult hitResult);
}
