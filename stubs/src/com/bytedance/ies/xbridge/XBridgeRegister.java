// Stand-in for the bridge library's name-to-method table that bridge.core.AbstractBridge.invoke looks methods up in.
package com.bytedance.ies.xbridge;

import java.util.HashMap;
import java.util.Map;

import bridge.core.MethodProvider;

public class XBridgeRegister {
    private final Map<String, MethodProvider> providers = new HashMap<>();

    public void registerMethod(String name, MethodProvider provider) {
        providers.put(name, provider);
    }

    /** Null when no method is registered under this name. */
    public MethodProvider getMethodProvider(String name) {
        return providers.get(name);
    }
}
