// Small working replacement of RxEasyHttp's GetRequest: an HTTP GET request (params in the query).
package com.zhouyou.http.request;

public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String url) { super("GET", url); }
}
