// Stand-in for the novel reader SDK (its classes ship under these obfuscated names): the chapter index provider (no member is called by the app).
package com.bytedance.novel.proguard;

public interface ox {
}
