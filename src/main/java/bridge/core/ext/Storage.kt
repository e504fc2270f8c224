/*
 * Named key-value store; put reports success and may throw JSONException.
 */
package bridge.core.ext

import org.json.JSONException

interface Storage {

    fun contains(name: String): Boolean

    @Throws(JSONException::class)
    fun put(name: String, value: Any?): Boolean

    fun get(name: String): Any?

}
