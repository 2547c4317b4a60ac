// Stand-in host: loads the data/ json files on the class path and the en_us lang files.
package standin.data;

import com.google.gson.*;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import java.util.stream.Stream;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.advancements.critereon.AbstractCriterionTriggerInstance;
import net.minecraft.advancements.critereon.SimpleCriterionTrigger;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraftforge.registries.ForgeRegistries;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DataLoader {
    private static final Logger LOG = LoggerFactory.getLogger(DataLoader.class);
    private static final String[] KINDS = {"recipes/", "advancements/", "loot_tables/", "worldgen/configured_feature/"};
    public static final List<ResourceLocation> RECIPES = new ArrayList<>(), ADVANCEMENTS = new ArrayList<>(),
            LOOT_TABLES = new ArrayList<>(), FEATURES = new ArrayList<>();
    public static final List<String> WARNINGS = new ArrayList<>();
    private static Map<String, String> lang;

    public static synchronized void load(MinecraftServer server) {
        for (List<?> l : List.of(RECIPES, ADVANCEMENTS, LOOT_TABLES, FEATURES, WARNINGS)) l.clear();
        server.m_129894_().clear();
        server.m_129889_().clear();
        server.m_278653_().clear();
        ConfiguredFeature.clear();
        for (Map.Entry<String, String> e : scan("data/").entrySet()) {
            String[] parts = e.getKey().split("/", 3);
            if (parts.length < 3) continue;
            for (int kind = 0; kind < KINDS.length; kind++) {
                if (!parts[2].startsWith(KINDS[kind])) continue;
                try {
                    ResourceLocation id = new ResourceLocation(parts[1], parts[2].substring(KINDS[kind].length(), parts[2].length() - 5));
                    load(server, kind, id, JsonParser.parseString(e.getValue()).getAsJsonObject());
                } catch (RuntimeException ex) {
                    WARNINGS.add(e.getKey() + ": " + ex.getMessage());
                    LOG.warn("Skipping {}: {}", e.getKey(), ex.toString());
                }
            }
        }
    }

    private static void load(MinecraftServer server, int kind, ResourceLocation id, JsonObject json) {
        switch (kind) {
            case 0 -> {
                // Forge condition blocks in the recipe json are not checked, so a recipe is added
                // even when Forge would skip it for failing its conditions.
                String type = json.get("type").getAsString();
                RecipeSerializer<?> s = ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(type));
                if (s == null) throw new JsonSyntaxException("Unknown recipe serializer " + type);
                server.m_129894_().add(s.m_6729_(id, json));
                RECIPES.add(id);
            }
            case 1 -> {
                Map<String, AbstractCriterionTriggerInstance> criteria = new LinkedHashMap<>();
                for (Map.Entry<String, JsonElement> c : json.getAsJsonObject("criteria").entrySet()) {
                    JsonObject co = c.getValue().getAsJsonObject();
                    String t = co.get("trigger").getAsString();
                    SimpleCriterionTrigger<?> trigger = CriteriaTriggers.get(new ResourceLocation(t));
                    if (trigger == null) throw new JsonSyntaxException("Unknown trigger " + t);
                    criteria.put(c.getKey(), trigger.createInstance(co.has("conditions") ? co.getAsJsonObject("conditions") : new JsonObject(), id));
                }
                if (criteria.isEmpty()) throw new JsonSyntaxException("No criteria");
                JsonObject d = json.has("display") ? json.getAsJsonObject("display") : new JsonObject();
                ItemStack icon = d.has("icon") ? ShapedRecipe.m_151274_(d.getAsJsonObject("icon")) : ItemStack.f_41583_;
                // Only criteria, title, description and icon are read. Parent, rewards,
                // requirements and the other display fields are ignored, whereas the game reads
                // them.
                server.m_129889_().add(new Advancement(id, criteria, text(d.get("title")), text(d.get("description")), icon));
                ADVANCEMENTS.add(id);
            }
            case 2 -> {
                server.m_278653_().add(id, LootTable.fromJson(json));
                LOOT_TABLES.add(id);
            }
            default -> {
                // Only minecraft:tree features are accepted here, and only their trunk and foliage
                // blocks, base height, the two height randoms and foliage radius. The game loads
                // every configured feature type.
                if (!"minecraft:tree".equals(json.get("type").getAsString())) throw new JsonSyntaxException("Unsupported feature type");
                JsonObject c = json.getAsJsonObject("config");
                JsonObject trunk = c.getAsJsonObject("trunk_placer");
                int height = trunk.get("base_height").getAsInt(), randA = trunk.get("height_rand_a").getAsInt(),
                        randB = trunk.get("height_rand_b").getAsInt(), radius = c.getAsJsonObject("foliage_placer").get("radius").getAsInt();
                if (height < 1 || randA < 0 || randB < 0 || radius < 0) throw new JsonSyntaxException("Bad trunk_placer or foliage_placer");
                ConfiguredFeature.register(id, new ConfiguredFeature<>(block(c, "trunk_provider"), block(c, "foliage_provider"), height, randA, randB, radius));
                FEATURES.add(id);
            }
        }
    }

    private static Block block(JsonObject json, String key) {
        String name = json.getAsJsonObject(key).getAsJsonObject("state").get("Name").getAsString();
        Block b = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(name));
        if (b == null || b.m_49966_().m_60795_()) throw new JsonSyntaxException("Unknown block " + name);
        return b;
    }

    private static Component text(JsonElement e) {
        if (e == null) return null;
        if (e.isJsonPrimitive()) return Component.m_237113_(e.getAsString());
        JsonObject o = e.getAsJsonObject();
        // Only a plain string or an object with translate or text is understood here. Arrays,
        // translation arguments, styles and other text component forms that the game accepts are
        // not handled.
        return o.has("translate") ? Component.m_237115_(o.get("translate").getAsString()) : Component.m_237113_(o.get("text").getAsString());
    }

    public static synchronized Map<String, String> lang() {
        if (lang == null) {
            Map<String, String> m = new HashMap<>();
            for (Map.Entry<String, String> e : scan("assets/").entrySet()) {
                if (!e.getKey().endsWith("/lang/en_us.json")) continue;
                for (Map.Entry<String, JsonElement> k : JsonParser.parseString(e.getValue()).getAsJsonObject().entrySet())
                    if (k.getValue().isJsonPrimitive()) m.putIfAbsent(k.getKey(), k.getValue().getAsString());
            }
            lang = m;
        }
        return lang;
    }

    public static Map<String, String> scan(String prefix) {
        Map<String, String> out = new TreeMap<>();
        for (File root : roots()) {
            try {
                if (root.isDirectory()) {
                    Path base = root.toPath(), start = base.resolve(prefix);
                    if (!Files.isDirectory(start)) continue;
                    try (Stream<Path> s = Files.walk(start)) {
                        for (Path p : (Iterable<Path>) s.sorted()::iterator)
                            if (Files.isRegularFile(p) && p.toString().endsWith(".json"))
                                out.putIfAbsent(base.relativize(p).toString().replace(File.separatorChar, '/'), Files.readString(p));
                    }
                } else {
                    try (JarFile jar = new JarFile(root)) {
                        for (JarEntry je : Collections.list(jar.entries()))
                            if (!je.isDirectory() && je.getName().startsWith(prefix) && je.getName().endsWith(".json"))
                                out.putIfAbsent(je.getName(), new String(jar.getInputStream(je).readAllBytes(), StandardCharsets.UTF_8));
                    }
                }
            } catch (IOException ex) {
                LOG.warn("Cannot read {}: {}", root, ex.toString());
            }
        }
        return out;
    }

    private static Set<File> roots() {
        Set<File> roots = new LinkedHashSet<>();
        for (String p : System.getProperty("java.class.path", "").split(File.pathSeparator))
            if (!p.isEmpty()) addRoot(roots, new File(p));
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        if (cl == null) cl = DataLoader.class.getClassLoader();
        for (String d : new String[] {"data", "assets"}) {
            try {
                for (URL u : Collections.list(cl.getResources(d))) {
                    String s = u.toString();
                    if (s.startsWith("file:")) addRoot(roots, new File(u.toURI()).getParentFile());
                    else if (s.startsWith("jar:file:")) addRoot(roots, new File(new URI(s.substring(4, s.indexOf("!/")))));
                }
            } catch (Exception ignored) {
            }
        }
        return roots;
    }

    private static void addRoot(Set<File> roots, File f) {
        f = f.getAbsoluteFile();
        if (!f.exists() || !roots.add(f) || !f.isFile()) return;
        try (JarFile jar = new JarFile(f)) {
            Manifest m = jar.getManifest();
            String cp = m == null ? null : m.getMainAttributes().getValue("Class-Path");
            if (cp != null) for (String e : cp.trim().split("\\s+")) {
                try {
                    addRoot(roots, new File(f.getParentFile().toURI().resolve(e)));
                } catch (RuntimeException ignored) {
                }
            }
        } catch (IOException ignored) {
        }
    }
}
