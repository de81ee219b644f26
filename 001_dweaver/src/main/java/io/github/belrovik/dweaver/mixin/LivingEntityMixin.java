/*
 * Adds DuskReturnCooldownAccess to class_1309 so that callers can overwrite the shadowed
 * field_6273 for players. The new value is method_7279 scaled by
 * DuskReturnEnchantment.getCooldownReduction for the given level.
 */
package io.github.belrovik.dweaver.mixin;

import io.github.belrovik.dweaver.access.DuskReturnCooldownAccess;
import io.github.belrovik.dweaver.enchantment.DuskReturnEnchantment;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_3532;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_1309.class)
public abstract class LivingEntityMixin implements DuskReturnCooldownAccess {
    @Shadow
    private int field_6273;

    @Override
    public void d_weaver$applyDuskReturnCooldown(int enchantmentLevel) {
        class_1309 livingEntity = (class_1309) (Object) this;
        // Entities that are not class_1657 keep field_6273 unchanged.
        if (!(livingEntity instanceof class_1657 player)) {
            return;
        }

        float cooldownMultiplier = DuskReturnEnchantment.getCooldownReduction(enchantmentLevel);
        // For example, method_7279 giving 20.0 with a multiplier of 0.5 stores method_15375(10.0).
        this.field_6273 = class_3532.method_15375(player.method_7279() * cooldownMultiplier);
    }
}
