/*
 * Holds optional host-supplied services for logging, opening, context, network and a thread pool,
 * which bridge code reads through the getters. Objects come from create(), since the constructor
 * is private, and are configured through the chainable with* methods, each of which sets one field
 * and returns the same object. Any service never set stays null, so every getter's result must be
 * null-checked.
 */
package bridge.core.host.depend

import com.bytedance.ies.xbridge.base.runtime.depend.IHostContextDepend
import com.bytedance.ies.xbridge.base.runtime.depend.IHostLogDepend
import com.bytedance.ies.xbridge.base.runtime.depend.IHostNetworkDepend
import com.bytedance.ies.xbridge.base.runtime.depend.IHostOpenDepend
import com.bytedance.ies.xbridge.base.runtime.depend.IHostThreadPoolExecutorDepend

class HostDepends private constructor() {

    companion object Factory {

        /**
         * getInstance returns this field; create() builds a new object on each call and does not
         * store it here.
         */
        private var instance: HostDepends? = null

        fun create() = HostDepends()

        fun getInstance() = instance

    }

    private var logDepend: IHostLogDepend? = null
    private var openDepend: IHostOpenDepend? = null
    private var contextDepend: IHostContextDepend? = null
    private var networkDepend: IHostNetworkDepend? = null
    private var threadPoolExecutorDepend: IHostThreadPoolExecutorDepend? = null

    fun getContextDepend(): IHostContextDepend? = contextDepend

    fun getLogDepend(): IHostLogDepend? = logDepend
    fun getNetworkDepend(): IHostNetworkDepend? = networkDepend
    fun getOpenDepend(): IHostOpenDepend? = openDepend
    fun getThreadPoolExecutorDepend(): IHostThreadPoolExecutorDepend? = threadPoolExecutorDepend

    /**
     * Calling a with* method again replaces the service set earlier.
     */
    fun withLogDepend(hostLogDepend: IHostLogDepend) = apply {
        this.logDepend = hostLogDepend
    }

    fun withContextDepend(hostContextDepend: IHostContextDepend) = apply {
        this.contextDepend = hostContextDepend
    }

    fun withNetworkDepend(hostNetworkDepend: IHostNetworkDepend) = apply {
        this.networkDepend = hostNetworkDepend
    }

    fun withThreadPoolExecutorDepend(hostThreadPoolExecutorDepend: IHostThreadPoolExecutorDepend) = apply {
        this.threadPoolExecutorDepend = hostThreadPoolExecutorDepend
    }

    fun withOpenDepend(hostOpenDepend: IHostOpenDepend) = apply {
        this.openDepend = hostOpenDepend
    }

}
