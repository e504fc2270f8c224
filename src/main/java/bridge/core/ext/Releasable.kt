/*
 * Something that frees its resources when release is called.
 */
package bridge.core.ext

interface Releasable {

    fun release()

}
