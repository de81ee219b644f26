package io.github.belrovik.dweaver.item.custom;

import io.github.belrovik.dweaver.enchantment.ModEnchantmentEffectComponents;
import io.github.belrovik.dweaver.enchantment.ModEnchantments;
import io.github.belrovik.dweaver.item.material.DWeaverMaterial;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class DWeaverItem extends DiggerItem {
    private final DWeaverMaterial material;

    public DWeaverItem(DWeaverMaterial material, Item.Properties properties) {
        // The damage argument is 0.0F, so every damage figure comes through the material. Attack
        // speed is taken from the material too.
        super(material, BlockTags.MINEABLE_WITH_PICKAXE,
                properties.attributes(DiggerItem.createAttributes(material, 0.0F, material.getDWeaverAttackSpeed())));
        this.material = material;
    }

    @Override
    public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) {
        // Suitable if the superclass accepts it or it carries either of two extra block tags.
        return super.isCorrectToolForDrops(stack, state) || state.is(BlockTags.MINEABLE_WITH_AXE) || state.is(BlockTags.MINEABLE_WITH_SHOVEL);
    }

    @Override
    public float getDestroySpeed(ItemStack stack, BlockState state) {
        // Returns the material's mining speed for every block state, not only suitable ones.
        return material.getSpeed();
    }

    @Override
    public boolean isEnchantable(ItemStack stack) {
        return true;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack itemStack = player.getItemInHand(hand);
        // Only the main hand can start this use, and only when the stack carries the parry effect
        // and the item is off cooldown; otherwise the plain result below is returned.
        if (hand == InteractionHand.MAIN_HAND && ModEnchantments.hasEffect(itemStack, ModEnchantmentEffectComponents.PARRY.get())) {
            if (!player.getCooldowns().isOnCooldown(this)) {
                player.startUsingItem(hand);
                return InteractionResultHolder.consume(itemStack);
            }
        }
        return InteractionResultHolder.pass(itemStack);
    }

    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        // Must agree with the use check above: only stacks with the parry effect block.
        return ModEnchantments.hasEffect(stack, ModEnchantmentEffectComponents.PARRY.get()) ? UseAnim.BLOCK : UseAnim.NONE;
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {return 72000;}
}
