// Stand-in for Minecraft 1.20.1 class_8103 (DamageTypeTags).
package net.minecraft;

public class class_8103 {
    /**
     * The game's tag holds more projectile types.
     */
    public static final class_6862 field_42247 = class_6862.of("is_projectile", class_8111.ARROW, class_8111.FIREBALL, class_8111.WITHER_SKULL);
    public static final class_6862 field_42249 = class_6862.of("is_explosion", class_8111.EXPLOSION);
}
