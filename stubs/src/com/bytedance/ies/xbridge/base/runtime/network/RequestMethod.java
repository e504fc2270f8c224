// Stand-in for the bridge library's HTTP verbs used by bridge.core RequestBuilder2.
package com.bytedance.ies.xbridge.base.runtime.network;

public enum RequestMethod {
    GET, POST, PUT, DELETE
}
