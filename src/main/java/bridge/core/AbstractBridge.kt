/*
 * Base for platform bridges: invoke looks up a method provider by name in the given
 * XBridgeRegister and passes the params and callback to that method's handle, tagged with the
 * subclass's platform type.
 */
package bridge.core

import com.bytedance.ies.xbridge.XBridgeMethod
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.XBridgeRegister
import org.json.JSONException

/**
*
* 桥接抽象类
*/
abstract class AbstractBridge {

    abstract fun getType(): XBridgePlatformType

    /**
     * 是否包含此方法
     */
    fun hasMethod(name: String) = true

    @Throws(JSONException::class)
    fun invoke(
            name: String,
            params: XMap,
            callback: XBridgeMethod.Callback,
            xBridgeRegister: XBridgeRegister
    ) {
        // hasMethod returns true for every name, so the lookup always runs; a missing provider or
        // method ends the call without invoking the callback.
        if (hasMethod(name)) {
            xBridgeRegister.getMethodProvider(name)?.getMethod()?.handle(params, callback, getType())
        }
    }

}
