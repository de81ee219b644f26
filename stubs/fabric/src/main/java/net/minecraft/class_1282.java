// Stand-in for Minecraft 1.20.1 class_1282 (DamageSource).
package net.minecraft;

public class class_1282 {
    private final class_5321 type;
    private final class_1297 source, attacker;

    public class_1282(class_5321 type, class_1297 source, class_1297 attacker) {
        this.type = type;
        this.source = source;
        this.attacker = attacker;
    }

    public boolean method_49708(class_5321 key) { return type.equals(key); }
    public boolean method_48789(class_6862 tag) { return tag.members().contains(type); }
    public class_1297 method_5526() { return source; }
    public class_1297 method_5529() { return attacker; }
    /**
     * Ignores any explicit position, which Minecraft uses before the source's position.
     */
    public class_243 method_5510() { return source == null ? null : source.method_19538(); }

    @Override
    public String toString() { return type.toString(); }
}
