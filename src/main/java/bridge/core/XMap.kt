/*
 * Key-based read access to a dynamically typed parameter map, the form in which params reach
 * bridge methods; get returns a ParamValue, which optString and optMap inspect by type before
 * reading.
 */
package bridge.core

import com.bytedance.ies.xbridge.XReadableType
import org.json.JSONException

interface XMap {

    fun getInfo(): ParamDescriptor?

    /**
     * 是否包含key
     */
    fun hasKey(name: String): Boolean

    /**
     * 是否value为null
     */
    fun isNull(name: String): Boolean

    fun getBoolean(name: String): Boolean

    fun getInt(name: String): Int

    fun getDouble(name: String): Double
    fun getString(name: String): String

    fun getArray(name: String): XArray?

    fun getMap(name: String): XMap?

    fun getType(name: String): XReadableType

    fun get(name: String): ParamValue

    @Throws(JSONException::class)
    fun toMap(): Map<String, Any?>

}
