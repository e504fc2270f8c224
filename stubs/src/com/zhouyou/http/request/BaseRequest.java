// Small working replacement of RxEasyHttp's BaseRequest: URL, query params and headers of a request, run on OkHttp with results on the main thread.
package com.zhouyou.http.request;

import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpHeaders;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public abstract class BaseRequest<R extends BaseRequest<R>> {

    protected final String method;
    protected final String url;
    protected String baseUrl = EasyHttp.getBaseUrl();
    protected final LinkedHashMap<String, String> params = new LinkedHashMap<>();
    protected final HttpHeaders headers = new HttpHeaders();

    protected BaseRequest(String method, String url) {
        this.method = method;
        this.url = url == null ? "" : url;
    }

    @SuppressWarnings("unchecked")
    protected R self() { return (R) this; }

    /** Replaces the global base URL for this request. */
    public R baseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return self();
    }

    /** Adds a parameter; a null value is left out. */
    public R params(String key, String value) {
        if (key != null && value != null) params.put(key, value);
        return self();
    }

    public R params(Map<String, String> map) {
        if (map != null) for (Map.Entry<String, String> e : map.entrySet()) params(e.getKey(), e.getValue());
        return self();
    }

    /** Sets a header of this request, over a common header of the same name. */
    public R headers(String key, String value) {
        headers.put(key, value);
        return self();
    }

    /** The request body; null for a request without one, whose params then go into the query. */
    protected RequestBody body(HttpUrl.Builder urlBuilder) {
        for (Map.Entry<String, String> e : params.entrySet()) urlBuilder.addQueryParameter(e.getKey(), e.getValue());
        return null;
    }

    protected Request build() throws ApiException {
        String full = url;
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            String base = baseUrl == null ? "" : baseUrl;
            while (base.endsWith("/")) base = base.substring(0, base.length() - 1);
            String path = url;
            while (path.startsWith("/")) path = path.substring(1);
            full = path.isEmpty() ? base : base + "/" + path;
        }
        HttpUrl parsed = HttpUrl.parse(full);
        if (parsed == null) throw new ApiException(ApiException.ERROR, "Bad URL: " + full);
        HttpUrl.Builder urlBuilder = parsed.newBuilder();
        RequestBody body = body(urlBuilder);
        Request.Builder b = new Request.Builder().url(urlBuilder.build()).method(method, body);
        for (Map.Entry<String, String> e : EasyHttp.getInstance().getCommonHeaders().headersMap.entrySet()) b.header(e.getKey(), e.getValue());
        for (Map.Entry<String, String> e : headers.headersMap.entrySet()) b.header(e.getKey(), e.getValue());
        return b.build();
    }

    /** Runs the request on an I/O thread; emits the body as T (String as is, else Gson) on the main thread. */
    @SuppressWarnings("unchecked")
    protected <T> Observable<T> observe(Type type) {
        Observable<String> raw = Observable.create(emitter -> {
            try {
                Call call = EasyHttp.getOkHttpClient().newCall(build());
                emitter.setCancellable(call::cancel);
                try (Response r = call.execute()) {
                    String s = r.body() != null ? r.body().string() : "";
                    if (!r.isSuccessful()) throw new ApiException(r.code(), s.isEmpty() ? "HTTP " + r.code() + " " + r.message() : s);
                    emitter.onNext(s);
                    emitter.onComplete();
                }
            } catch (Throwable e) {
                emitter.tryOnError(ApiException.handleException(e));
            }
        });
        return raw.map(s -> {
            if (type == String.class) return (T) s;
            try {
                return (T) new Gson().fromJson(s, type);
            } catch (RuntimeException e) {
                throw new ApiException(ApiException.ERROR, "Cannot parse response: " + e.getMessage(), e);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public <T> Observable<T> execute(Class<T> clazz) { return observe(clazz); }

    /** Calls onStart now, then onSuccess and onCompleted, or onError, on the main thread. Dispose to cancel. */
    public <T> Disposable execute(CallBack<T> callBack) {
        callBack.onStart();
        return this.<T>observe(callBack.getType()).subscribe(callBack::onSuccess,
                e -> callBack.onError(ApiException.handleException(e)), callBack::onCompleted);
    }
}
