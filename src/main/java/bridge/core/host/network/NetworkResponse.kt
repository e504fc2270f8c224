/*
 * Abstract view of a network reply: body, status code, error, headers and URL, most of them
 * nullable.
 */
package bridge.core.host.network

abstract class NetworkResponse {

    abstract fun getBody(): String?

    abstract fun getCode(): Int?

    abstract fun getError(): Throwable?

    abstract fun getHeaders(): LinkedHashMap<String, String>?

    abstract fun getUrl(): String

}
