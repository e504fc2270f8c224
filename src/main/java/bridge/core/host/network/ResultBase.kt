package bridge.core.host.network

abstract class ResultBase
