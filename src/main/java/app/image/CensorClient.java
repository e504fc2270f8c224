/*
 * Sends an image URI to a content-moderation service and returns the raw reply. censorImage builds
 * a JSON body with the URI under "data" and four scene names under "params", and takes the
 * endpoint from the censor.url system property or a default. It then passes the serialized bytes
 * to postWithAuth, which signs the request with the shared Auth and posts it through the shared
 * Client. The response body comes back as an unparsed string, and failures propagate as
 * QiniuException.
 */
package app.image;

import com.google.gson.Gson;
import com.qiniu.common.QiniuException;
import com.qiniu.http.Client;
import com.qiniu.util.Auth;
import com.qiniu.util.StringMap;

import java.util.HashMap;
import java.util.Map;

/**
 * 图片审核
 */
public class CensorClient {
    /**
     * Both objects are created once in the constructor and reused by every postWithAuth call on
     * this instance.
     */
    public final Auth auth;
    public final Client httpClient;

    public CensorClient() {
        this.auth = Auth.create("YOUR_QINIU_ACCESS_KEY", "YOUR_QINIU_SECRET_KEY");

        this.httpClient = new Client();
    }

    public String censorUrl(final String imageUrl) throws QiniuException {
        return censorImage(imageUrl);
    }

    public String censorImage(final String uri) throws QiniuException {
        final Gson gson = new Gson();

        final Map<String, Object> data = new HashMap<>();

        data.put("uri", uri);

        final Map<String, Object> params = new HashMap<>();

        params.put("scenes", new String[]{"pulp", "terror", "politician", "ads"});
        
        final Map<String, Object> request = new HashMap<>();
        
        request.put("data", data);
        request.put("params", params);

        // The property is read on every call, so changing it takes effect from the next request;
        // when it is unset the default URL is used.
        final String url = System.getProperty("censor.url", "http://ai.qiniuapi.com/v3/image/censor");

        // getBytes uses the platform default charset, and the same array is both signed and
        // posted, so the signature always matches the sent body.
        return postWithAuth(url, gson.toJson(request).getBytes());
    }

    /**
     * AI密钥认证
     */
    public final String postWithAuth(final String url, final byte[] body) throws QiniuException {
        // The v2 signature covers URL, method, body and content type, so these must equal what is
        // posted below; only the Authorization entry of the result is forwarded.
        final StringMap authHeaders = auth.authorizationV2(url, "POST", body, "application/json");
        // 生成认证头部
        final StringMap headers = new StringMap()
                .put("Authorization", (String) authHeaders.get("Authorization"));
        // 发起post请求
        return httpClient.post(url, body, headers, "application/json").bodyString();
    }

}
