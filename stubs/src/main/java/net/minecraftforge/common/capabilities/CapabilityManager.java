// Stand-in: Forge's CapabilityManager.
package net.minecraftforge.common.capabilities;

import java.util.*;

public class CapabilityManager {
    private static final Map<String, Capability<?>> CAPABILITIES = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static synchronized <T> Capability<T> get(CapabilityToken<T> token) {
        return (Capability<T>) CAPABILITIES.computeIfAbsent(token.type(), type -> new Capability<>());
    }
}
