// Stand-in for Minecraft 1.21.1 Level: a flat world (stone below y=0) with entities and placed blocks; records the sounds played.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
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
  protected final Map<Integer, Entity> entities = new LinkedHashMap<>();
  private final Map<BlockPos, BlockState> blocks = new HashMap<>();
  private final ResourceKey<Level> dimension;
  private final RegistryAccess registryAccess;
  private final DamageSources damageSources = new DamageSources();

  public record Sound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {}

  protected Level(ResourceKey<Level> dimension, RegistryAccess registryAccess) { this.dimension = dimension; this.registryAccess = registryAccess; }

  private static ResourceKey<Level> key(String name) { return ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace(name)); }

  public abstract boolean isClientSide();
  public ResourceKey<Level> dimension() { return dimension; }
  public RegistryAccess registryAccess() { return registryAccess; }
  public DamageSources damageSources() { return damageSources; }
  public MinecraftServer getServer() { return null; }
  public Difficulty getDifficulty() { return Difficulty.NORMAL; }

  public Entity getEntity(int id) { return entities.get(id); }
  public List<Entity> getAllEntities() { return new ArrayList<>(entities.values()); }
  public boolean addFreshEntity(Entity entity) { entity.setLevel(this); entities.put(entity.getId(), entity); return true; }
  public void removeEntity(Entity entity) { entities.remove(entity.getId(), entity); }
  public List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> filter) { return getEntitiesOfClass(Entity.class, box, e -> e != except && filter.test(e)); }
  public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
    return entities.values().stream().filter(type::isInstance).map(type::cast).filter(e -> e.getBoundingBox().intersects(box) && filter.test(e)).toList();
  }

  public BlockState getBlockState(BlockPos pos) { return pos.getY() < 0 ? Blocks.STONE.defaultBlockState() : blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
  public void setBlockAndUpdate(BlockPos pos, BlockState state) { blocks.put(pos, state); }
  public BlockHitResult clip(Vec3 from, Vec3 to) {
    Vec3 best = from.y < 0 ? from : to.y < 0 ? from.add(to.subtract(from).scale(from.y / (from.y - to.y))) : null;
    BlockPos bestPos = best == null ? null : BlockPos.containing(best.x, -0.5, best.z);
    for (Map.Entry<BlockPos, BlockState> block : blocks.entrySet()) {
      BlockPos p = block.getKey();
      Optional<Vec3> hit = new AABB(p.getX(), p.getY(), p.getZ(), p.getX() + 1, p.getY() + 1, p.getZ() + 1).clip(from, to);
      if (block.getValue().isAir() || hit.isEmpty() || best != null && from.distanceToSqr(hit.get()) >= from.distanceToSqr(best)) continue;
      best = hit.get();
      bestPos = p;
    }
    return best == null ? BlockHitResult.miss(to, BlockPos.containing(to.x, to.y, to.z)) : new BlockHitResult(best, bestPos, false);
  }

  public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
    sounds.add(new Sound(except, x, y, z, sound, source, volume, pitch));
  }
}
