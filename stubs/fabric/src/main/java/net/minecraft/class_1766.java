// Stand-in for Minecraft 1.20.1 class_1766 (MiningToolItem).
package net.minecraft;

public class class_1766 extends class_1792 {
    private final float attackDamage, attackSpeed, miningSpeed;
    private final class_6862 effectiveBlocks;

    public class_1766(float attackDamage, float attackSpeed, class_1832 material, class_6862 effectiveBlocks, class_1793 settings) {
        super(settings);
        this.attackDamage = attackDamage + material.method_8028();
        this.attackSpeed = attackSpeed;
        this.miningSpeed = material.method_8027();
        this.effectiveBlocks = effectiveBlocks;
    }

    /**
     * There is no check of the material's mining level in this stub, while Minecraft's tool also
     * refuses blocks that need a better tier.
     */
    @Override
    public boolean method_7856(class_2680 state) { return state.method_26164(effectiveBlocks); }

    @Override
    public float method_7865(class_1799 stack, class_2680 state) { return state.method_26164(effectiveBlocks) ? miningSpeed : 1.0F; }

    @Override
    public double attributeBonus(class_1320 attribute) {
        return attribute == class_5134.field_23721 ? attackDamage : attribute == class_5134.ATTACK_SPEED ? attackSpeed : 0;
    }
}
