/*
 * Abstract base for presenters that hold one data object of type T, the attached ReaderContext and
 * an observer list. a(ReaderContext) stores the context and then runs the onAttached hook. f
 * clears the observers and drops the context, so overrides must call super.
 */
package reader.core;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.novel.proguard.od;
import com.bytedance.novel.proguard.of;
import com.bytedance.novel.proguard.oj;
import com.bytedance.novel.proguard.ol;
import com.bytedance.novel.proguard.po;

public abstract class BasePresenter<T extends po> implements oj<T>, ol {
    public ReaderContext reader;
    public T data;
    public final od<T> observers = new od<>(true);

    @Override
    public void b(of<T> of) {
        observers.b(of);
    }

    @Override
    @CallSuper
    public void f() {
        observers.f();
        reader = null;
    }

    @Override
    public void a(ReaderContext readerContext) {
        reader = readerContext;
        onAttached();
    }

    public void onAttached() {

    }

    @Override
    @NonNull
    public T b() {
        return this.data;
    }

    @Override
    public void a(of of) {
        observers.a(of);
    }

    @Override
    public void a(@Nullable T t) {
        // A null value skips resetting data, but it is still passed on to the observers.
        if (t != null) {
            this.data.reset(t);
        }
        this.observers.a(t);
    }
}
