// Stand-in: Forge's RegisterCapabilitiesEvent.
package net.minecraftforge.common.capabilities;

import java.util.*;
import net.minecraftforge.eventbus.api.Event;

public class RegisterCapabilitiesEvent extends Event {
    public static final Set<Class<?>> REGISTERED = new HashSet<>();

    public <T> void register(Class<T> type) { REGISTERED.add(type); }
}
