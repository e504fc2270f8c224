/*
 * Lenient readers for XMap that return a default instead of failing when the key is missing or
 * holds another type.
 */
package bridge.core

import com.bytedance.ies.xbridge.XReadableType

fun XMap.optString(name: String, defaultValue: String = ""): String =
        if (hasKey(name)) get(name).let {
            // For example, a key holding an Int yields defaultValue, not its text.
            if (it.getType() == XReadableType.String) {
                it.getString()
            } else defaultValue
        } else defaultValue

fun XMap.optMap(name: String, default: XMap? = null): XMap? =
        if (hasKey(name)) get(name).let {
            if (it.getType() == XReadableType.Map) {
                it.getMap()
            } else default
        } else default
