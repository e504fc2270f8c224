/*
 * Builds a URL with a query string: addParam collects name-value pairs, and build URL-encodes each
 * name and value with the builder's charset, joins them as name=value with &, and appends the
 * result to the base URL. toString returns build().
 */
package bridge.core.host.network

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class UrlBuilder(url: String) {

    companion object QueryEncoder {

        fun encodeParams(params: Map<String, String>, encoding: String): String {
            val result = StringBuilder()
            val names = params.keys
            if (names.isNotEmpty()) {
                names.forEach {
                    // Keys come from the same map and values are non-null Strings, so the empty
                    // fallback is not reached through addParam.
                    val value = if (params[it] == null) "" else encodeValue(params[it]!!, encoding)
                    result.run {
                        // Every pair except the first gets a leading &, so {a:1, b:2} gives
                        // a=1&b=2, in the map's iteration order.
                        if (length > 0) {
                            append("&")
                        }
                        append(encodeValue(it, encoding))
                        append("=")
                        append(value)
                    }
                }

                return result.toString()
            }

            return ""
        }

        fun encodeValue(content: String, encoding: String?): String {
            return try {
                // The literal "null_encoding" leaves the text as is, and a null charset falls back
                // to ISO_8859_1.
                when (encoding) {
                    "null_encoding" -> content
                    null -> URLEncoder.encode(content, "ISO_8859_1")
                    else -> URLEncoder.encode(content, encoding)
                }
            } catch (e: UnsupportedEncodingException) {
                // An unknown charset name becomes an unchecked IllegalArgumentException.
                throw IllegalArgumentException(e)
            }
        }

    }


    /**
     * A HashMap, so the query order is unspecified and adding a name again replaces its value.
     */
    private val params = HashMap<String, String>()
    private var url = ""
    private var encoding = "UTF-8"

    override fun toString(): String = build()

    fun addParam(name: String, value: String) = apply {
        params[name] = value
    }

    /**
     * With no params the base URL comes back unchanged; otherwise the query joins with & if the
     * URL already has ?, else with ?, so "a?x=1" plus b=2 gives "a?x=1&b=2", and an empty URL
     * gives the bare query.
     */
    fun build() = if (params.isEmpty()) this.url else encodeParams(params, encoding).let {
        if (url.isNotEmpty()) {
            url.indexOf('?').let {
                index ->
                if (index >= 0) {
                    "$url&$it"
                } else "$url?$it"
            }
        } else it
    }

    /**
     * Copies the constructor argument over the empty default, since it runs after the field
     * initializers.
     */
    init {
        this.url = url
    }

}
