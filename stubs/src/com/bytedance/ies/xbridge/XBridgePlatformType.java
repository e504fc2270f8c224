// Stand-in for the bridge library's platform kinds a bridge method is registered under.
package com.bytedance.ies.xbridge;

public enum XBridgePlatformType {
    NONE, ALL, WEB, LYNX, RN
}
