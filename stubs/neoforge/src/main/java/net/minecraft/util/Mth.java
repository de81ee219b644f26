// Stand-in for Minecraft 1.21.1 Mth.
package net.minecraft.util;

public final class Mth {
    public static final float PI = (float) Math.PI, DEG_TO_RAD = PI / 180.0F;

    /**
     * Exact here; Minecraft's Mth.sin reads a lookup table, so values differ slightly.
     */
    public static float sin(float value) { return (float) Math.sin(value); }
    public static int floor(double value) { return (int) Math.floor(value); }
    public static int ceil(double value) { return (int) Math.ceil(value); }
    public static int clamp(int value, int min, int max) { return Math.min(Math.max(value, min), max); }
    public static float clamp(float value, float min, float max) { return value < min ? min : Math.min(value, max); }
    public static float lerp(float delta, float start, float end) { return start + delta * (end - start); }
}
