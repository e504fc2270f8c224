/*
 * Describes a parameter by its name and whether it may be omitted.
 */
package bridge.core

interface ParamDescriptor {

    /**
     * 参数名称
     */
    fun getName(): String

    fun isOptional(): Boolean

}
