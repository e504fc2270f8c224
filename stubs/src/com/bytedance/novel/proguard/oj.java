// Stand-in for the novel reader SDK (its classes ship under these obfuscated names): a data holder that observers watch: b() the data, a(of)/b(of) add/remove an observer, a(data) update.
package com.bytedance.novel.proguard;

public interface oj<T extends po> {
    T b();

    void a(of<T> observer);

    void b(of<T> observer);

    void a(T data);
}
