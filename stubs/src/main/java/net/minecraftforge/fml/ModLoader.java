// Stand-in for Forge's mod loader: finds each META-INF/mods.toml on the class path, constructs the @Mod
// classes of its mods with a fresh mod bus, registers their @Mod.EventBusSubscriber classes, records the
// @At("RETURN") injections of their mixin configs, fires the registry, capability, setup and layer
// events on each mod bus and loads the registered configs.
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarFile;
import java.util.stream.Stream;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.injection.Inject;

public class ModLoader {
    private static final Map<String, List<Method>> RETURN_HOOKS = new HashMap<>();
    private static boolean loaded;

    public static synchronized void load() throws Exception {
        if (loaded) return;
        loaded = true;
        ClassLoader loader = ModLoader.class.getClassLoader();
        List<IEventBus> buses = new ArrayList<>();
        for (URL toml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            String root = toml.toString().substring(0, toml.toString().length() - "META-INF/mods.toml".length());
            List<Class<?>> classes = new ArrayList<>();
            for (String name : classNames(root)) classes.add(Class.forName(name, false, loader));
            try (InputStreamReader reader = new InputStreamReader(toml.openStream())) {
                for (Config mod : new TomlParser().parse(reader).<List<Config>>get("mods")) {
                    String id = mod.get("modId");
                    ModList.get().ids.add(id);
                    IEventBus bus = new EventBus();
                    buses.add(bus);
                    FMLJavaModLoadingContext.get().modEventBus = bus;
                    ModLoadingContext.get().activeMod = id;
                    for (Class<?> c : classes) {
                        Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
                        if (subscriber != null && subscriber.modid().equals(id)) (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? bus : MinecraftForge.EVENT_BUS).register(c);
                        if (c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(id)) c.getDeclaredConstructor().newInstance();
                    }
                    applyMixins(new URL(root + id + ".mixins.json"), loader);
                }
            }
        }
        Map<String, PlayerRenderer> skins = Map.of("default", new PlayerRenderer(), "slim", new PlayerRenderer());
        for (Event event : new Event[] {new RegisterEvent(), new RegisterCapabilitiesEvent(), new FMLCommonSetupEvent(), new FMLClientSetupEvent(), new EntityRenderersEvent.AddLayers(skins)}) {
            for (IEventBus bus : buses) bus.post(event);
        }
        loadConfigs();
    }

    public static void loadConfigs() throws Exception {
        for (var config : ModLoadingContext.get().configs.entrySet()) config.getValue().load(config.getKey());
    }

    private static List<String> classNames(String root) throws Exception {
        Stream<String> files;
        if (root.startsWith("jar:")) {
            try (JarFile jar = new JarFile(root.substring("jar:file:".length(), root.length() - 2))) {
                files = jar.stream().map(e -> e.getName()).toList().stream();
            }
        } else {
            Path dir = Path.of(new URL(root).toURI());
            try (Stream<Path> walk = Files.walk(dir)) {
                files = walk.map(p -> dir.relativize(p).toString().replace('\\', '/')).toList().stream();
            }
        }
        return files.filter(f -> f.endsWith(".class") && !f.contains("module-info")).map(f -> f.substring(0, f.length() - 6).replace('/', '.')).toList();
    }

    // A mixin class's @Mixin target is read from its bytes (the annotation is not kept at run time).
    private static void applyMixins(URL config, ClassLoader loader) throws Exception {
        JsonObject json;
        try (InputStreamReader reader = new InputStreamReader(config.openStream())) {
            json = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (java.io.IOException none) {
            return;
        }
        for (var mixin : json.getAsJsonArray("mixins")) {
            String name = json.get("package").getAsString() + "." + mixin.getAsString();
            ClassNode node = new ClassNode();
            try (var bytes = loader.getResourceAsStream(name.replace('.', '/') + ".class")) {
                new ClassReader(bytes).accept(node, ClassReader.SKIP_CODE);
            }
            AnnotationNode target = node.invisibleAnnotations.stream().filter(a -> a.desc.equals("Lorg/spongepowered/asm/mixin/Mixin;")).findFirst().orElseThrow();
            String targetName = ((List<?>) target.values.get(target.values.indexOf("value") + 1)).stream().map(t -> ((Type) t).getClassName()).findFirst().orElseThrow();
            for (Method m : Class.forName(name, true, loader).getDeclaredMethods()) {
                Inject inject = m.getAnnotation(Inject.class);
                if (inject == null || !inject.at()[0].value().equals("RETURN")) continue;
                m.setAccessible(true);
                for (String method : inject.method()) RETURN_HOOKS.computeIfAbsent(targetName + "." + method, k -> new ArrayList<>()).add(m);
            }
        }
    }

    public static List<Method> returnHooks(Class<?> target, String method) {
        return RETURN_HOOKS.getOrDefault(target.getName() + "." + method, List.of());
    }
}
