// Stand-in for the novel reader SDK (its classes ship under these obfuscated names): the data a presenter holds: copied from another (reset); getType is the book type reported to statistics.
package com.bytedance.novel.proguard;

public interface po {
    void reset(po other);

    int getType();
}
