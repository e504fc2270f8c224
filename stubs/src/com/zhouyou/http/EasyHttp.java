// Small working replacement of RxEasyHttp's EasyHttp: global settings (base URL, common headers) and request factories, on OkHttp 3.
package com.zhouyou.http;

import android.app.Application;

import com.zhouyou.http.model.HttpHeaders;
import com.zhouyou.http.request.DeleteRequest;
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;
import com.zhouyou.http.request.PutRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Keeps only base URL, common headers, timeouts and the four request factories; the library's
 * retry, cache, cookie and common-param settings are absent.
 */
public final class EasyHttp {

    private static final EasyHttp INSTANCE = new EasyHttp();
    private static Application context;
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).build();
    private final HttpHeaders commonHeaders = new HttpHeaders();
    private String baseUrl = "";

    private EasyHttp() { }

    public static void init(Application app) { context = app; }

    /**
     * Gives null before init, where the library throws.
     */
    public static Application getContext() { return context; }

    public static EasyHttp getInstance() { return INSTANCE; }

    public static OkHttpClient getOkHttpClient() { return INSTANCE.client; }

    public static String getBaseUrl() { return INSTANCE.baseUrl; }

    public EasyHttp setBaseUrl(String url) {
        baseUrl = url == null ? "" : url;
        return this;
    }

    /** Adds the headers sent with every request; a key already set is replaced. */
    public EasyHttp addCommonHeaders(HttpHeaders headers) {
        commonHeaders.put(headers);
        return this;
    }

    public HttpHeaders getCommonHeaders() { return commonHeaders; }

    public static GetRequest get(String url) { return new GetRequest(url); }

    public static PostRequest post(String url) { return new PostRequest(url); }

    public static PutRequest put(String url) { return new PutRequest(url); }

    public static DeleteRequest delete(String url) { return new DeleteRequest(url); }
}
