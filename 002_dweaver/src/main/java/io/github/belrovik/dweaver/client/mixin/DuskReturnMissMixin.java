/*
 * Injected into Minecraft.startAttack right after the player's attack strength ticker is reset.
 * When the attack hits nothing and the main-hand weapon has the dusk return effect, it scales the
 * client's miss delay by that effect's multiplier and notifies the server.
 */
package io.github.belrovik.dweaver.client.mixin;

import io.github.belrovik.dweaver.enchantment.ModEnchantmentEffectComponents;
import io.github.belrovik.dweaver.enchantment.ModEnchantments;
import io.github.belrovik.dweaver.enchantment.effect.component.DuskReturnData;
import io.github.belrovik.dweaver.item.custom.DWeaverItem;
import io.github.belrovik.dweaver.network.payload.DuskReturnMissPayload;

import net.minecraft.client.Minecraft;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.HitResult;
import net.neoforged.neoforge.network.PacketDistributor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Minecraft.class)
public abstract class DuskReturnMissMixin {
    /**
     * Shadowed so the injected code can read and rewrite the client's miss delay.
     */
    @Shadow
    protected int missTime;

    @Inject(method = "startAttack",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/client/player/LocalPlayer;resetAttackStrengthTicker()V",
                    shift = At.Shift.AFTER
            ))
    private void d_weaver$sendDuskReturnMiss(CallbackInfoReturnable<Boolean> cir) {
        Minecraft minecraft = (Minecraft) (Object) this;
        // No player, no hit result, a block or entity hit, or any other main-hand item all leave
        // vanilla behaviour unchanged.
        if (minecraft.player == null
                || minecraft.hitResult == null
                || minecraft.hitResult.getType() != HitResult.Type.MISS
                || !(minecraft.player.getMainHandItem().getItem() instanceof DWeaverItem)) {
            return;
        }

        ModEnchantments.EffectInstance<DuskReturnData> duskReturn =
                ModEnchantments.getEffect(minecraft.player.getMainHandItem(), ModEnchantmentEffectComponents.DUSK_RETURN.get());
        if (duskReturn == null) {
            return;
        }

        // Multiplies by the effect's multiplier for its level, then rounds up. Example: a delay of
        // 10 with 0.5 becomes 5, and with 0.33 becomes ceil(3.3) = 4. A positive multiplier never
        // reduces a nonzero delay to zero.
        missTime = Mth.ceil(missTime * duskReturn.effect().remainingCooldownMultiplier(duskReturn.level()));
        PacketDistributor.sendToServer(DuskReturnMissPayload.INSTANCE);
    }
}
