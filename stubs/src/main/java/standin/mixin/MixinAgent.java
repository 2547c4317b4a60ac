// Stand-in host: Java agent that applies the mod's mixins at class load (see MIXIN-NOTES.md).
package standin.mixin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import java.util.*;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class MixinAgent {
    private static final Set<String> APPLIED = new LinkedHashSet<>();
    private static final List<String> PENDING = new ArrayList<>();
    public static final List<String> failures = Collections.synchronizedList(new ArrayList<>());
    private static final String CONFIG = "beepsotherend.mixins.json";
    private static IMixinTransformer transformer;
    private static String mixinPackage = "";

    private MixinAgent() {}

    public static synchronized List<String> applied() { return new ArrayList<>(APPLIED); }

    static synchronized void pending(String mixinInfo) {
        int at = mixinInfo.indexOf(':'), end = mixinInfo.indexOf(" from mod");
        String name = mixinInfo.substring(at + 1, end < 0 ? mixinInfo.length() : end);
        PENDING.add(mixinInfo.startsWith(CONFIG + ":") && !name.contains(".") ? mixinPackage + "." + name : name);
    }

    public static void premain(String args, Instrumentation inst) throws Exception {
        MixinBootstrap.init();
        try (InputStream in = ClassLoader.getSystemResourceAsStream(CONFIG)) {
            if (in == null) throw new IllegalStateException("[standin mixin] " + CONFIG + " not on the class path");
            JsonObject json = JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject();
            if (json.has("package")) mixinPackage = json.get("package").getAsString();
        }
        Mixins.addConfiguration(CONFIG);
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        transformer = MixinService.factory.createTransformer();
        inst.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain pd, byte[] bytes) {
                // Mixin only sees classes under net/minecraft/ here, so a mixin that targets any
                // other class is never applied.
                return name != null && name.startsWith("net/minecraft/") ? apply(name.replace('/', '.'), bytes) : null;
            }
        });
    }

    private static synchronized byte[] apply(String name, byte[] bytes) {
        int mark = PENDING.size();
        try {
            byte[] out = transformer.transformClassBytes(name, name, bytes);
            APPLIED.addAll(PENDING.subList(mark, PENDING.size()));
            return out;
        } catch (Throwable t) {
            failures.add(name + ": " + t);
            System.err.println("[standin mixin] FAILED to apply mixins to " + name + " (class loads unmodified): " + t);
            t.printStackTrace();
            return null;
        } finally {
            PENDING.subList(mark, PENDING.size()).clear();
        }
    }
}
