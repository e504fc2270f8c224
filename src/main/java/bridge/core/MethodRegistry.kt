/*
 * Maps each platform type to a name-to-class table of bridge methods; registering with scope ALL
 * files the class under ALL, WEB, LYNX and RN alike.
 */
package bridge.core

import com.bytedance.ies.xbridge.XBridgeMethod
import com.bytedance.ies.xbridge.XBridgePlatformType

class MethodRegistry {

    private val methodsByPlatform = mutableMapOf<XBridgePlatformType, MutableMap<String, Class<out XBridgeMethod>>>()

    fun register(
        clazz: Class<out XBridgeMethod>,
        scope: XBridgePlatformType
    ) {
        (if (scope == XBridgePlatformType.ALL) {
            listOf(XBridgePlatformType.ALL, XBridgePlatformType.WEB, XBridgePlatformType.LYNX, XBridgePlatformType.RN)

        } else {
            listOf(scope)
        }).forEach {
            putMethod(clazz, it)
        }
    }

    fun getMethods(platformType: XBridgePlatformType): Map<String, Class<out XBridgeMethod>>? {
        // NONE yields null even if a class was registered with that scope.
        if (platformType == XBridgePlatformType.NONE) return null

        return methodsByPlatform[platformType]
    }

    private fun putMethod(clazz: Class<out XBridgeMethod>, type: XBridgePlatformType) {
        val methods = methodsByPlatform[type] ?: mutableMapOf()
        // The class is instantiated once just to read its name, so it needs a no-arg constructor;
        // a later class with the same name on the same platform replaces the earlier one.
        methods[clazz.newInstance().name] = clazz
        methodsByPlatform[type] = methods
    }

}
