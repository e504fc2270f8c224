// Small working replacement of RxEasyHttp's BaseBodyRequest: a request with a body, JSON (upJson) or else the params as a form.
package com.zhouyou.http.request;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public abstract class BaseBodyRequest<R extends BaseBodyRequest<R>> extends BaseRequest<R> {

    protected String json;

    protected BaseBodyRequest(String method, String url) { super(method, url); }

    /** Sends the string as an application/json body; params then go into the query. */
    public R upJson(String json) {
        this.json = json;
        return self();
    }

    @Override
    protected RequestBody body(HttpUrl.Builder urlBuilder) {
        if (json != null) {
            super.body(urlBuilder);
            return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) form.add(e.getKey(), e.getValue());
        return form.build();
    }
}
