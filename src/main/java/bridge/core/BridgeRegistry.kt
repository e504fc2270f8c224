/*
 * Process-wide registry that caches one bridge instance per class and keeps a MethodRegistry per
 * namespace string, created on the first registration into it; getMethods returns null for a
 * namespace that has had no registration.
 */
package bridge.core

import com.bytedance.ies.xbridge.XBridgeMethod
import com.bytedance.ies.xbridge.XBridgePlatformType

/**
 * 桥接注册中心
 */
object BridgeRegistry {

    val bridges = mutableMapOf<Class<AbstractBridge>, AbstractBridge>()

    @Suppress("UNCHECKED_CAST")
    fun <T : AbstractBridge> getBridge(clazz: Class<T>): T? =
    (bridges[clazz as Class<AbstractBridge>] ?: try {
        // Builds the bridge through its no-arg constructor on first request and caches it; if
        // construction throws, null is returned and nothing is cached, so the next call tries
        // again.
        clazz.newInstance().also { bridges[clazz as Class<AbstractBridge>] = it }
    } catch (e: Exception) {
        null
    }) as T?

    private val registries = mutableMapOf<String, MethodRegistry>()

    fun register(
        clazz: Class<out XBridgeMethod>,
        scope: XBridgePlatformType = XBridgePlatformType.ALL,
        namespace: String = "DEFAULT"
    ) {
        registries.getOrPut(namespace) { MethodRegistry() }.apply {
            register(clazz, scope)
        }
    }

    fun getMethods(platformType: XBridgePlatformType, namespace: String = "DEFAULT") =
    registries[namespace]?.getMethods(platformType)

}
