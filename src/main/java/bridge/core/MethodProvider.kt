/*
 * Supplies the XBridgeMethod that AbstractBridge.invoke dispatches to, or null.
 */
package bridge.core

import com.bytedance.ies.xbridge.XBridgeMethod

interface MethodProvider {

    fun getMethod(): XBridgeMethod?

}
