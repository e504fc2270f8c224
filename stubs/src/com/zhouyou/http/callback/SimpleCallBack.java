// Small working replacement of RxEasyHttp's SimpleCallBack: a CallBack with empty onStart/onCompleted.
package com.zhouyou.http.callback;

public abstract class SimpleCallBack<T> extends CallBack<T> {

    @Override
    public void onStart() { }

    @Override
    public void onCompleted() { }
}
