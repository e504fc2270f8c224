// Small working replacement of RxEasyHttp's HttpHeaders: an ordered set of header name/value pairs.
package com.zhouyou.http.model;

import java.util.LinkedHashMap;

/**
 * The library's static getAcceptLanguage and getUserAgent helpers are absent here.
 */
public class HttpHeaders {

    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public HttpHeaders() { }

    public HttpHeaders(String key, String value) { put(key, value); }

    public void put(String key, String value) {
        if (key != null && value != null) headersMap.put(key, value);
    }

    public void put(HttpHeaders headers) {
        if (headers != null) headersMap.putAll(headers.headersMap);
    }

    public void remove(String key) { headersMap.remove(key); }

    public boolean isEmpty() { return headersMap.isEmpty(); }
}
