/*
 * Empty marker interface; it declares no members.
 */
package bridge.core.ext

interface BridgeMarker
