// Stand-in for the FML loader: reads META-INF/neoforge.mods.toml, constructs the @Mod classes with the mod bus, fires the registration events, loads the mod's enchantments.
package standin.neoforge;

import com.google.gson.*;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import net.minecraft.client.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.neoforged.api.distmarker.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.event.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.network.event.*;
import net.neoforged.neoforge.registries.*;
import org.objectweb.asm.*;
import org.slf4j.*;

public final class Loader {
  public record LoadedMod(Map<String, String> metadata, Path root, IEventBus modBus, List<Object> instances) {}

  public static LoadedMod load(Dist dist, Options options) throws Exception {
    System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
    String toml = String.valueOf(Loader.class.getClassLoader().getResource("META-INF/neoforge.mods.toml"));
    if (toml.equals("null")) throw new IllegalStateException("No META-INF/neoforge.mods.toml on the classpath");
    Path root = toml.startsWith("jar:") ? FileSystems.newFileSystem(URI.create(toml.substring(0, toml.indexOf("!/"))), Map.of()).getPath("/")
        : Path.of(URI.create(toml)).getParent().getParent();
    Map<String, String> metadata = new HashMap<>();
    Matcher m = Pattern.compile("(?m)^\\s*(\\[\\[?[\\w.]+]]?)|^\\s*(\\w+)\\s*=\\s*\"([^\"]*)\"").matcher(Files.readString(root.resolve("META-INF/neoforge.mods.toml")));
    for (String table = ""; m.find(); ) {
      if (m.group(1) != null) table = m.group(1);
      else if (table.equals("[[mods]]")) metadata.putIfAbsent(m.group(2), m.group(3));
    }
    LoggerFactory.getLogger("standin.neoforge").info("Loading mod {} {} ({}) from {}", metadata.get("modId"), metadata.get("version"), metadata.get("displayName"), root);
    IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
    List<Object> instances = new ArrayList<>();
    Map<String, List<String>> modClasses = modClasses(root);
    for (boolean common : new boolean[] {true, false})
      for (Map.Entry<String, List<String>> c : modClasses.entrySet())
        if (c.getValue().contains(dist.name()) && (c.getValue().size() == 2) == common) instances.add(Class.forName(c.getKey()).getConstructor(IEventBus.class).newInstance(modBus));
    for (Registry<?> registry : BuiltInRegistries.REGISTRY) modBus.post(new RegisterEvent(registry));
    modBus.post(new RegisterPayloadHandlersEvent());
    if (dist == Dist.CLIENT) modBus.post(new RegisterKeyMappingsEvent(options));
    for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB) tab.buildContents();
    return new LoadedMod(metadata, root, modBus, instances);
  }

  private static Map<String, List<String>> modClasses(Path root) throws IOException {
    Map<String, List<String>> found = new TreeMap<>();
    try (Stream<Path> files = Files.walk(root)) {
      for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
        String name = root.relativize(file).toString().replace(".class", "").replace('/', '.');
        new ClassReader(Files.readAllBytes(file)).accept(new ClassVisitor(Opcodes.ASM9) {
          public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
            if (!descriptor.equals("Lnet/neoforged/fml/common/Mod;")) return null;
            List<String> dists = new ArrayList<>(List.of("CLIENT", "DEDICATED_SERVER"));
            found.put(name, dists);
            return new AnnotationVisitor(Opcodes.ASM9) {
              public AnnotationVisitor visitArray(String attribute) { dists.clear(); return this; }
              public void visitEnum(String attribute, String descriptor, String value) { dists.add(value); }
            };
          }
        }, ClassReader.SKIP_CODE);
      }
    }
    return found;
  }

  public static Registry<Enchantment> loadEnchantments(Path root) throws IOException {
    Registry<Enchantment> registry = new Registry<>(Registries.ENCHANTMENT);
    Path data = root.resolve("data");
    try (Stream<Path> files = Files.walk(data)) {
      for (Path file : files.filter(f -> data.relativize(f).getNameCount() == 3 && data.relativize(f).getName(1).toString().equals("enchantment")).sorted().toList()) {
        JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        DataComponentMap.Builder effects = DataComponentMap.builder();
        json.getAsJsonObject("effects").entrySet().forEach(e -> effect(effects, e.getKey(), e.getValue()));
        String id = data.relativize(file).getName(0) + ":" + file.getFileName().toString().replace(".json", "");
        registry.register(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(id)), new Enchantment(
            Component.translatable(json.getAsJsonObject("description").get("translate").getAsString()), new Enchantment.EnchantmentDefinition(
            items(data, json.get("supported_items"), new HashSet<>()), json.get("max_level").getAsInt(), json.get("anvil_cost").getAsInt()), effects.build()));
      }
    }
    return registry;
  }

  @SuppressWarnings("unchecked")
  private static <T> void effect(DataComponentMap.Builder effects, String id, JsonElement value) {
    DataComponentType<T> type = (DataComponentType<T>) BuiltInRegistries.ENCHANTMENT_EFFECT_COMPONENT_TYPE.get(ResourceLocation.parse(id));
    if (type == null) throw new IllegalStateException("Unknown enchantment effect component " + id);
    effects.set(type, type.codecOrThrow().parse(value).getOrThrow());
  }

  private static Set<Item> items(Path data, JsonElement ids, Set<Item> into) throws IOException {
    if (ids.isJsonArray()) for (JsonElement id : ids.getAsJsonArray()) items(data, id, into);
    else if (ids.getAsString().startsWith("#")) {
      ResourceLocation tag = ResourceLocation.parse(ids.getAsString().substring(1));
      items(data, JsonParser.parseString(Files.readString(data.resolve(tag.getNamespace() + "/tags/item/" + tag.getPath() + ".json"))).getAsJsonObject().get("values"), into);
    } else into.add(Objects.requireNonNull(BuiltInRegistries.ITEM.get(ResourceLocation.parse(ids.getAsString())), "Unknown item " + ids));
    return into;
  }
}
