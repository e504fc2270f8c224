// Small working replacement of RxEasyHttp's CallBack: result listener of a request, called on the main thread.
package com.zhouyou.http.callback;

import com.zhouyou.http.exception.ApiException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

public abstract class CallBack<T> {

    public abstract void onStart();

    public abstract void onCompleted();

    public abstract void onError(ApiException e);

    public abstract void onSuccess(T t);

    /** The type T stands for in the subclass; String when it cannot be told. */
    public Type getType() {
        for (Class<?> c = getClass(); c != null && c != CallBack.class; c = c.getSuperclass()) {
            Type s = c.getGenericSuperclass();
            if (s instanceof ParameterizedType) {
                Type t = ((ParameterizedType) s).getActualTypeArguments()[0];
                return t instanceof TypeVariable ? String.class : t;
            }
        }
        return String.class;
    }
}
