/*
 * Holds one tier's stats in final fields and serves them through the class_1832 methods, plus two
 * getters for attack damage and attack speed. The constructor order is durability, mining speed,
 * mining level, enchantability, repair ingredient, attack damage, attack speed. DWeaverMaterials
 * passes its arguments by this position.
 */
package io.github.belrovik.dweaver.item.material;

import net.minecraft.class_1832;
import net.minecraft.class_1856;

public class DWeaverMaterial implements class_1832 {
    private final int durability, miningLevel, enchantability;
    /**
     * DWeaverItem passes attackSpeed to its superclass constructor; every tier uses a negative
     * value, such as -2.8F.
     */
    private final float miningSpeed, attackDamage, attackSpeed;
    private final class_1856 repairIngredient;

    public DWeaverMaterial(int durability, float miningSpeed, int miningLevel, int enchantability,
                           class_1856 repairIngredient, float attackDamage, float attackSpeed) {
        this.durability = durability;
        this.miningSpeed = miningSpeed;
        this.miningLevel = miningLevel;
        this.enchantability = enchantability;
        this.repairIngredient = repairIngredient;
        this.attackDamage = attackDamage;
        this.attackSpeed = attackSpeed;
    }

    @Override
    public int method_8025() { return durability; }

    @Override
    public float method_8027() { return miningSpeed; }

    @Override
    public float method_8028() { return attackDamage; }

    @Override
    public int method_8024() { return miningLevel; }

    @Override
    public int method_8026() { return enchantability; }

    @Override
    public class_1856 method_8023() { return repairIngredient; }

    /**
     * Returns the same value as method_8028.
     */
    public float getDWeaverAttackDamage() {
        return attackDamage;
    }

    public float getDWeaverAttackSpeed() {
        return attackSpeed;
    }
}
