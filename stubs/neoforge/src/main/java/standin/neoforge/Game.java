// Stand-in game: an integrated server and a client in one JVM, joined by a loopback connection; the driving API of the start and tests.
package standin.neoforge;

import com.mojang.blaze3d.platform.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.server.network.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.phys.*;
import net.neoforged.api.distmarker.*;

public final class Game {
  public final Loader.LoadedMod mod;
  public final MinecraftServer server;
  public final Minecraft client;
  private final UUID playerId = UUID.randomUUID();

  private Game(Loader.LoadedMod mod, MinecraftServer server, Minecraft client) { this.mod = mod; this.server = server; this.client = client; }

  // Boots through the stand-in loader, joins one player at (0, 0, 0) looking toward +Z, and runs one tick so the client has joined.
  public static Game start() throws Exception {
    Bootstrap.bootStrap();
    Minecraft client = new Minecraft();
    Loader.LoadedMod mod = Loader.load(Dist.CLIENT, client.options);
    RegistryAccess registryAccess = new RegistryAccess();
    registryAccess.add(Loader.loadEnchantments(mod.root()));
    Game game = new Game(mod, new MinecraftServer(registryAccess), client);
    ServerPlayer player = game.join(game.playerId, Vec3.ZERO);
    client.connect(new ClientPacketListener(player.connection), registryAccess);
    player.connection.sendLogin();
    game.tick();
    return game;
  }

  private ServerPlayer join(UUID uuid, Vec3 position) {
    ServerPlayer player = new ServerPlayer(server, server.overworld(), uuid);
    player.setPos(position);
    player.connection = new ServerGamePacketListenerImpl(player);
    server.getPlayerList().placeNewPlayer(player);
    return player;
  }

  public ServerPlayer player() { return server.getPlayerList().getPlayer(playerId); }
  public ServerLevel level() { return player().serverLevel(); }
  public ServerPlayer addRemotePlayer(Vec3 position) { return join(UUID.randomUUID(), position); }

  public void tickClient() { client.tick(); }
  public void tickServer() { server.tickServer(); }
  public void tick() { tickClient(); tickServer(); }
  public void tick(int times) { for (int i = 0; i < times; i++) tick(); }

  // Presses or releases a mouse button (GLFW number) as the window's mouse handler does; right is use and parry, left is attack.
  public void mouse(int button, boolean down) {
    InputConstants.Key key = InputConstants.Type.MOUSE.getOrCreate(button);
    KeyMapping.set(key, down);
    if (down) KeyMapping.click(key);
  }

  public void selectSlot(int slot) {
    client.player.getInventory().selected = slot;
    client.getConnection().sendVanilla(player -> player.getInventory().selected = slot);
  }

  // Puts a stack in the server player's selected slot; the client gets it with the next server tick.
  public void hold(ItemStack stack) { player().getInventory().setItem(player().getInventory().selected, stack); }

  public static Item item(String id) { return BuiltInRegistries.ITEM.get(ResourceLocation.parse(id)); }
  public Holder<Enchantment> enchantment(String id) {
    return server.registryAccess().<Enchantment>registryOrThrow(Registries.ENCHANTMENT).getHolderOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(id)));
  }
  public ItemStack enchanted(String itemId, String enchantmentId, int level) {
    ItemStack stack = new ItemStack(item(itemId));
    stack.enchant(enchantment(enchantmentId), level);
    return stack;
  }

  public <T extends Entity> T spawn(EntityType<T> type, Vec3 position) {
    T entity = type.create(level());
    entity.setPos(position);
    level().addFreshEntity(entity);
    return entity;
  }

  public <T extends Projectile> T shoot(EntityType<T> type, Entity owner, Vec3 from, Vec3 velocity) {
    T projectile = spawn(type, from);
    projectile.setOwner(owner);
    projectile.setDeltaMovement(velocity);
    return projectile;
  }

  public int clientMissTime() throws ReflectiveOperationException {
    java.lang.reflect.Field field = Minecraft.class.getDeclaredField("missTime");
    field.setAccessible(true);
    return field.getInt(client);
  }
}
