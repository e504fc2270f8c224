// Stand-in for the novel reader SDK (its classes ship under these obfuscated names): a part that can be released (f).
package com.bytedance.novel.proguard;

public interface op {
    void f();
}
