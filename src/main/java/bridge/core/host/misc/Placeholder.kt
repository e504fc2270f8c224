/*
 * Empty class with no members or behaviour.
 */
package bridge.core.host.misc

class Placeholder
