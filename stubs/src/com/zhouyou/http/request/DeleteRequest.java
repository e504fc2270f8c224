// Small working replacement of RxEasyHttp's DeleteRequest: an HTTP DELETE request (params in the query).
package com.zhouyou.http.request;

public class DeleteRequest extends BaseRequest<DeleteRequest> {

    public DeleteRequest(String url) { super("DELETE", url); }
}
