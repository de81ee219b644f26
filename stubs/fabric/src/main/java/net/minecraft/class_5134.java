// Stand-in for Minecraft 1.20.1 class_5134 (EntityAttributes).
package net.minecraft;

public class class_5134 {
    public static final class_1320 field_23721 = new class_1320("generic.attack_damage", 2.0);
    public static final class_1320 field_23718 = new class_1320("generic.knockback_resistance", 0.0);
    public static final class_1320 ATTACK_SPEED = new class_1320("generic.attack_speed", 4.0);
}
