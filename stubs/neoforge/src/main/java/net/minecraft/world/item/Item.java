// Stand-in for Minecraft 1.21.1 Item.
package net.minecraft.world.item;

import net.minecraft.core.registries.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.component.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

public class Item implements ItemLike {
    private final Properties properties;

    public Item(Properties properties) { this.properties = properties; }

    public Item asItem() { return this; }
    public ItemAttributeModifiers getDefaultAttributeModifiers() { return properties.attributeModifiers; }
    public int getMaxDamage() { return properties.maxDamage; }
    /**
     * Always passes; the game's version starts eating when the item is food.
     */
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) { return InteractionResultHolder.pass(player.getItemInHand(hand)); }
    public UseAnim getUseAnimation(ItemStack stack) { return UseAnim.NONE; }
    public int getUseDuration(ItemStack stack, LivingEntity entity) { return 0; }
    public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) { return false; }
    public float getDestroySpeed(ItemStack stack, BlockState state) { return 1.0F; }
    public boolean isEnchantable(ItemStack stack) { return getMaxDamage() > 0; }
    public boolean isValidRepairItem(ItemStack stack, ItemStack repairCandidate) { return false; }
    public String toString() { return String.valueOf(BuiltInRegistries.ITEM.getKey(this)); }

    public static class Properties {
        private ItemAttributeModifiers attributeModifiers = ItemAttributeModifiers.EMPTY;
        private int maxDamage;

        public Properties attributes(ItemAttributeModifiers attributeModifiers) { this.attributeModifiers = attributeModifiers; return this; }
        /**
         * Records only the maximum damage; the game's version also limits the stack to 1.
         */
        public Properties durability(int maxDamage) { this.maxDamage = maxDamage; return this; }
    }
}
