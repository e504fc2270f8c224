// Small working replacement of RxEasyHttp's PostRequest: an HTTP POST request (JSON or form body).
package com.zhouyou.http.request;

public class PostRequest extends BaseBodyRequest<PostRequest> {

    public PostRequest(String url) { super("POST", url); }
}
