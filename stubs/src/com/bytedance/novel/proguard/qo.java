// Stand-in for the novel reader SDK (its classes ship under these obfuscated names): the event notifier (no member is called by the app).
package com.bytedance.novel.proguard;

public interface qo {
}
