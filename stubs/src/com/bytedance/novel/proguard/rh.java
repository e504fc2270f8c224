// Stand-in for the novel reader SDK (its classes ship under these obfuscated names): the default notifier; it does nothing.
package com.bytedance.novel.proguard;

public class rh implements qo {
}
