/*
 * Hooks Fabric's entity-attack callback and prints "Dusk Return triggered" to standard output when
 * the attacking hand holds a DWeaverItem with D_RETURN at level 1 or higher.
 */
package io.github.belrovik.dweaver.event;

import io.github.belrovik.dweaver.enchantment.ModEnchantments;
import io.github.belrovik.dweaver.item.custom.DWeaverItem;

import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_1890;

public class DWeaverAttackEvent {
    /**
     * Each call adds another listener to AttackEntityCallback.EVENT, so calling it twice would
     * print the message twice per attack.
     */
    public static void register() {
        AttackEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            class_1799 item = player.method_5998(hand);

            if (item.method_7909() instanceof DWeaverItem) {
                if (class_1890.method_8225(ModEnchantments.D_RETURN, item) > 0) {
                    System.out.println("Dusk Return triggered");
                }
            }
            // Every path returns the same class_1269.field_5811, so the checks above only decide
            // whether the message is printed.
            return class_1269.field_5811;
        });
    }
}
