// Stand-in for the novel reader SDK (its classes ship under these obfuscated names): the reader configuration (no member is called by the app).
package com.bytedance.novel.proguard;

public interface oo {
}
