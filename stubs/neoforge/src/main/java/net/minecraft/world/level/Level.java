// Stand-in for Minecraft 1.21.1 Level: a flat world (stone below y=0) with entities; records the sounds played.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

public abstract class Level {
    public static final ResourceKey<Level> OVERWORLD = key("overworld"), NETHER = key("the_nether");
    public final List<Sound> sounds = new ArrayList<>();
    private final Map<Integer, Entity> entities = new LinkedHashMap<>();
    private final ResourceKey<Level> dimension;
    private final DamageSources damageSources = new DamageSources();

    public record Sound(SoundEvent sound, float volume, float pitch) {}

    protected Level(ResourceKey<Level> dimension) { this.dimension = dimension; }

    private static ResourceKey<Level> key(String name) { return ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace(name)); }

    public abstract boolean isClientSide();
    public ResourceKey<Level> dimension() { return dimension; }
    public DamageSources damageSources() { return damageSources; }
    /**
     * Fixed at NORMAL; Minecraft reads the world's difficulty.
     */
    public Difficulty getDifficulty() { return Difficulty.NORMAL; }

    public Entity getEntity(int id) { return entities.get(id); }
    public List<Entity> getAllEntities() { return new ArrayList<>(entities.values()); }
    /**
     * Never refuses the entity; Minecraft's can return false.
     */
    public boolean addFreshEntity(Entity entity) { entity.setLevel(this); entities.put(entity.getId(), entity); return true; }
    public void removeEntity(Entity entity) { entities.remove(entity.getId(), entity); }
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        return entities.values().stream().filter(type::isInstance).map(type::cast).filter(e -> e.getBoundingBox().intersects(box) && filter.test(e)).toList();
    }

    public BlockState getBlockState(BlockPos pos) { return (pos.getY() < 0 ? Blocks.STONE : Blocks.AIR).defaultBlockState(); }
    public HitResult clip(Vec3 from, Vec3 to) {
        Vec3 hit = from.y < 0 ? from : to.y < 0 ? from.add(to.subtract(from).scale(from.y / (from.y - to.y))) : null;
        return hit == null ? new HitResult(to, HitResult.Type.MISS) : new HitResult(hit, HitResult.Type.BLOCK);
    }

    /**
     * Except, position and source are ignored; Minecraft uses them to send the sound to nearby
     * players but except.
     */
    public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new Sound(sound, volume, pitch));
    }
}
