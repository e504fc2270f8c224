// Stand-in for the novel reader SDK (its classes ship under these obfuscated names): a reader part that is attached to its ReaderContext (a) and released (f).
package com.bytedance.novel.proguard;

import reader.core.ReaderContext;

public interface ol extends op {
    void a(ReaderContext readerContext);
}
