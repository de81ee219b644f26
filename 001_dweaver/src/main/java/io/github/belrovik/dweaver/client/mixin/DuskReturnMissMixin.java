/*
 * Hooks the client attack routine right after the player's attack timer is reset, and looks for
 * swings whose crosshair target is a miss while the main hand holds a DWeaver item with Dusk
 * Return. On such a miss, the client's attack cooldown field is scaled by the enchantment's
 * multiplier and rounded up. The server is then told with an empty DUSK_RETURN_MISS packet if that
 * channel can be sent. Hits on blocks or entities, and items without the enchantment, leave
 * everything unchanged.
 */
package io.github.belrovik.dweaver.client.mixin;

import io.github.belrovik.dweaver.enchantment.DuskReturnEnchantment;
import io.github.belrovik.dweaver.enchantment.ModEnchantments;
import io.github.belrovik.dweaver.item.custom.DWeaverItem;
import io.github.belrovik.dweaver.network.ModNetworking;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1890;
import net.minecraft.class_239;
import net.minecraft.class_310;
import net.minecraft.class_3532;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_310.class)
public abstract class DuskReturnMissMixin {
    /**
     * Shadows the client's attack cooldown counter, which is shrunk on a qualifying miss.
     */
    @Shadow
    private int field_1771;

    @Inject(
            method = "method_1536",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/class_746;method_7350()V",
                    shift = At.Shift.AFTER
            )
    )
    private void d_weaver$sendDuskReturnMiss(CallbackInfoReturnable<Boolean> cir) {
        class_310 client = (class_310) (Object) this;

        // Without a player or a crosshair target there is nothing to judge.
        if (client.field_1724 == null || client.field_1765 == null) {
            return;
        }

        // Only a MISS result counts; block and entity hits return here.
        if (client.field_1765.method_17783() != class_239.class_240.field_1333) {
            return;
        }

        if (!(client.field_1724.method_6047().method_7909() instanceof DWeaverItem)) {
            return;
        }

        // Reads the Dusk Return level of the main-hand item; zero means the item is not enchanted.
        int enchantmentLevel = class_1890.method_8225(
                ModEnchantments.D_RETURN,
                client.field_1724.method_6047()
        );

        if (enchantmentLevel <= 0) {
            return;
        }

        // A missed swing keeps only part of the remaining cooldown.
        this.field_1771 = class_3532.method_15386(
                this.field_1771
                        * DuskReturnEnchantment.getRemainingCooldownMultiplier(enchantmentLevel)
        );

        // canSend is false when the server has not registered this channel, and then no packet is
        // sent. The local cooldown change above still stays in place.
        if (ClientPlayNetworking.canSend(ModNetworking.DUSK_RETURN_MISS)) {
            ClientPlayNetworking.send(
                    ModNetworking.DUSK_RETURN_MISS,
                    PacketByteBufs.empty()
            );
        }
    }
}
