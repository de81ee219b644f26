// Stand-in for Minecraft 1.20.1 class_1271 (TypedActionResult).
package net.minecraft;

public record class_1271<T>(class_1269 result, T value) {
    public static <T> class_1271<T> method_22428(T value) { return new class_1271<>(class_1269.CONSUME, value); }
    public static <T> class_1271<T> method_22430(T value) { return new class_1271<>(class_1269.field_5811, value); }
}
