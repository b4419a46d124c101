// Stand-in: Forge's mod loader.
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.*;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;
import org.objectweb.asm.*;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.injection.Inject;

public class ModLoader {
    private static final Map<String, List<Method>> RETURN_HOOKS = new HashMap<>();
    public static final Map<String, PlayerRenderer> SKINS = Map.of("default", new PlayerRenderer(), "slim", new PlayerRenderer());
    private static boolean loaded;

    // Each mods.toml's mods: @Mod class constructed with a fresh mod bus, subscribers registered, mixins
    // recorded; then the registry, capability, setup and layer events on each mod bus, and the configs.
    public static synchronized void load() throws Exception {
        if (loaded) return;
        loaded = true;
        ClassLoader loader = ModLoader.class.getClassLoader();
        List<IEventBus> buses = new ArrayList<>();
        for (URL toml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            URI root = URI.create(toml.toString().replace("META-INF/mods.toml", ""));
            Path dir = root.getScheme().equals("jar") ? FileSystems.newFileSystem(root, Map.of()).getPath("/") : Path.of(root);
            List<Class<?>> classes = new ArrayList<>();
            for (Path file : Files.walk(dir).filter(f -> f.toString().endsWith(".class") && !f.toString().contains("-")).toList()) {
                classes.add(Class.forName(dir.relativize(file).toString().replace(".class", "").replace('/', '.'), false, loader));
            }
            for (Config mod : new TomlParser().parse(toml).<List<Config>>get("mods")) {
                String id = mod.get("modId");
                ModList.get().ids.add(id);
                IEventBus bus = FMLJavaModLoadingContext.get().modEventBus = new EventBus();
                buses.add(bus);
                ModLoadingContext.get().activeMod = id;
                for (Class<?> c : classes) {
                    Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
                    // The subscriber's Dist list is ignored here; Forge registers it only on the
                    // listed sides.
                    if (subscriber != null && subscriber.modid().equals(id)) (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? bus : MinecraftForge.EVENT_BUS).register(c);
                    if (c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(id)) c.getDeclaredConstructor().newInstance();
                }
                Path mixins = dir.resolve(id + ".mixins.json");
                if (Files.exists(mixins)) applyMixins(JsonParser.parseString(Files.readString(mixins)).getAsJsonObject(), loader);
            }
        }
        // Client setup and layer events reach every bus here; Forge posts them only on the
        // physical client.
        for (Event event : new Event[] {new RegisterEvent(), new RegisterCapabilitiesEvent(), new FMLCommonSetupEvent(), new FMLClientSetupEvent(), new EntityRenderersEvent.AddLayers(SKINS)}) {
            for (IEventBus bus : buses) bus.post(event);
        }
        // Configs load after setup here; Forge loads common and client configs before common
        // setup, so setup code here reads defaults.
        loadConfigs();
    }

    public static void loadConfigs() throws Exception {
        for (var config : ModLoadingContext.get().configs.entrySet()) config.getValue().load(config.getKey());
    }

    // Records each @Inject(at = @At("RETURN")) method on its @Mixin target, read from the class's bytes.
    private static void applyMixins(JsonObject json, ClassLoader loader) throws Exception {
        for (var mixin : json.getAsJsonArray("mixins")) {
            String name = json.get("package").getAsString() + "." + mixin.getAsString();
            ClassNode node = new ClassNode();
            new ClassReader(loader.getResourceAsStream(name.replace('.', '/') + ".class").readAllBytes()).accept(node, ClassReader.SKIP_CODE);
            String targetName = ((Type) ((List<?>) node.invisibleAnnotations.get(0).values.get(1)).get(0)).getClassName();
            for (Method m : Class.forName(name, true, loader).getDeclaredMethods()) {
                Inject inject = m.getAnnotation(Inject.class);
                // Other injection points are dropped here; Mixin weaves every @Inject into the
                // target's bytecode.
                if (inject == null || !inject.at()[0].value().equals("RETURN")) continue;
                m.setAccessible(true);
                for (String method : inject.method()) RETURN_HOOKS.computeIfAbsent(targetName + "." + method, k -> new ArrayList<>()).add(m);
            }
        }
    }

    // Called where a woven method would return: runs each hook with the method's arguments and its callback.
    public static void runReturnHooks(Class<?> target, String method, Object... args) {
        for (Method hook : RETURN_HOOKS.getOrDefault(target.getName() + "." + method, List.of())) {
            try {
                hook.invoke(null, args);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
