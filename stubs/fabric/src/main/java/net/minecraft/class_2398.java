// Stand-in for Minecraft 1.20.1 class_2398 (ParticleTypes).
package net.minecraft;

public class class_2398 {
    public static final class_2396 field_11203 = new class_2396("enchanted_hit"), field_11205 = new class_2396("crit"),
            field_11217 = new class_2396("block"), field_11236 = new class_2396("flash"), field_17909 = new class_2396("sweep_attack"),
            field_29644 = new class_2396("electric_spark"), field_38908 = new class_2396("sonic_boom");
}
