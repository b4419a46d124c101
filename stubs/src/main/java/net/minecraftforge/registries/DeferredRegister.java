// Stand-in: Forge's DeferredRegister.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.*;

public class DeferredRegister<T> {
    private final IForgeRegistry<T> registry;
    private final String namespace;
    private final List<RegistryObject<? extends T>> entries = new ArrayList<>();

    private DeferredRegister(IForgeRegistry<T> registry, String namespace) {
        this.registry = registry;
        this.namespace = namespace;
    }

    public static <T> DeferredRegister<T> create(IForgeRegistry<T> registry, String namespace) { return new DeferredRegister<>(registry, namespace); }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> object = new RegistryObject<>(new ResourceLocation(namespace, name), supplier);
        entries.add(object);
        return object;
    }

    public void register(IEventBus bus) { bus.register(this); }

    // The entries are created when the mod bus fires RegisterEvent.
    @SubscribeEvent
    public void onRegister(RegisterEvent event) { entries.forEach(this::create); }

    /**
     * Runs on every RegisterEvent, whichever registry it is for; Forge fires the event once per
     * registry and registers only on a match.
     */
    private <I extends T> void create(RegistryObject<I> object) {
        object.value = object.supplier.get();
        registry.put(object.id, object.value);
    }
}
