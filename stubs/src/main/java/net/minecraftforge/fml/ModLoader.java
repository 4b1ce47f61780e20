// Plain stand-in for Forge 47's ModLoader, for running Arrow Enchantments here; not the game's code.
package net.minecraftforge.fml;
import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.RegisterEvent;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;

/**
 * Forge's ModLoader is an instance reached through ModLoader.get() that works through mod
 * containers and loading stages; this one scans class files with ASM and does everything in one
 * static call.
 */
public final class ModLoader {
    private static final String MOD = Type.getDescriptor(Mod.class);
    private static final String SUBSCRIBER = Type.getDescriptor(Mod.EventBusSubscriber.class);
    private static boolean loaded;

    private ModLoader() {
    }

    public static synchronized void load() {
        if (loaded) {
            return;
        }
        loaded = true;
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            for (Class<?> vanilla : List.of(Items.class, Enchantments.class, MobEffects.class, Potions.class)) {
                Class.forName(vanilla.getName(), true, loader);
            }
            for (URL modsToml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
                Path root = ResourceManager.path(modsToml).getParent().getParent();
                Config toml = new TomlParser().parse(root.resolve("META-INF/mods.toml"), FileNotFoundAction.THROW_ERROR);
                List<ClassNode> classes = scan(root);
                for (Config mod : toml.<List<Config>>get("mods")) {
                    loadMod(mod.get("modId"), classes, loader);
                }
            }
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("Mod loading failed", e);
        }
    }

    private static void loadMod(String modId, List<ClassNode> classes, ClassLoader loader) throws ReflectiveOperationException {
        ModLoadingContext context = ModLoadingContext.get();
        context.setActiveMod(modId);
        for (ClassNode node : classes) {
            Map<String, Object> mod = values(node, MOD);
            if (mod != null && modId.equals(mod.get("value"))) {
                Class.forName(node.name.replace('/', '.'), true, loader).getConstructor().newInstance();
            }
        }
        for (ClassNode node : classes) {
            Map<String, Object> subscriber = values(node, SUBSCRIBER);
            if (subscriber != null && modId.equals(subscriber.getOrDefault("modid", modId))) {
                boolean modBus = subscriber.get("bus") instanceof String[] bus && bus[1].equals("MOD");
                (modBus ? context.getModEventBus() : MinecraftForge.EVENT_BUS)
                        .register(Class.forName(node.name.replace('/', '.'), true, loader));
            }
        }
        // Posts a single RegisterEvent, whereas Forge fires one per registry, so handlers there
        // run several times.
        context.getModEventBus().post(new RegisterEvent());
        for (ModConfig config : context.configs) {
            Path file = Path.of("config", config.getFileName());
            // A missing file leaves every value at its default and nothing is written, whereas
            // Forge creates the config file from the defaults.
            if (config.modId().equals(modId) && Files.exists(file)) {
                config.spec().load(file);
            }
        }
    }

    private static List<ClassNode> scan(Path root) throws IOException {
        List<ClassNode> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(path -> path.toString().endsWith(".class"))::iterator) {
                try (InputStream in = Files.newInputStream(file)) {
                    ClassNode node = new ClassNode();
                    new ClassReader(in).accept(node, ClassReader.SKIP_CODE);
                    classes.add(node);
                }
            }
        }
        return classes;
    }

    private static Map<String, Object> values(ClassNode node, String annotation) {
        if (node.visibleAnnotations != null) {
            for (AnnotationNode found : node.visibleAnnotations) {
                if (found.desc.equals(annotation)) {
                    Map<String, Object> values = new HashMap<>();
                    for (int i = 0; found.values != null && i < found.values.size(); i += 2) {
                        values.put((String) found.values.get(i), found.values.get(i + 1));
                    }
                    return values;
                }
            }
        }
        return null;
    }
}
