/*
 * Lowers the anvil price for DWeaver items that gain enchantment levels. The mixin rewrites the
 * argument of the fifth DataSlot.set call in createResult (ordinal 4 counts from zero). The first
 * ItemStack local is taken as the input and the mutable enchantment set as the merge result. A
 * helper then compares levels enchantment by enchantment to decide whether the discount applies.
 */
package io.github.belrovik.dweaver.mixin;

import com.llamalad7.mixinextras.sugar.Local;

import io.github.belrovik.dweaver.config.DWeaverGameplayConstants;
import io.github.belrovik.dweaver.item.custom.DWeaverItem;

import net.minecraft.core.Holder;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.ItemEnchantments;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

@Mixin(AnvilMenu.class)
public abstract class AnvilMenuMixin {
    // Discounts the final repair cost when a DWeaver item gains a new or higher enchantment
    @ModifyArg(
            method = "createResult",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/inventory/DataSlot;set(I)V", ordinal = 4),
            index = 0
    )
    private int d_weaver$discountEnchantmentCost(int originalCost, @Local(ordinal = 0) ItemStack input, @Local ItemEnchantments.Mutable mergedEnchantments) {
        // Both checks must pass, or the vanilla cost is returned unchanged, so a plain repair or a
        // merge that adds only equal or lower levels keeps the full price.
        if (input.getItem() instanceof DWeaverItem && hasNewOrUpgradedEnchantment(input, mergedEnchantments))
            return DWeaverGameplayConstants.discountedAnvilCost(originalCost);

        return originalCost;
    }

    private static boolean hasNewOrUpgradedEnchantment(ItemStack input, ItemEnchantments.Mutable mergedEnchantments) {
        ItemEnchantments inputEnchantments = EnchantmentHelper.getEnchantmentsForCrafting(input);

        // Example: input Sharpness 2 and merged Sharpness 3 gives 3 > 2, so the result is true; an
        // enchantment absent from the input reads as level 0 there, so any newly added one counts.
        for (Holder<Enchantment> enchantment : mergedEnchantments.keySet()) {
            if (mergedEnchantments.getLevel(enchantment) > inputEnchantments.getLevel(enchantment))
                return true;
        }

        return false;
    }
}
