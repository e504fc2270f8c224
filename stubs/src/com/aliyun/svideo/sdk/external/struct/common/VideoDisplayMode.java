// Stand-in for the Aliyun short-video display mode: how a frame is fitted into the requested size.
package com.aliyun.svideo.sdk.external.struct.common;

public enum VideoDisplayMode {
    SCALE
}
