// Stand-in for Fabric Loader: loads the game's classes as Minecraft's bootstrap does (so the Mixin launch agent
// transforms them), reads every fabric.mod.json on the classpath and calls the "main", then the "client" entrypoints.
package standin.fabric;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2960;

public final class Loader {
    public static final List<JsonObject> MODS = new ArrayList<>();

    public static synchronized List<JsonObject> launch() throws Exception {
        if (!MODS.isEmpty()) return MODS;
        bootstrap();
        ClassLoader loader = Loader.class.getClassLoader();
        // Every fabric.mod.json found on the class path counts as a mod, with none of Fabric
        // Loader's dependency or version resolution.
        for (URL url : Collections.list(loader.getResources("fabric.mod.json"))) {
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                MODS.add(JsonParser.parseReader(reader).getAsJsonObject());
            }
        }
        for (String entrypoint : List.of("main", "client")) {
            for (JsonObject mod : MODS) {
                JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
                if (entrypoints == null || !entrypoints.has(entrypoint)) continue;
                // Each entry must be a plain class name; Fabric Loader also takes objects with an
                // adapter and a value, and field or method references.
                for (JsonElement className : entrypoints.getAsJsonArray(entrypoint)) {
                    Object instance = Class.forName(className.getAsString(), true, loader).getConstructor().newInstance();
                    if (instance instanceof ModInitializer main) main.onInitialize();
                    else ((ClientModInitializer) instance).onInitializeClient();
                }
            }
        }
        return MODS;
    }

    // Every game class (net/minecraft, in a jar or a folder) is loaded.
    private static void bootstrap() throws Exception {
        Path root = Path.of(class_2960.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        try (FileSystem jar = Files.isDirectory(root) ? null : FileSystems.newFileSystem(root)) {
            Path base = jar == null ? root : jar.getPath("/");
            try (Stream<Path> files = Files.walk(base)) {
                for (String name : files.map(file -> base.relativize(file).toString()).toList()) {
                    if (name.startsWith("net/minecraft/") && name.endsWith(".class")) {
                        Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, Loader.class.getClassLoader());
                    }
                }
            }
        }
    }
}
