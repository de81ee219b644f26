// Stand-in for Minecraft 1.20.1 class_8111 (DamageTypes).
package net.minecraft;

public class class_8111 {
    public static final class_5321 field_42333 = key("sonic_boom"), field_42360 = key("player_attack"), field_42319 = key("mob_attack"),
            field_42320 = key("mob_attack_no_aggro"), field_42359 = key("sting"), ARROW = key("arrow"), FIREBALL = key("fireball"),
            WITHER_SKULL = key("wither_skull"), EXPLOSION = key("explosion"), INDIRECT_MAGIC = key("indirect_magic");

    /**
     * Unlike vanilla, these keys record no damage type registry.
     */
    private static class_5321 key(String path) { return new class_5321(new class_2960("minecraft", path)); }
}
