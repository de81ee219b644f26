// Stand-in for Minecraft 1.20.1 class_7260 (WardenEntity).
package net.minecraft;

public class class_7260 extends class_1308 {
    public class_7260(class_1937 world) {
        super(world, 0.9F, 2.9F, 2.465F);
        setAttribute(class_5134.field_23718, 1.0);
        health = 500;
    }
}
