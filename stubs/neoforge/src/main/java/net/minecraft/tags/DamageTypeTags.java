// Stand-in for Minecraft 1.21.1 DamageTypeTags, with the damage types each tag holds.
package net.minecraft.tags;

import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.damagesource.*;
import static net.minecraft.world.damagesource.DamageTypes.*;

public final class DamageTypeTags {
    public static final TagKey<DamageType> IS_PROJECTILE = create("is_projectile"), IS_EXPLOSION = create("is_explosion");
    /**
     * Fixed sets; Minecraft's is_projectile tag also holds types such as trident and
     * mob_projectile.
     */
    public static final Map<TagKey<DamageType>, Set<ResourceKey<DamageType>>> TAGS = Map.of(IS_PROJECTILE, Set.of(ARROW, FIREBALL, UNATTRIBUTED_FIREBALL, WITHER_SKULL),
            IS_EXPLOSION, Set.of(EXPLOSION, PLAYER_EXPLOSION));

    private static TagKey<DamageType> create(String name) { return TagKey.create(Registries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace(name)); }
}
