// Stand-in for the novel reader SDK (its classes ship under these obfuscated names): a list of observers: a(of) adds, b(of) removes, f() clears, a(value) tells them all; with threadSafe the list may change while it is told.
package com.bytedance.novel.proguard;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class od<T> {
    private final List<of<T>> observers;

    public od(boolean threadSafe) {
        observers = threadSafe ? new CopyOnWriteArrayList<>() : new ArrayList<>();
    }

    public void a(of<T> observer) {
        if (observer != null && !observers.contains(observer)) observers.add(observer);
    }

    public void b(of<T> observer) {
        observers.remove(observer);
    }

    public void f() {
        observers.clear();
    }

    public void a(T value) {
        for (of<T> observer : observers) observer.a(value);
    }
}
