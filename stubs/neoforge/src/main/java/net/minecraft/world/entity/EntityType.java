// Stand-in for Minecraft 1.21.1 EntityType: a factory and the entity's size.
package net.minecraft.world.entity;

import java.util.function.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.level.*;

public final class EntityType<T extends Entity> {
    /**
     * With its null factory, create throws NullPointerException here; Minecraft's player type
     * gives null.
     */
    public static final EntityType<Player> PLAYER = new EntityType<>(null, 0.6F, 1.8F, 1.62F);
    public static final EntityType<Zombie> ZOMBIE = new EntityType<>(Zombie::new, 0.6F, 1.95F, 1.74F);
    /**
     * ELDER_GUARDIAN builds a plain Guardian here; Minecraft builds an ElderGuardian.
     */
    public static final EntityType<Guardian> GUARDIAN = new EntityType<>(Guardian::new, 0.85F, 0.85F, 0.425F), ELDER_GUARDIAN = new EntityType<>(Guardian::new, 2.0F, 2.0F, 1.0F);
    public static final EntityType<Arrow> ARROW = new EntityType<>(Arrow::new, 0.5F, 0.5F, 0.13F);
    public static final EntityType<LargeFireball> FIREBALL = new EntityType<>(LargeFireball::new, 1.0F, 1.0F, 0.5F);
    public static final EntityType<SmallFireball> SMALL_FIREBALL = new EntityType<>(SmallFireball::new, 0.3125F, 0.3125F, 0.15F);
    public static final EntityType<WitherSkull> WITHER_SKULL = new EntityType<>(WitherSkull::new, 0.3125F, 0.3125F, 0.15F);
    public static final EntityType<DragonFireball> DRAGON_FIREBALL = new EntityType<>(DragonFireball::new, 1.0F, 1.0F, 0.5F);
    public static final EntityType<ThrownPotion> POTION = new EntityType<>(ThrownPotion::new, 0.25F, 0.25F, 0.125F);
    private final BiFunction<EntityType<T>, Level, T> factory;
    final float width, height, eyeHeight;

    private EntityType(BiFunction<EntityType<T>, Level, T> factory, float width, float height, float eyeHeight) {
        this.factory = factory; this.width = width; this.height = height; this.eyeHeight = eyeHeight;
    }

    public T create(Level level) { return factory.apply(this, level); }
}
