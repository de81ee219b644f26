// Stand-in for Minecraft 1.20.1 class_8109 (DamageSources).
package net.minecraft;

public class class_8109 {
    public class_1282 create(class_5321 type, class_1297 source, class_1297 attacker) { return new class_1282(type, source, attacker); }
    public class_1282 method_48802(class_1657 attacker) { return create(class_8111.field_42360, attacker, attacker); }
    public class_1282 method_48815(class_1297 source, class_1297 attacker) { return create(class_8111.INDIRECT_MAGIC, source, attacker); }
    public class_1282 method_48821(class_1297 attacker) { return create(class_8111.field_42333, attacker, attacker); }
    public class_1282 mobAttack(class_1309 attacker) { return create(class_8111.field_42319, attacker, attacker); }
}
