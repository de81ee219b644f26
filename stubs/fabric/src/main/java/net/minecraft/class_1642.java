// Stand-in for Minecraft 1.20.1 class_1642 (ZombieEntity).
package net.minecraft;

public class class_1642 extends class_1308 {
    public class_1642(class_1937 world) {
        super(world, 0.6F, 1.95F, 1.74F);
        setAttribute(class_5134.field_23721, 3.0);
    }
}
