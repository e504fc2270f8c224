// Stand-in for the novel reader SDK (its classes ship under these obfuscated names): an observer of a value (a).
package com.bytedance.novel.proguard;

public interface of<T> {
    void a(T value);
}
