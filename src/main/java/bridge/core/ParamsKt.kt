package bridge.core

import com.bytedance.ies.xbridge.h_2

/**
 * Returns defaultValue when the key is missing or holds a non-string value; optMap does the same
 * for maps.
 */
fun XMap.optString(name: String, defaultValue: String = ""): String =
        if (hasKey(name)) get(name).let {
            if (it.getType() == h_2.String) {
                it.getString()
            } else defaultValue
        } else defaultValue

fun XMap.optMap(name: String, default: XMap? = null): XMap? =
        if (hasKey(name)) get(name).let {
            if (it.getType() == h_2.Map) {
                it.getMap()
            } else default
        } else default
