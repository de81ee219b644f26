// Stand-in for Minecraft 1.20.1 class_3417 (SoundEvents).
package net.minecraft;

public class class_3417 {
    /**
     * Ids lack vanilla's minecraft namespace.
     */
    public static final class_3414 field_15150 = new class_3414("item.shield.block");
    public static final class_3414 field_14833 = new class_3414("entity.player.attack.crit");
    public static final class_3414 field_14880 = new class_3414("entity.guardian.attack");
    public static final class_3414 field_38830 = new class_3414("entity.warden.sonic_boom");
}
