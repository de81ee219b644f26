/*
 * Mod entry point that logs an identity line at startup, then registers items, item groups,
 * enchantments, server packet receivers, the parry effect and the attack event, in that order. The
 * id helper builds identifiers under the mod id so the other registration code can share one
 * namespace.
 */
package io.github.belrovik.dweaver;

import io.github.belrovik.dweaver.enchantment.ModEnchantments;
import io.github.belrovik.dweaver.enchantment.effect.ParryEffect;
import io.github.belrovik.dweaver.event.DWeaverAttackEvent;
import io.github.belrovik.dweaver.group.ModItemGroups;
import io.github.belrovik.dweaver.item.ModItems;
import io.github.belrovik.dweaver.network.ModNetworking;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DWeaver implements ModInitializer {
	public static final String MOD_ID = "d_weaver";

	/**
	 * The logger takes the mod id as its name, so mod log lines carry that tag.
	 */
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info(getModIdentityText());

		ModItems.registerModItems();
		ModItemGroups.registerItemGroups();
		ModEnchantments.registerEnchantments();
		ModNetworking.registerServerReceivers();
		ParryEffect.register();
		DWeaverAttackEvent.register();
	}

	private static String getModIdentityText() {
		return ModIdentity.PROJECT_NAME + " | Created by " + ModIdentity.AUTHOR + " (" + ModIdentity.GITHUB_HANDLE + ") | "
				+ ModIdentity.COPYRIGHT + " | Official build";
	}

	/**
	 * Pairs the mod id with the given path, so id("x") yields an identifier with namespace
	 * d_weaver and path x.
	 */
	public static class_2960 id(String path) {
		return new class_2960(DWeaver.MOD_ID, path);
	}
}
