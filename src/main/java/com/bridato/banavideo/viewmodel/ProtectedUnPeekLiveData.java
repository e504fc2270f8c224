/*
 * Extends LiveData so that observers registered through observeFromActivity or observeFromFragment
 * receive only values set after they subscribe. observerStates maps each observer's identity hash
 * to a consumed flag. setValue clears every flag before dispatching, and each wrapper forwards a
 * value only while its flag is false, then sets it. Nulls are dropped on both sides unless
 * allowNullValue is true.
 */
package com.bridato.banavideo.viewmodel;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

public class ProtectedUnPeekLiveData<T> extends LiveData<T> {

    public final HashMap<Integer, Boolean> observerStates = new HashMap<>();

    /**
     * 防粘性事件
     *
     * @param owner    LifecycleOwner
     * @param observer 观察者
     */
    public void observeFromActivity(@NonNull FragmentActivity owner, @NonNull final Observer<? super T> observer) {
        Integer key = System.identityHashCode(observer);
        observeUnpeeked(key, owner, observer);
    }

    /**
     * 此配置用来允许消息发送null值
     */
    public boolean allowNullValue;

    @Override
    public void setValue(T value) {
        if (value != null || allowNullValue) {
            for (Map.Entry<Integer, Boolean> entry : observerStates.entrySet()) {
                entry.setValue(false);
            }
            super.setValue(value);
        }
    }

    /**
     * 防粘性事件
     *
     * @param owner    LifecycleOwner
     * @param observer 观察者
     */
    public void observeFromFragment(@NonNull Fragment owner, @NonNull final Observer<? super T> observer) {
        Integer key = System.identityHashCode(observer);
        observeUnpeeked(key, owner, observer);
    }

    public final void observeUnpeeked(@NonNull Integer key, @NonNull LifecycleOwner owner, @NonNull final Observer<? super T> observer) {
        if (observerStates.get(key) == null) {
            // A new key starts as consumed, so the value already held is not replayed; an existing
            // key keeps its flag.
            observerStates.put(key, true);
        }

        super.observe(owner, value -> {
            // Example: subscribe while 5 is held and the flag is true, so nothing is delivered;
            // setValue(6) clears the flag, and the wrapper delivers 6 and sets it again.
            if (!observerStates.get(key)) {
                observerStates.put(key, true);
                if (value != null || allowNullValue) {
                    observer.onChanged(value);
                }
            }
        });
    }
}
