// Stand-in for Minecraft 1.21.1 DamageSource.
package net.minecraft.world.damagesource;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;

public class DamageSource {
  private final Holder<DamageType> type;
  private final Entity directEntity, causingEntity;
  private final Vec3 damageSourcePosition;

  public DamageSource(Holder<DamageType> type, Entity directEntity, Entity causingEntity, Vec3 damageSourcePosition) {
    this.type = type; this.directEntity = directEntity; this.causingEntity = causingEntity; this.damageSourcePosition = damageSourcePosition;
  }
  public DamageSource(Holder<DamageType> type, Entity directEntity, Entity causingEntity) { this(type, directEntity, causingEntity, null); }

  public boolean is(ResourceKey<DamageType> key) { return type.is(key); }
  public boolean is(TagKey<DamageType> tag) { return type.is(tag); }
  public Entity getEntity() { return causingEntity; }
  public Entity getDirectEntity() { return directEntity; }
  public Vec3 getSourcePosition() { return damageSourcePosition != null ? damageSourcePosition : directEntity != null ? directEntity.position() : null; }
  public String toString() { return "DamageSource (" + type.value().msgId() + ")"; }
}
