// Stand-in for Minecraft 1.20.1 class_638 (ClientWorld).
package net.minecraft;

public class class_638 extends class_1937 {
    public class_638() { super(true); }
}
