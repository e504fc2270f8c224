// Stand-in for the novel reader SDK (its classes ship under these obfuscated names): the default configuration; it does nothing.
package com.bytedance.novel.proguard;

public class rg implements oo {
}
