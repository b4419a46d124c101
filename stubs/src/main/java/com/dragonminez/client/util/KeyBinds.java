// Stand-in: the host mod's key bindings.
package com.dragonminez.client.util;

import net.minecraft.client.KeyMapping;

public class KeyBinds {
    public static final KeyMapping SECOND_FUNCTION_KEY = new KeyMapping("key.dragonminez.second_function");
}
