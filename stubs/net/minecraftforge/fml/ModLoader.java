// Stand-in for the part of Forge 47's mod loading (FML's ModLoader, FMLModContainer,
// AutomaticEventSubscriber and ConfigTracker) that starts a mod, not Forge itself.
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public final class ModLoader {
    /** The registries in the order the game fires them. */
    public static final List<Registry<?>> REGISTRIES = List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.SOUND_EVENTS, Registries.f_279569_);
    private static final List<ModLoadingContext> MODS = new ArrayList<>();
    private static Path gameDir;

    private ModLoader() {
    }

    /** Starts every mod whose META-INF/mods.toml is on the class path, with its configs in gameDir/config. */
    public static List<ModLoadingContext> start(Dist dist, Path gameDir) throws Exception {
        ModLoader.gameDir = gameDir;
        ClassLoader loader = ModLoader.class.getClassLoader();
        // Mods start in the class-path order of their mods.toml files; Forge sorts them by
        // declared dependencies.
        for (URL modsToml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            Config toml;
            try (Reader reader = new InputStreamReader(modsToml.openStream(), StandardCharsets.UTF_8)) {
                toml = new TomlParser().parse(reader);
            }
            List<Class<?>> classes = scanClasses(modsToml.toURI(), loader);
            for (Config modInfo : toml.<List<Config>>get("mods")) {
                String modId = modInfo.get("modId");
                ModLoadingContext context = new ModLoadingContext(modId, new EventBus());
                ModLoadingContext.current = context;
                for (Class<?> modClass : classes) {
                    Mod mod = modClass.getAnnotation(Mod.class);
                    if (mod != null && mod.value().equals(modId)) {
                        modClass.getDeclaredConstructor().newInstance();
                    }
                }
                for (Class<?> subscriber : classes) {
                    Mod.EventBusSubscriber annotation = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
                    if (annotation != null && annotation.modid().equals(modId) && Arrays.asList(annotation.value()).contains(dist)) {
                        (annotation.bus() == Mod.EventBusSubscriber.Bus.MOD ? context.getModEventBus() : MinecraftForge.EVENT_BUS).register(subscriber);
                    }
                }
                MODS.add(context);
            }
        }
        ModLoadingContext.current = null;
        // Only these four registries get a RegisterEvent, and no common setup event follows; Forge
        // fires RegisterEvent for every registry and FMLCommonSetupEvent on both sides.
        for (Registry<?> registry : REGISTRIES) {
            MODS.forEach(mod -> mod.getModEventBus().post(new RegisterEvent(registry)));
        }
        loadConfigs(false);
        if (dist == Dist.CLIENT) {
            for (ModLoadingContext mod : MODS) {
                Component.loadLanguage(mod.getModId());
                FMLClientSetupEvent event = new FMLClientSetupEvent();
                mod.getModEventBus().post(event);
                event.runEnqueuedWork();
            }
        }
        return MODS;
    }

    /** What the game does when a config file changes: reads it again. */
    public static void reloadConfigs() {
        loadConfigs(true);
    }

    private static void loadConfigs(boolean reload) {
        for (ModLoadingContext mod : MODS) {
            for (ModConfig config : mod.getConfigs()) {
                // Every config comes from gameDir/config at start whatever its type; Forge reads
                // server configs per world from serverconfig when a world loads.
                config.getSpec().load(gameDir.resolve("config").resolve(config.getFileName()));
                mod.getModEventBus().post(reload ? new ModConfigEvent.Reloading(config) : new ModConfigEvent.Loading(config));
            }
        }
    }

    /** The classes of the jar or folder that holds the mods.toml. */
    private static List<Class<?>> scanClasses(URI modsToml, ClassLoader loader) throws Exception {
        if (modsToml.getScheme().equals("jar")) {
            FileSystems.newFileSystem(modsToml, Map.of());
        }
        Path root = Path.of(modsToml).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(file).toString().replace(root.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
            }
        }
        return classes;
    }
}
