// Stand-in host: the loader that starts the mod the way Forge would (DESIGN.md "The start").
package standin;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

public final class Host {
    public static MinecraftServer server;
    public static String modId;
    public static Object modInstance;
    public static final List<Class<?>> jeiPlugins = new ArrayList<>(), jadePlugins = new ArrayList<>();
    private static boolean booted;
    private static RuntimeException failure;

    private Host() {}

    // One scanned class: its name and the annotations the loader cares about.
    private static final class Scan extends ClassVisitor {
        String name, mod, subscriberModid = "", bus = "FORGE";
        boolean subscriber, jei, jade, client = true;

        Scan() { super(Opcodes.ASM9); }

        @Override public void visit(int v, int access, String name, String sig, String sup, String[] itf) {
            this.name = name.replace('/', '.');
        }

        @Override public AnnotationVisitor visitAnnotation(String desc, boolean visible) {
            switch (desc) {
                case "Lmezz/jei/api/JeiPlugin;" -> jei = true;
                case "Lsnownee/jade/api/WailaPlugin;" -> jade = true;
                case "Lnet/minecraftforge/fml/common/Mod;" -> {
                    return new AnnotationVisitor(Opcodes.ASM9) {
                        @Override public void visit(String key, Object value) { if ("value".equals(key)) mod = (String) value; }
                    };
                }
                case "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;" -> {
                    subscriber = true;
                    return new AnnotationVisitor(Opcodes.ASM9) {
                        @Override public void visit(String key, Object value) { if ("modid".equals(key)) subscriberModid = (String) value; }

                        @Override public void visitEnum(String key, String d, String value) { if ("bus".equals(key)) bus = value; }

                        @Override public AnnotationVisitor visitArray(String key) {
                            if (!"value".equals(key)) return null;
                            client = false;
                            return new AnnotationVisitor(Opcodes.ASM9) {
                                @Override public void visitEnum(String k, String d, String value) { client |= "CLIENT".equals(value); }
                            };
                        }
                    };
                }
                default -> { }
            }
            return null;
        }
    }

    public static synchronized void boot() {
        if (failure != null) throw failure;
        if (booted) return;
        booted = true;
        try {
            start();
        } catch (Exception e) {
            failure = e instanceof RuntimeException r ? r : new IllegalStateException("Host boot failed", e);
            throw failure;
        }
    }

    private static void start() throws Exception {
        ClassLoader cl = Host.class.getClassLoader();
        // 1. find the mod: META-INF/mods.toml on the class path, then its classes' annotations
        URL toml = cl.getResource("META-INF/mods.toml");
        if (toml == null) throw new IllegalStateException("No META-INF/mods.toml on the class path");
        CommentedConfig info;
        try (InputStream in = toml.openStream()) {
            info = new TomlParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
        List<Config> mods = info.get("mods");
        // Only the first entry under mods is loaded, while Forge loads every mod the file lists.
        modId = mods.get(0).get("modId");
        List<Scan> scans = scan(toml);
        Scan modClass = scans.stream().filter(s -> modId.equals(s.mod)).findFirst()
            .orElseThrow(() -> new IllegalStateException("No @Mod(\"" + modId + "\") class"));
        // 2. construct the mod, subscribe the @EventBusSubscriber classes (the host is a physical client)
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModLoadingContext.get().modId = modId;
        modInstance = Class.forName(modClass.name, true, cl).getDeclaredConstructor().newInstance();
        for (Scan s : scans) {
            if (s.subscriber && s.client && (s.subscriberModid.isEmpty() || s.subscriberModid.equals(modId)))
                ("MOD".equals(s.bus) ? modBus : MinecraftForge.EVENT_BUS).register(Class.forName(s.name, true, cl));
            if (s.jei) jeiPlugins.add(Class.forName(s.name, false, cl));
            if (s.jade) jadePlugins.add(Class.forName(s.name, false, cl));
        }
        // 3. vanilla content, then registry events: blocks, items, then the others
        Class.forName("net.minecraft.world.level.block.Blocks", true, cl);
        Class.forName("net.minecraft.world.item.Items", true, cl);
        for (IForgeRegistry<?> r : ForgeRegistries.all()) modBus.post(new RegisterEvent(r));
        modBus.post(new EntityAttributeCreationEvent());
        // 4. configs
        for (ModConfig c : ModLoadingContext.get().configs) {
            // Every config, server ones included, is loaded at boot from a folder under the
            // working directory; Forge loads server configs per world when a server starts.
            c.getSpec().load(configFile(c));
            modBus.post(new ModConfigEvent.Loading(c));
        }
        // 5. setup events, each running its queued work after dispatch
        for (ParallelDispatchEvent e : List.of(new FMLCommonSetupEvent(), new FMLClientSetupEvent())) {
            modBus.post(e);
            e.runWork();
        }
        // 6. server side
        server = new MinecraftServer();
        standin.data.DataLoader.load(server);
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(server));
        // 7. client side
        standin.client.ClientBoot.start(server, jeiPlugins, jadePlugins);
    }

    private static List<Scan> scan(URL toml) throws IOException {
        List<Scan> out = new ArrayList<>();
        if ("jar".equals(toml.getProtocol())) {
            JarURLConnection conn = (JarURLConnection) toml.openConnection();
            conn.setUseCaches(false);
            try (JarFile jar = conn.getJarFile()) {
                for (Enumeration<JarEntry> en = jar.entries(); en.hasMoreElements(); ) {
                    JarEntry e = en.nextElement();
                    if (e.getName().endsWith(".class"))
                        try (InputStream in = jar.getInputStream(e)) { out.add(read(in.readAllBytes())); }
                }
            }
        } else {
            Path root;
            try {
                root = Paths.get(toml.toURI()).getParent().getParent();
            } catch (java.net.URISyntaxException e) {
                throw new IOException(e);
            }
            try (Stream<Path> files = Files.walk(root)) {
                for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class")).sorted()::iterator)
                    out.add(read(Files.readAllBytes(p)));
            }
        }
        return out;
    }

    private static Scan read(byte[] bytes) {
        Scan s = new Scan();
        new ClassReader(bytes).accept(s, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
        return s;
    }

    private static Path configFile(ModConfig c) {
        return Paths.get(c.getType() == ModConfig.Type.SERVER ? "serverconfig" : "config", c.getFileName());
    }

    public static Path serverConfigFile() {
        return Paths.get("serverconfig", (modId == null ? "beepsotherend" : modId) + "-server.toml");
    }

    // Re-reads the server config file (correcting it as on load) and fires ModConfigEvent.Reloading.
    public static synchronized void reloadServerConfig() {
        boot();
        for (ModConfig c : ModLoadingContext.get().configs) {
            if (c.getType() != ModConfig.Type.SERVER) continue;
            c.getSpec().load(configFile(c));
            FMLJavaModLoadingContext.get().getModEventBus().post(new ModConfigEvent.Reloading(c));
        }
    }
}
