/*
 * Collects the URL, query params, headers and content type for a request, then passes itself to
 * the host network depend's requestForString with the chosen HTTP method. The with* setters return
 * the same builder so calls can be chained before a send. Each send method returns null when no
 * depend is given.
 */
package bridge.core.host.network

import com.bytedance.ies.xbridge.base.runtime.depend.IHostNetworkDepend
import com.bytedance.ies.xbridge.base.runtime.network.RequestMethod

class RequestBuilder2(url: String) {

    private var url = ""
    private var contentType: String? = null
    private var params: Map<String, String>? = null
    /**
     * Stored by reference, so later changes to the caller's map show up in the request.
     */
    private var headers: LinkedHashMap<String, String>? = null

    fun getUrl() = url

    fun getParams() = params

    fun getHeaders() = headers

    fun getContentType() = contentType

    fun withBody(body: ByteArray) = apply {

    }

    fun withParams(params: Map<String, String>) = apply {
        this.params = params
    }

    fun withHeaders(headers: LinkedHashMap<String, String>) = apply {
        this.headers = headers
    }

    fun withContentType(contentType: String) = apply {
        this.contentType = contentType
    }

    fun withBooleanFlag(flag: Boolean) = apply {

    }

    fun get(depend: IHostNetworkDepend?) = depend?.requestForString(RequestMethod.GET, this)
    fun post(depend: IHostNetworkDepend?) = depend?.requestForString(RequestMethod.POST, this)
    fun put(depend: IHostNetworkDepend?) = depend?.requestForString(RequestMethod.PUT, this)
    fun delete(depend: IHostNetworkDepend?) = depend?.requestForString(RequestMethod.DELETE, this)

    /**
     * The constructor url shadows the field, so this block copies it in; it runs after the field
     * initializers above, so it overwrites the empty default.
     */
    init {
        this.url = url
    }

}
