// Stand-in for the novel reader SDK (its classes ship under these obfuscated names): the default style provider; it does nothing.
package com.bytedance.novel.proguard;

public class rn implements oy {
}
