/*
 * Holds one tool tier's stats and exposes them through the vanilla Tier interface, so DiggerItem
 * and the rest of the tool code read durability, mining speed, damage bonus, the drop-restriction
 * tag, enchantability and the repair ingredient from it. Attack speed is not part of Tier, so an
 * extra getter serves it, and DWeaverItem passes it to DiggerItem.createAttributes. The instances
 * are built as constants in DWeaverMaterials.
 */
package io.github.belrovik.dweaver.item.material;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;

/**
 * Immutable. Every value is fixed in the constructor and returned unchanged by the getters.
 */
public class DWeaverMaterial implements Tier {
    /**
     * Durability is the number of uses before breaking; enchantability is returned as the Tier
     * enchantment value.
     */
    private final int durability, enchantability;
    /**
     * DWeaverItem passes a base damage of 0.0F, so attackDamage is the item's whole damage bonus;
     * attackSpeed is a negative modifier, e.g. -2.8 for diamond.
     */
    private final float miningSpeed, attackDamage, attackSpeed;
    /**
     * Blocks in this tag do not drop when mined with this tier; wood and gold both use the
     * wooden-tool tag.
     */
    private final TagKey<Block> incorrectBlocksForDrops;
    private final Ingredient repairIngredient;

    /**
     * The argument order differs from the field order. The incorrect-blocks tag takes the place
     * of the old mining level.
     */
    public DWeaverMaterial(int durability, float miningSpeed, TagKey<Block> incorrectBlocksForDrops, int enchantability,
                           Ingredient repairIngredient, float attackDamage, float attackSpeed) {
        this.durability = durability;
        this.miningSpeed = miningSpeed;
        this.incorrectBlocksForDrops = incorrectBlocksForDrops;
        this.enchantability = enchantability;
        this.repairIngredient = repairIngredient;
        this.attackDamage = attackDamage;
        this.attackSpeed = attackSpeed;
    }

    @Override
    public int getUses() { return durability; }

    @Override
    public float getSpeed() { return miningSpeed; }

    @Override
    public float getAttackDamageBonus() { return attackDamage; }

    @Override
    public TagKey<Block> getIncorrectBlocksForDrops() { return incorrectBlocksForDrops; }

    @Override
    public int getEnchantmentValue() { return enchantability; }

    @Override
    public Ingredient getRepairIngredient() { return repairIngredient; }

    /**
     * Attack speed has no Tier method, so it is read here by DWeaverItem's constructor to build
     * the attack speed attribute.
     */
    public float getDWeaverAttackSpeed() {
        return attackSpeed;
    }
}
