// Stand-in game: FML loading of the mod, then a server and a client on a loopback connection; the API the start and tests drive.
package standin.neoforge;

import com.google.gson.*;
import com.mojang.blaze3d.platform.*;
import java.io.*;
import java.nio.charset.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import net.minecraft.client.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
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
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.network.event.*;
import net.neoforged.neoforge.registries.*;
import org.slf4j.*;

public final class Game {
    public final Minecraft client = new Minecraft();
    public final MinecraftServer server = new MinecraftServer();
    public final Map<String, String> metadata = new HashMap<>();
    public final Registry<Enchantment> enchantments = new Registry<>(Registries.ENCHANTMENT);
    private final UUID playerId = UUID.randomUUID();

    // Loads the mod (common @Mod classes first) and joins one player looking toward +Z.
    private Game() throws Exception {
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        Path root = Path.of(Game.class.getResource("/META-INF/neoforge.mods.toml").toURI()).getParent().getParent();
        // Only double-quoted values in the first [[mods]] table are read, and a repeated key keeps
        // its first value, whereas FML parses the whole TOML file with all its value types and
        // every [[mods]] entry.
        Matcher m = Pattern.compile("(?m)^\\s*(\\[\\[?[\\w.]+]]?)|^\\s*(\\w+)\\s*=\\s*\"([^\"]*)\"").matcher(Files.readString(root.resolve("META-INF/neoforge.mods.toml")));
        for (String table = ""; m.find(); )
            if (m.group(1) != null) table = m.group(1);
            else if (table.equals("[[mods]]")) metadata.putIfAbsent(m.group(2), m.group(3));
        LoggerFactory.getLogger("standin.neoforge").info("Loading mod {} {} ({}) from {}", metadata.get("modId"), metadata.get("version"), metadata.get("displayName"), root);
        IEventBus modBus = BusBuilder.builder().build();
        List<Path> files;
        try (Stream<Path> walk = Files.walk(root)) { files = walk.map(root::relativize).sorted().toList(); }
        List<Class<?>> mods = new ArrayList<>();
        for (Path f : files)
            if (f.toString().endsWith(".class") && new String(Files.readAllBytes(root.resolve(f)), StandardCharsets.ISO_8859_1).contains("Lnet/neoforged/fml/common/Mod;"))
                mods.add(Class.forName(f.toString().replace(".class", "").replace('/', '.')));
        mods.sort(Comparator.comparingInt(c -> -c.getAnnotation(Mod.class).dist().length));
        for (Class<?> c : mods) c.getConstructor(IEventBus.class).newInstance(modBus);
        for (Registry<?> registry : BuiltInRegistries.REGISTRY) modBus.post(new RegisterEvent(registry));
        modBus.post(new RegisterPayloadHandlersEvent());
        modBus.post(new RegisterKeyMappingsEvent(client.options));
        for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB) tab.buildContents();
        Path data = root.resolve("data");
        for (Path f : files) {
            // Of each enchantment file only supported_items, max_level and effects are read, while
            // the game decodes the whole definition, including weight, costs and slots, from every
            // data pack.
            if (!f.toString().matches("data/[^/]+/enchantment/[^/]+\\.json")) continue;
            JsonObject json = JsonParser.parseString(Files.readString(root.resolve(f))).getAsJsonObject();
            Map<DataComponentType<?>, Object> effects = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject("effects").entrySet()) {
                DataComponentType<?> type = BuiltInRegistries.ENCHANTMENT_EFFECT_COMPONENT_TYPE.get(ResourceLocation.parse(e.getKey()));
                effects.put(type, type.codec().parse(e.getValue()));
            }
            enchantments.register(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.fromNamespaceAndPath(f.getName(1).toString(), f.getFileName().toString().replace(".json", ""))),
                    new Enchantment(items(data, json.get("supported_items"), new HashSet<>()), json.get("max_level").getAsInt(), new DataComponentMap(effects)));
        }
        rejoin();
    }

    // Joins the player (again after client.disconnect()) at the origin, and ticks once.
    public void rejoin() {
        ServerPlayer player = join(playerId, Vec3.ZERO);
        client.connect(new ClientPacketListener(player.connection));
        player.connection.sendLogin();
        tick();
    }

    // Loads the game's classes first, so all mixins apply before play.
    public static Game start() throws Exception {
        for (String name : new String[] {"world.item.Items", "world.entity.EntityType", "world.entity.monster.Guardian$GuardianAttackGoal", "world.inventory.AnvilMenu",
                "client.Minecraft", "client.model.HumanoidModel", "client.renderer.ItemInHandRenderer"}) Class.forName("net.minecraft." + name);
        return new Game();
    }

    private static Set<Item> items(Path data, JsonElement ids, Set<Item> into) throws IOException {
        if (ids.isJsonArray()) for (JsonElement id : ids.getAsJsonArray()) items(data, id, into);
        else if (ids.getAsString().startsWith("#")) {
            ResourceLocation tag = ResourceLocation.parse(ids.getAsString().substring(1));
            // Tags come only from this mod's own tag files and each value must be a plain id
            // string, unlike the game, which merges a tag's files across all data packs.
            items(data, JsonParser.parseString(Files.readString(data.resolve(tag.getNamespace() + "/tags/item/" + tag.getPath() + ".json"))).getAsJsonObject().get("values"), into);
        } else into.add(Objects.requireNonNull(item(ids.getAsString()), ids.getAsString()));
        return into;
    }

    private ServerPlayer join(UUID uuid, Vec3 position) {
        ServerPlayer player = new ServerPlayer(server.overworld(), uuid);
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

    // Mouse button 1 (right) is use and parry, 0 (left) attack.
    public void mouse(int button, boolean down) { KeyMapping.set(InputConstants.Type.MOUSE, button, down); }

    public void selectSlot(int slot) {
        client.player.getInventory().selected = slot;
        client.getConnection().sendVanilla(player -> player.getInventory().selected = slot);
    }

    public void hold(ItemStack stack) { player().getInventory().setItem(player().getInventory().selected, stack); }

    public static Item item(String id) { return BuiltInRegistries.ITEM.get(ResourceLocation.parse(id)); }
    public Holder<Enchantment> enchantment(String id) { return enchantments.getHolderOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(id))); }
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

    public int clientMissTime() { return client.missTime; }
}
