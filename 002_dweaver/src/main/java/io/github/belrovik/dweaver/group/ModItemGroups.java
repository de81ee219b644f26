/*
 * Declares the mod's single creative inventory tab through a deferred register and fills it with
 * the six weaver items. The tab is not created until CREATIVE_MODE_TABS is registered on the mod
 * event bus. Its icon and entries read the ModItems holders inside suppliers, so those items only
 * need to exist when the tab is built or shown.
 */
package io.github.belrovik.dweaver.group;

import io.github.belrovik.dweaver.DWeaver;
import io.github.belrovik.dweaver.item.ModItems;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModItemGroups {
    /**
     * Keyed by the mod id, so the tab below gets the id d_weaver:d_weaver, which the test looks
     * up.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(BuiltInRegistries.CREATIVE_MODE_TAB, DWeaver.MOD_ID);

    /**
     * Icon and displayItems are lambdas run later, when the tab is built or shown. Calling get()
     * on a DeferredItem before items are registered would throw, so these reads must stay inside
     * the suppliers.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> D_WEAVER_GROUP =
            CREATIVE_MODE_TABS.register("d_weaver", () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.d_weaver"))
                    .icon(() -> new ItemStack(ModItems.D_WEAVER_DIAMOND.get()))
                    .displayItems((parameters, output) -> {
                        // Entries are listed in this order, from wood to netherite.
                        output.accept(ModItems.D_WEAVER_WOOD.get());
                        output.accept(ModItems.D_WEAVER_STONE.get());
                        output.accept(ModItems.D_WEAVER_IRON.get());
                        output.accept(ModItems.D_WEAVER_GOLD.get());
                        output.accept(ModItems.D_WEAVER_DIAMOND.get());
                        output.accept(ModItems.D_WEAVER_NETHERITE.get());
                    }).build());

    /**
     * Holds only static registrations, so instances are not allowed.
     */
    private ModItemGroups() {
    }
}
