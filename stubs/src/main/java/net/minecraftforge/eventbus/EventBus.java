// Stand-in: Forge's event bus.
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.*;
import java.util.function.Consumer;
import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.*;

public class EventBus implements IEventBus {
    private record Listener(Class<?> type, EventPriority priority, Consumer<Event> call) {}
    private final List<Listener> listeners = new ArrayList<>();

    // An object's non-static @SubscribeEvent methods, or a class's static ones.
    @Override
    public void register(Object target) {
        boolean isClass = target instanceof Class;
        for (Method m : (isClass ? (Class<?>) target : target.getClass()).getDeclaredMethods()) {
            SubscribeEvent s = m.getAnnotation(SubscribeEvent.class);
            if (s == null || Modifier.isStatic(m.getModifiers()) != isClass) continue;
            m.setAccessible(true);
            add(m.getParameterTypes()[0], s.priority(), e -> {
                try {
                    m.invoke(isClass ? null : target, e);
                } catch (ReflectiveOperationException x) {
                    throw new RuntimeException(x.getCause());
                }
            });
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        add(TypeResolver.resolveRawArgument(Consumer.class, listener.getClass()), EventPriority.NORMAL, (Consumer<Event>) listener);
    }

    private synchronized void add(Class<?> type, EventPriority priority, Consumer<Event> call) {
        listeners.add(new Listener(type, priority, call));
        listeners.sort(Comparator.comparing(Listener::priority));
    }

    // Returns whether the event was cancelled.
    @Override
    public boolean post(Event event) {
        // Every matching listener runs even after cancellation; Forge skips cancelled events for
        // listeners not marked to receive them.
        for (Listener l : List.copyOf(listeners)) if (l.type.isInstance(event)) l.call.accept(event);
        return event.isCanceled();
    }
}
