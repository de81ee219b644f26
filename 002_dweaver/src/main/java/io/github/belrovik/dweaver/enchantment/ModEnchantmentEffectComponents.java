/*
 * Declares three enchantment effect component types under the "d_weaver" namespace, each stored
 * through its data class's codec. The holders resolve only after TYPES is attached to the mod
 * event bus and the registry fires; the builder suppliers run at that point, not when the class
 * loads.
 */
package io.github.belrovik.dweaver.enchantment;

import io.github.belrovik.dweaver.enchantment.effect.component.DuskReturnData;
import io.github.belrovik.dweaver.enchantment.effect.component.ParryData;
import io.github.belrovik.dweaver.enchantment.effect.component.ShockData;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModEnchantmentEffectComponents {
    /**
     * Targets the enchantment effect component registry, so these types act as keys in an
     * enchantment's effects map, which ModEnchantments.getEffect queries.
     */
    public static final DeferredRegister<DataComponentType<?>> TYPES =
            DeferredRegister.create(BuiltInRegistries.ENCHANTMENT_EFFECT_COMPONENT_TYPE, "d_weaver");

    public static final DeferredHolder<DataComponentType<?>, DataComponentType<DuskReturnData>> DUSK_RETURN =
            TYPES.register("dusk_return", () -> DataComponentType.<DuskReturnData>builder()
                    .persistent(DuskReturnData.CODEC)
                    .build());

    public static final DeferredHolder<DataComponentType<?>, DataComponentType<ShockData>> SHOCK =
            TYPES.register("shock", () -> DataComponentType.<ShockData>builder()
                    .persistent(ShockData.CODEC)
                    .build());

    public static final DeferredHolder<DataComponentType<?>, DataComponentType<ParryData>> PARRY =
            TYPES.register("parry", () -> DataComponentType.<ParryData>builder()
                    .persistent(ParryData.CODEC)
                    .build());

    private ModEnchantmentEffectComponents() {
    }
}
