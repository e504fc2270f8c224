// Stand-in for the Tencent GDT/YLH download confirmation policy.
package com.qq.e.ads.cfg;

public enum DownAPPConfirmPolicy {
    Default
}
