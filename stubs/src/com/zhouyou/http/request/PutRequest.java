// Small working replacement of RxEasyHttp's PutRequest: an HTTP PUT request (JSON or form body).
package com.zhouyou.http.request;

public class PutRequest extends BaseBodyRequest<PutRequest> {

    public PutRequest(String url) { super("PUT", url); }
}
