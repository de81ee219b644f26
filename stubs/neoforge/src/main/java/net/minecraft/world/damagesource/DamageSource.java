// Stand-in for Minecraft 1.21.1 DamageSource.
package net.minecraft.world.damagesource;

import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;

public class DamageSource {
    private final ResourceKey<DamageType> type;
    private final Entity directEntity, causingEntity;

    public DamageSource(ResourceKey<DamageType> type, Entity directEntity, Entity causingEntity) { this.type = type; this.directEntity = directEntity; this.causingEntity = causingEntity; }

    public boolean is(ResourceKey<DamageType> key) { return type == key; }
    /**
     * A tag missing from DamageTypeTags.TAGS throws NullPointerException here; Minecraft gives
     * false.
     */
    public boolean is(TagKey<DamageType> tag) { return DamageTypeTags.TAGS.get(tag).contains(type); }
    public Entity getEntity() { return causingEntity; }
    public Entity getDirectEntity() { return directEntity; }
    public Vec3 getSourcePosition() { return directEntity != null ? directEntity.position() : null; }
}
