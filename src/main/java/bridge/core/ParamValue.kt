/*
 * A single dynamically typed value; getType tells which typed getter applies.
 */
package bridge.core

import com.bytedance.ies.xbridge.XReadableType

interface ParamValue {

    fun getBoolean(): Boolean

    fun getInt(): Int

    fun getDouble(): Double

    fun getString(): String

    fun getArray(): XArray?

    fun getMap(): XMap?

    fun getType(): XReadableType

}
