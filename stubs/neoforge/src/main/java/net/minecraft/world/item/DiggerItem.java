// Stand-in for Minecraft 1.21.1 DiggerItem (with TieredItem's part): a tool of a tier for the blocks of one tag.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.tags.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.component.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public class DiggerItem extends Item {
    private final Tier tier;
    private final TagKey<Block> blocks;

    /**
     * getDestroySpeed is not overridden, so mining speed stays 1 for every block instead of the
     * tier's speed.
     */
    public DiggerItem(Tier tier, TagKey<Block> blocks, Properties properties) { super(properties.durability(tier.getUses())); this.tier = tier; this.blocks = blocks; }

    public static ItemAttributeModifiers createAttributes(Tier tier, float attackDamage, float attackSpeed) {
        return new ItemAttributeModifiers(Map.of(Attributes.ATTACK_DAMAGE, (double) attackDamage + tier.getAttackDamageBonus(), Attributes.ATTACK_SPEED, (double) attackSpeed));
    }

    public boolean isValidRepairItem(ItemStack stack, ItemStack repairCandidate) { return tier.getRepairIngredient().test(repairCandidate); }
    public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) { return state.is(blocks) && !state.is(tier.getIncorrectBlocksForDrops()); }
}
