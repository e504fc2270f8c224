/*
 * Gives screens one entry point for a few HTTP calls. Login and config writes are handed to
 * ApiService. The debug, send-by-id and promotion-list calls are built directly with EasyHttp, on
 * paths relative to its base URL. Callers either pass an EasyHttp CallBack or, for the list, use
 * the returned Observable.
 */
package app.main.core.net;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import app.config.ApiService;
import io.reactivex.Observable;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Requests of the login and debug screens; those ApiService already has are handed on to it.
 */
public class ApiManager {

    private static final ApiManager INSTANCE = new ApiManager();

    public static ApiManager getInstance() {
        return INSTANCE;
    }

    public void passwordLogin(String account, String password, CallBack<String> callback) {
        ApiService.getInstance().loginByAccount(account, password, callback);
    }

    public void updateStoreConfig(String configJson, String taskCenterJson, CallBack<String> callback) {
        ApiService.getInstance().createConfig(configJson, taskCenterJson, callback);
    }

    //调试：让服务端执行调试动作，不关心结果
    public void triggerDebug(int code) {
        // Both callbacks are empty, so neither success nor failure reaches the caller.
        EasyHttp.get("/app/triggerDebug")
                .params("code", code + "")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(String s) {
                    }
                });
    }

    //调试：按用户id发送
    public void sendById(String userId, CallBack<String> callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        // The body is a JSON object with the single key userId, for example {"userId":"42"}.
        EasyHttp.post("/app/sendById")
                .upJson(new JSONObject(map).toString())
                .execute(callback);
    }

    //推广列表，keyword 为手机号
    public Observable<String> getPromoteList(int page, String keyword) {
        // The page size is fixed at 20, and keyword is sent as the mobile parameter. Callers page
        // through results by raising page.
        return EasyHttp.get("/user/getPromoteList")
                .params("page", page + "")
                .params("size", "20")
                .params("mobile", keyword)
                .execute(String.class);
    }
}
