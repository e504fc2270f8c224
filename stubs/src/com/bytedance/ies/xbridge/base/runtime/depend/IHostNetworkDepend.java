// Stand-in for the bridge library's host network service: the host app runs the request and returns the response.
package com.bytedance.ies.xbridge.base.runtime.depend;

import com.bytedance.ies.xbridge.base.runtime.network.RequestMethod;

import bridge.core.host.network.NetworkResponse;
import bridge.core.host.network.RequestBuilder2;

public interface IHostNetworkDepend {
    NetworkResponse requestForString(RequestMethod method, RequestBuilder2 request);
}
