/*
 * Entry point the mod loader builds with the mod event bus. It hands the item, creative tab and
 * enchantment effect component registers to that bus and adds the network payload registration
 * listener. It then hooks the parry damage handler and the parry input state handlers onto the
 * game event bus. The id helper builds resource locations under the mod's namespace.
 */
package io.github.belrovik.dweaver;

import io.github.belrovik.dweaver.enchantment.ModEnchantmentEffectComponents;
import io.github.belrovik.dweaver.enchantment.effect.ParryEffect;
import io.github.belrovik.dweaver.enchantment.effect.ParryInputStateManager;
import io.github.belrovik.dweaver.group.ModItemGroups;
import io.github.belrovik.dweaver.item.ModItems;
import io.github.belrovik.dweaver.network.ModNetworking;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(DWeaver.MOD_ID)
public final class DWeaver {
    public static final String MOD_ID = "d_weaver";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    public DWeaver(IEventBus modEventBus) {
        ModItems.ITEMS.register(modEventBus);
        ModItemGroups.CREATIVE_MODE_TABS.register(modEventBus);
        ModEnchantmentEffectComponents.TYPES.register(modEventBus);
        modEventBus.addListener(ModNetworking::registerPayloadHandlers);

        // Each listener is registered on its own, and addListener takes the event type from the
        // method's parameter. The player lifecycle events (tick, travel, logout, dimension change,
        // respawn, clone, death) all go to the parry input state manager.
        NeoForge.EVENT_BUS.addListener(ParryEffect::onIncomingDamage);
        NeoForge.EVENT_BUS.addListener(ParryInputStateManager::onPlayerTick);
        NeoForge.EVENT_BUS.addListener(ParryInputStateManager::onTravelToDimension);
        NeoForge.EVENT_BUS.addListener(ParryInputStateManager::onPlayerLoggedOut);
        NeoForge.EVENT_BUS.addListener(ParryInputStateManager::onPlayerChangedDimension);
        NeoForge.EVENT_BUS.addListener(ParryInputStateManager::onPlayerRespawn);
        NeoForge.EVENT_BUS.addListener(ParryInputStateManager::onPlayerClone);
        NeoForge.EVENT_BUS.addListener(ParryInputStateManager::onLivingDeath);

        LOGGER.info("{} | Created by {} ({}) | {} | Official build", 
                "D-Weaver", 
                "Sam Rivers", "@samrivers",
                "Copyright © 2026 Sam Rivers. All Rights Reserved.");
    }

    /**
     * Example: id("parry") gives d_weaver:parry. An invalid path makes fromNamespaceAndPath throw.
     */
    public static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(MOD_ID, path);
    }
}
