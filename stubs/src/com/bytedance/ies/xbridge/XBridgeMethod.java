// Stand-in for the bridge library's method type: a named method run with its parameters and a result callback.
package com.bytedance.ies.xbridge;

import java.util.Map;

import bridge.core.XMap;

public interface XBridgeMethod {

    String getName();

    void handle(XMap params, Callback callback, XBridgePlatformType type);

    interface Callback {
        void invoke(Map<String, Object> result);
    }
}
