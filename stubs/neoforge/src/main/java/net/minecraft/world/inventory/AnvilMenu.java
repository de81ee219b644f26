// Stand-in for Minecraft 1.21.1 AnvilMenu: repair, enchanting from a book or a like item, renaming.
package net.minecraft.world.inventory;

import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;

public class AnvilMenu extends AbstractContainerMenu {
    private final DataSlot cost = DataSlot.standalone();
    private String itemName;

    public AnvilMenu(int containerId, Inventory inventory) {
        for (int i = 0; i < 2; i++) slots.add(new Slot(this::createResult));
        slots.add(new Slot(() -> {}));
    }

    public int getCost() { return cost.get(); }

    /**
     * Any name is accepted; the game rejects one over 50 characters.
     */
    public boolean setItemName(String name) {
        itemName = name;
        createResult();
        return true;
    }

    public void createResult() {
        ItemStack input = getSlot(0).getItem(), result = input.copy(), addition = getSlot(1).getItem();
        cost.set(1);
        ItemEnchantments.Mutable merged = new ItemEnchantments.Mutable(EnchantmentHelper.getEnchantmentsForCrafting(result));
        int price = 0;
        if (input.isEmpty()) {
            getSlot(2).set(ItemStack.EMPTY);
            cost.set(0);
            return;
        }
        if (result.getItem().isValidRepairItem(input, addition)) {
            for (int used = 0; used < addition.getCount() && result.getDamageValue() > 0; used++, price++)
                result.setDamageValue(result.getDamageValue() - Math.max(1, result.getMaxDamage() / 4));
        } else if (!addition.isEmpty() && !addition.is(Items.ENCHANTED_BOOK) && !ItemStack.isSameItem(input, addition)) {
            getSlot(2).set(ItemStack.EMPTY);
            cost.set(0);
            return;
        } else {
            // Like items merge enchantments only, not durability as in the game.
            ItemEnchantments offered = EnchantmentHelper.getEnchantmentsForCrafting(addition);
            for (Holder<Enchantment> enchantment : offered.keySet()) {
                int level = offered.getLevel(enchantment), current = merged.getLevel(enchantment);
                level = Math.min(level == current ? level + 1 : Math.max(level, current), enchantment.value().getMaxLevel());
                // No compatibility check, and each level costs 1 rather than the enchantment's
                // anvil cost.
                if (!enchantment.value().canEnchant(input) && !input.is(Items.ENCHANTED_BOOK) || level <= current) continue;
                merged.set(enchantment, level);
                price += level;
            }
        }
        if (itemName != null && !itemName.isBlank() && !itemName.equals(input.getHoverName().getString())) {
            price++;
            result.setHoverName(Component.literal(itemName));
        }
        if (price <= 0) {
            getSlot(2).set(ItemStack.EMPTY);
            cost.set(0);
            return;
        }
        EnchantmentHelper.setEnchantments(result, merged.toImmutable());
        cost.set(price);
        getSlot(2).set(result);
    }
}
