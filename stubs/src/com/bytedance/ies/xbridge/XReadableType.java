// Stand-in for the bridge library's value types of a bridge parameter (bridge.core XMap/XArray/ParamValue.getType).
package com.bytedance.ies.xbridge;

public enum XReadableType {
    Null, Boolean, Int, Number, String, Array, Map
}
