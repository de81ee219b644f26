// Stand-in for Minecraft 1.20.1 class_243 (Vec3d).
package net.minecraft;

public class class_243 {
    public static final class_243 ZERO = new class_243(0, 0, 0);
    /**
     * There is no equals or hashCode in this stub, so two vectors with equal coordinates are
     * unequal, unlike Minecraft's.
     */
    public final double field_1352, field_1351, field_1350;

    public class_243(double x, double y, double z) {
        field_1352 = x;
        field_1351 = y;
        field_1350 = z;
    }

    public class_243 add(double x, double y, double z) { return new class_243(field_1352 + x, field_1351 + y, field_1350 + z); }
    public class_243 method_1019(class_243 other) { return add(other.field_1352, other.field_1351, other.field_1350); }
    public class_243 method_1020(class_243 other) { return add(-other.field_1352, -other.field_1351, -other.field_1350); }
    public class_243 method_18805(double x, double y, double z) { return new class_243(field_1352 * x, field_1351 * y, field_1350 * z); }
    public class_243 method_1021(double factor) { return method_18805(factor, factor, factor); }
    public double method_1026(class_243 other) { return field_1352 * other.field_1352 + field_1351 * other.field_1351 + field_1350 * other.field_1350; }
    public double method_1027() { return method_1026(this); }
    public double method_1033() { return Math.sqrt(method_1027()); }
    public double method_1022(class_243 other) { return method_1020(other).method_1033(); }

    public class_243 method_1029() {
        double length = method_1033();
        return length < 1.0E-4 ? ZERO : method_1021(1 / length);
    }

    /**
     * Rounds to two decimals in this stub, while Minecraft prints each coordinate in full.
     */
    @Override
    public String toString() { return String.format("(%.2f, %.2f, %.2f)", field_1352, field_1351, field_1350); }
}
