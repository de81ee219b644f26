// Stand-in for Minecraft 1.20.1 class_3532 (MathHelper).
package net.minecraft;

public class class_3532 {
    public static int method_15340(int value, int min, int max) { return Math.min(Math.max(value, min), max); }
    public static float method_15363(float value, float min, float max) { return value < min ? min : Math.min(value, max); }
    /**
     * Exact Math.sin here, while the game's sine reads a lookup table.
     */
    public static float method_15374(float value) { return (float) Math.sin(value); }
    public static int method_15375(float value) { return (int) Math.floor(value); }
    public static int method_15386(float value) { return (int) Math.ceil(value); }
    public static float method_16439(float delta, float start, float end) { return start + delta * (end - start); }
}
