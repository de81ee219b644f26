/*
 * Implements the Dusk Return cooldown hook on LivingEntity, so networking code can cast a player
 * to DuskReturnCooldownAccess. It reads the Dusk Return effect from the player's main-hand item
 * and writes straight into the shadowed attack-strength counter.
 */
package io.github.belrovik.dweaver.mixin;

import io.github.belrovik.dweaver.access.DuskReturnCooldownAccess;
import io.github.belrovik.dweaver.enchantment.ModEnchantmentEffectComponents;
import io.github.belrovik.dweaver.enchantment.ModEnchantments;
import io.github.belrovik.dweaver.enchantment.effect.component.DuskReturnData;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(LivingEntity.class)
public abstract class LivingEntityMixin implements DuskReturnCooldownAccess {
    @Shadow
    protected int attackStrengthTicker;

    @Override
    public void d_weaver$applyDuskReturnCooldown(int enchantmentLevel) {
        LivingEntity livingEntity = (LivingEntity) (Object) this;
        if (!(livingEntity instanceof Player player))
            return;

        ModEnchantments.EffectInstance<DuskReturnData> duskReturn = ModEnchantments.getEffect(
                player.getMainHandItem(), ModEnchantmentEffectComponents.DUSK_RETURN.get()
        );

        // Without the effect on the held item, the counter is left alone even though a level was
        // passed in; the passed level, not the item's own level, drives the reduction. Example: a
        // delay of 12.5 ticks with a reduction of 0.4 gives floor(5.0) = 5 ticks already charged.
        if (duskReturn == null)
            return;

        // Pre-fills the attack charge so the next swing recovers faster
        this.attackStrengthTicker = Mth.floor(player.getCurrentItemAttackStrengthDelay() *
                duskReturn.effect().cooldownReduction(enchantmentLevel));
    }
}
