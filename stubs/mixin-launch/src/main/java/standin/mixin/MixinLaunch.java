// Stand-in for the part of the Fabric and NeoForge loaders that applies mixins: a Java agent that boots the
// served Mixin and MixinExtras, reads the mixin config names from the mod's own metadata and transforms the
// classes as they load.
package standin.mixin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.llamalad7.mixinextras.MixinExtrasBootstrap;

import java.io.IOException;
import java.io.InputStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.ClassInfo;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class MixinLaunch implements ClassFileTransformer {
    private static final Pattern TOML_MIXIN_CONFIG = Pattern.compile("\\[\\[mixins]]\\s*config\\s*=\\s*\"([^\"]+)\"");
    private static final String[] NOT_TRANSFORMED = {"java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/",
            "com/llamalad7/", "org/objectweb/", "standin/mixin/", "org/junit/", "org/apache/maven/", "org/slf4j/"};
    private static final List<String> LISTED = new ArrayList<>();
    private static final Set<String> LOADED = ConcurrentHashMap.newKeySet();

    private final IMixinTransformer transformer;

    private MixinLaunch(IMixinTransformer transformer) {
        this.transformer = transformer;
    }

    public static void premain(String args, Instrumentation instrumentation) throws IOException {
        MixinBootstrap.init();
        List<String> configs = mixinConfigs();
        for (String config : configs) {
            JsonObject json = JsonParser.parseString(read(ClassLoader.getSystemResource(config))).getAsJsonObject();
            for (String side : new String[] {"mixins", "client", "server"}) {
                for (JsonElement mixin : json.has(side) ? json.getAsJsonArray(side) : new JsonArray()) {
                    LISTED.add(json.get("package").getAsString() + "." + mixin.getAsString());
                }
            }
            Mixins.addConfiguration(config);
        }
        StandInPlatformAgent.gotoPhase(MixinEnvironment.Phase.DEFAULT);
        // Config errors are only logged by Mixin, so a config that did not load stops the run here.
        if (Mixins.getConfigs().size() != configs.size()) {
            fail(new IllegalStateException("Mixin configs " + configs + " loaded only as " + Mixins.getConfigs()));
        }
        // The transformer must exist before MixinExtras registers its injectors.
        IMixinTransformer transformer = StandInMixinService.factory().createTransformer();
        MixinExtrasBootstrap.init();
        // Fabric Loader and NeoForge apply mixins in their own class loaders; here a Java agent
        // transformer sees the classes each class loader loads.
        instrumentation.addTransformer(new MixinLaunch(transformer));
    }

    /** The fully qualified names of the mixin classes applied so far. */
    public static Set<String> appliedMixins() {
        Set<String> applied = new TreeSet<>();
        for (String mixin : LISTED) {
            // Mixin records an applied mixin on the mixin's own class info.
            ClassInfo info = ClassInfo.fromCache(mixin);
            if (info != null && !info.getAppliedMixins().isEmpty()) {
                applied.add(mixin);
            }
        }
        return applied;
    }

    static boolean isLoaded(String className) {
        return LOADED.contains(className);
    }

    @Override
    public byte[] transform(ClassLoader loader, String internalName, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
        if (loader == null || internalName == null || redefined != null) {
            return null;
        }
        for (String prefix : NOT_TRANSFORMED) {
            if (internalName.startsWith(prefix)) {
                return null;
            }
        }
        String name = internalName.replace('/', '.');
        LOADED.add(name);
        try {
            byte[] transformed = transformer.transformClassBytes(name, name, bytes);
            return transformed == bytes ? null : transformed;
        } catch (Throwable failure) {
            // The JVM drops what a ClassFileTransformer throws and loads the class unchanged: stop the run instead.
            fail(failure);
            return null;
        }
    }

    private static List<String> mixinConfigs() throws IOException {
        List<String> configs = new ArrayList<>();
        for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
            JsonElement mixins = JsonParser.parseString(read(url)).getAsJsonObject().get("mixins");
            for (JsonElement entry : mixins == null ? List.<JsonElement>of() : mixins.getAsJsonArray()) {
                // An object's environment field is ignored, so a client-only config loads here
                // too, whereas Fabric Loader skips a config meant for the other side.
                configs.add(entry.isJsonPrimitive() ? entry.getAsString() : entry.getAsJsonObject().get("config").getAsString());
            }
        }
        for (URL url : Collections.list(ClassLoader.getSystemResources("META-INF/neoforge.mods.toml"))) {
            // A regex stands in for NeoForge's TOML parsing: only a double-quoted config key
            // directly after its [[mixins]] header is found.
            Matcher matcher = TOML_MIXIN_CONFIG.matcher(read(url));
            while (matcher.find()) {
                configs.add(matcher.group(1));
            }
        }
        return configs;
    }

    private static String read(URL url) throws IOException {
        try (InputStream in = url.openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void fail(Throwable failure) {
        System.err.println("Mixin launch failed:");
        failure.printStackTrace();
        System.out.flush();
        System.err.flush();
        Runtime.getRuntime().halt(1);
    }
}
