/*
 * Abstract base class that declares no members of its own.
 */
package bridge.core.host.depend

abstract class HostDependBase
