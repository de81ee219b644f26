// Stand-in for Minecraft 1.21.1 DamageTypes.
package net.minecraft.world.damagesource;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public final class DamageTypes {
    public static final ResourceKey<DamageType> FALL = key("fall"), INDIRECT_MAGIC = key("indirect_magic"), MOB_ATTACK = key("mob_attack"),
            MOB_ATTACK_NO_AGGRO = key("mob_attack_no_aggro"), PLAYER_ATTACK = key("player_attack"), STING = key("sting"), SONIC_BOOM = key("sonic_boom"),
            ARROW = key("arrow"), FIREBALL = key("fireball"), UNATTRIBUTED_FIREBALL = key("unattributed_fireball"), WITHER_SKULL = key("wither_skull"),
            EXPLOSION = key("explosion"), PLAYER_EXPLOSION = key("player_explosion");

    private static ResourceKey<DamageType> key(String name) { return ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace(name)); }
}
