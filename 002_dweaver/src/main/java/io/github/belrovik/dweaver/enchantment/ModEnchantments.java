/*
 * Holds resource keys for three enchantments and finds an effect component on an item's
 * enchantments. getEffect walks the enchantments on the stack and returns the first one whose
 * effects contain the requested component, paired with that enchantment's level, or null when none
 * does; hasEffect only tests that result for null.
 */
package io.github.belrovik.dweaver.enchantment;

import io.github.belrovik.dweaver.DWeaver;

import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

public final class ModEnchantments {
    public static final ResourceKey<Enchantment> DUSK_RETURN = key("dusk_return");
    public static final ResourceKey<Enchantment> SHOCK = key("shock");
    public static final ResourceKey<Enchantment> PARRY = key("parry");

    private ModEnchantments() {
    }

    public static <T> EffectInstance<T> getEffect(ItemStack stack, DataComponentType<T> componentType) {
        // A lambda cannot assign a local variable, so an AtomicReference carries the match out of
        // the callback.
        AtomicReference<EffectInstance<T>> result = new AtomicReference<>();

        EnchantmentHelper.runIterationOnItem(stack, (enchantment, level) -> {
            // The iteration cannot be stopped from the callback, so later enchantments are skipped
            // once a match is set; iteration order decides which enchantment wins when several
            // carry the component.
            if (result.get() != null) return;

            T effect = enchantment.value().effects().get(componentType);
            if (effect != null) {
                result.set(new EffectInstance<>(effect, level));
            }
        });

        return result.get();
    }

    public static boolean hasEffect(ItemStack stack, DataComponentType<?> componentType) {
        return getEffect(stack, componentType) != null;
    }

    private static ResourceKey<Enchantment> key(String path) {
        return ResourceKey.create(Registries.ENCHANTMENT, DWeaver.id(path));
    }

    /**
     * Level is the enchantment's level on the stack, for callers that scale the effect data.
     */
    public record EffectInstance<T>(T effect, int level) {
    }
}
