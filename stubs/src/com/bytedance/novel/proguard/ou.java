// Stand-in for the novel reader SDK (its classes ship under these obfuscated names): the reader storage: r() whether a value is pending, p() that value, e(value) saves it.
package com.bytedance.novel.proguard;

public interface ou {
    boolean r();

    String p();

    void e(String value);
}
