/*
 * Index-based read access to a dynamically typed array, where getType(index) tells which getter
 * fits; toList converts the whole array and may throw JSONException.
 */
package bridge.core

import com.bytedance.ies.xbridge.XReadableType
import org.json.JSONException

interface XArray {

    @Throws(JSONException::class)
    fun toList(): List<Any?>

    fun getBoolean(index: Int): Boolean

    fun getInt(index: Int): Int

    fun getDouble(index: Int): Double

    fun getString(index: Int): String

    fun getArray(index: Int): XArray?

    fun getMap(index: Int): XMap

    fun getType(index: Int): XReadableType

}
