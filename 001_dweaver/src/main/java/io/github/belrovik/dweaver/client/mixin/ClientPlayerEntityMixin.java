/*
 * Keeps the client player from counting as using an item, for movement-slowdown purposes, while it
 * guards with a Parry-enchanted DWeaver item. The value of the item-use check is replaced in both
 * target methods, so any logic gated on that check sees false.
 */
package io.github.belrovik.dweaver.client.mixin;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;

import io.github.belrovik.dweaver.enchantment.ModEnchantments;
import io.github.belrovik.dweaver.item.custom.DWeaverItem;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1890;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Environment(EnvType.CLIENT)
@Mixin(class_746.class)
public abstract class ClientPlayerEntityMixin {
    @ModifyExpressionValue(
            method = {
                    "method_6007",
                    "method_48300"
            },
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/class_746;method_6115()Z"
            )
    )
    private boolean d_weaver$doNotSlowParryMovement(boolean usingItem) {
        // When no item is in use, false passes straight through without checking the item.
        if (!usingItem) {
            return false;
        }

        // The active item decides the result: any item that is not a DWeaverItem, or a DWeaverItem
        // without Parry, still returns true and slows as in vanilla.
        class_746 player = (class_746) (Object) this;

        // Guarding with a parry-enchanted weapon does not count as item use for movement slowdown.
        return !(player.method_6030().method_7909() instanceof DWeaverItem)
                || class_1890.method_8225(ModEnchantments.PARRY, player.method_6030()) <= 0;
    }
}
