// Stand-in for the host (Minecraft 1.20.1 / Forge), not the game itself: the loader. It finds each mod through its META-INF/mods.toml on the class path, constructs
// the class annotated @Mod with that id, registers the mod's @Mod.EventBusSubscriber classes for this side, fires
// registration, then loads the configs the mod registered and the language files.
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.locale.Language;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public final class ModLoader {
    private static final List<ModConfig> CONFIGS = new ArrayList<>();

    private ModLoader() {
    }

    /** Loads every mod on the class path into the game directory; returns their ids. */
    public static List<String> load(Path gameDir) throws IOException, ReflectiveOperationException {
        ClassLoader loader = ModLoader.class.getClassLoader();
        List<String> modIds = new ArrayList<>();
        for (URL url : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            Config toml;
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                toml = TomlFormat.instance().createParser().parse(reader);
            }
            List<Class<?>> classes = scan(modRoot(url), loader);
            for (Config mod : toml.<List<Config>>get("mods")) {
                String modId = mod.get("modId");
                loadMod(modId, classes);
                modIds.add(modId);
            }
        }
        loadConfigs(gameDir);
        List<String> namespaces = new ArrayList<>(modIds);
        namespaces.add(0, "minecraft");
        Language.load(namespaces);
        return modIds;
    }

    private static void loadMod(String modId, List<Class<?>> classes) throws ReflectiveOperationException {
        IEventBus modBus = new EventBus();
        ModLoadingContext context = new ModLoadingContext(modId, modBus);
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) {
                type.getDeclaredConstructor().newInstance();
            }
        }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(modId) && List.of(subscriber.value()).contains(FMLEnvironment.dist)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        for (ForgeRegistry<?> registry : ForgeRegistries.ALL) {
            modBus.post(new RegisterEvent(registry));
        }
        CONFIGS.addAll(context.configs);
    }

    /**
     * Reads each registered config from <game dir>/config, writing it with the defaults when
     * absent and putting back the default of a value that is missing, of the wrong type or out of
     * range. The start does this once; calling it again reads the files as the next start would.
     */
    public static void loadConfigs(Path gameDir) throws IOException {
        for (ModConfig config : CONFIGS) {
            config.getSpec().load(gameDir.resolve("config").resolve(config.getFileName()));
        }
    }

    private static Path modRoot(URL url) throws IOException {
        try {
            URI uri = url.toURI();
            if ("jar".equals(uri.getScheme())) {
                try {
                    FileSystems.newFileSystem(uri, Map.of());
                } catch (FileSystemAlreadyExistsException ignored) {
                    // already open
                }
            }
            return Path.of(uri).getParent().getParent();
        } catch (URISyntaxException e) {
            throw new IOException(e);
        }
    }

    private static List<Class<?>> scan(Path root, ClassLoader loader) throws IOException {
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                String name = root.relativize(file).toString();
                if (name.endsWith(".class")) {
                    try {
                        classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, loader));
                    } catch (ClassNotFoundException e) {
                        throw new IOException(e);
                    }
                }
            }
        }
        return classes;
    }
}
