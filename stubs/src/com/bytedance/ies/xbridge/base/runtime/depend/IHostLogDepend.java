// Stand-in for the bridge library's host log service type; bridge.core only holds it (no member is called).
package com.bytedance.ies.xbridge.base.runtime.depend;

public interface IHostLogDepend {
}
