/*
 * Turns app actions into HTTP calls to the backend through EasyHttp and passes back the raw
 * response body as a String. Each method builds one GET, POST, PUT or DELETE request, with query
 * parameters or a JSON body, and then either runs it against a caller's CallBack or returns the
 * Observable<String> from execute(String.class) for the caller to subscribe to. loginByType routes
 * to the code-check and phone-binding calls by an int. saveCoin and postScanVideoReport sign their
 * payloads with uppercased HashUtils digests built from the user id, a timestamp and the sent
 * values. The class keeps no fields of its own; it reads the user id, token and display mode from
 * AdConfigManager and MyApplication.
 */
package app.config;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.bridato.banavideo.MyApplication;
import com.bridato.banavideo.entity.GlobalConfig;
import com.google.gson.Gson;
import com.dorbero.base.mei.utils.ParseJsonUtils;
import com.zhouyou.http.exception.ApiException;

import app.image.CoinUtils;
import common.config.AdConfigManager;
import adsdk.util.AdEventReporter;
import util.HashUtils;
import com.common.util.ScreenUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.request.DeleteRequest;
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;
import com.zhouyou.http.request.PutRequest;

import io.reactivex.Observable;

import java.util.HashMap;

import net.arvin.socialhelper.entities.ThirdInfoEntity;

import org.json.JSONObject;

/**
 * Has no instance fields, so one shared instance serves every caller and each method depends only
 * on its arguments and the singletons it reads.
 */
public class ApiService {

    /**
     * Private so that code outside the class obtains the object only through getInstance.
     */
    private ApiService() { }

    /**
     * Holder idiom: INSTANCE is built when this nested class is first initialized, which the JVM
     * does on its first use rather than when ApiService loads.
     */
    public static class InstanceHolder {

        public static ApiService INSTANCE = new ApiService();

        public static ApiService getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Delegates to the holder, so the first call here triggers construction of the single
     * instance.
     */
    public static ApiService getInstance() {
        return InstanceHolder.getInstance();
    }

// <editor-fold defaultstate="collapsed" desc="空数据">

    public Observable<String> emptyString() {
        // Emits a single empty String and then completes, giving callers an Observable<String>
        // source that makes no network call.
        return Observable.just("");
    }
// </editor-fold>

//<editor-fold defaultstate="collapsed" desc="登录相关">

    //0：登录验证，1：注册验证，2：绑定手机
    public void loginByType(int type, String mobile, String code, String thirdInfo, CallBack<String> callback) {
        // Maps 0 to verifyLoginCode with thirdInfo, 1 to verifySignInCode and 2 to bindMobile;
        // thirdInfo is used only for 0. Any other type sends nothing and never calls callback.
        if (type == 0) {
            verifyLoginCode(mobile, code, thirdInfo, callback);
        } else if (type == 1) {
            verifySignInCode(mobile, code, callback);
        } else if (type == 2) {
            bindMobile(mobile, code, callback);
        }
    }

    //判断是否允许自动下载
    public void ifDownloadAuto(CallBack<String> callback) {
        EasyHttp.get("app/ifDownloadAuto")
                .execute(callback);
    }

    //获取用户信息
    public void getUserInfo(CallBack<String> callback) {
        EasyHttp.get("/user/getUserInfo")
                .execute(callback);
    }

    //验证登录码
    public void verifyLoginCode(String mobile, String code, String thirdInfoJson, CallBack<String> callback) {

        // One map serves both branches below; only the chosen branch fills it, so the two bodies
        // never mix keys.
        HashMap<String, Object> map = new HashMap<>();
        // With no third-party JSON (null or empty), this is a plain login check: mobile, code and
        // msgCheckEnum LOGIN.
        if (TextUtils.isEmpty(thirdInfoJson)) {
            map.put("mobile", mobile);
            map.put("code", code);
            map.put("msgCheckEnum", "LOGIN");

            JSONObject jsonObject = new JSONObject(map);

            PostRequest request = EasyHttp
                    .post("/login/checkMsgCode")
                    .upJson(jsonObject.toString());

            request.execute(callback);

        } else {
            // Third-party JSON is parsed into a ThirdInfoEntity. If the parse gives null, the
            // method returns without sending a request and callback is never called.
            ThirdInfoEntity entity = ParseJsonUtils.parseData(thirdInfoJson, ThirdInfoEntity.class);
            if (entity != null) {
                map.put("mobile", mobile);
                map.put("code", code);
                // WX_BIND_MOBILE tells the same checkMsgCode endpoint that the verified mobile is
                // to be linked with the third-party profile filled in below.
                map.put("msgCheckEnum", "WX_BIND_MOBILE");

                map.put("platform", entity.getPlatform());
                map.put("wxAvatar", entity.getAvatar());
                map.put("wxNickname", entity.getNickname());
                map.put("wxOpenId", entity.getOpenId());
                // wxQqInfo is always empty and isSynchronizationByWX is the string "false", not a
                // boolean.
                map.put("wxQqInfo", "");
                map.put("wxSex", entity.getSex());
                map.put("wxUnionId", entity.getUnionId());
                map.put("isSynchronizationByWX", "false");

                JSONObject jsonObject = new JSONObject(map);

                PostRequest request = EasyHttp
                        .post("/login/checkMsgCode")
                        .upJson(jsonObject.toString());

                request.execute(callback);
            }
        }
    }

//</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="主页相关">

    //获取首页列表
    public Observable<String> getHomePageList(int page) {
        // page goes out as text, for example page 3 becomes "3". Size is fixed at 10 and only
        // PICTURE articles are asked for.
        GetRequest request = EasyHttp.get("/article/homePageList")
                .params("page", page + "")
                .params("size", "10")
                .params("articleTypeEnum", "PICTURE");

        // Builds the request and returns its Observable; the body arrives as one unparsed String.
        return request.execute(String.class);
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="用户相关">

    public void setUserInfo(String userInfo, CallBack<String> callback) {
        // userInfo must already be a JSON string, because it is sent unchanged as the PUT body.
        PutRequest request = EasyHttp
                .put("/login/setUserInfo")
                .upJson(userInfo);

        request.execute(callback);
    }

    //获取粉丝列表
    public Observable<String> findFollowers(int page) {
        // Paged with a fixed size of 20, as are the recommended and followed user lists below.
        GetRequest request = EasyHttp.get("/uact/findFollower")
                .params("page", page + "")
                .params("size", "20");

        return request.execute(String.class);
    }

    //获取推荐列表
    public Observable<String> getRecommendedUsers(int page) {
        GetRequest request = EasyHttp.get("/user/recommendUser")
                .params("page", page + "")
                .params("size", "20");

        return request.execute(String.class);
    }

    //获取关注列表
    public Observable<String> findMasters(int page) {
        GetRequest request = EasyHttp.get("/uact/findMaster")
                .params("page", page + "")
                .params("size", "20");

        return request.execute(String.class);
    }

    //注销用户
    public void eraseUser(CallBack<String> callback) {
        // POST with no body. Which account is erased is not given here, so it rests on whatever
        // login state EasyHttp sends with the request.
        EasyHttp.post("/user/userErase")
                .execute(callback);
    }

    //获取他人信息
    public void getOtherUserInfo(String otherUserId, CallBack<String> callback) {
        // otherUserId goes as a query parameter, not in a body.
        GetRequest request = EasyHttp.get("/user/otherInfo")
                .params("otherUserId", otherUserId);
        request.execute(callback);
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="发文相关">

    //创建文章
    public void createArticle(String articleJson, CallBack<String> callback) {
        PostRequest request;
        // articleJson is sent unchanged, so the caller is responsible for its shape;
        // createVideoArticle differs only in its path.
        request = EasyHttp
                .post("/article/create")
                .upJson(articleJson);
        request.execute(callback);
    }

    //创建视频文章
    public void createVideoArticle(String articleJson, CallBack<String> callback) {
        PostRequest request;
        request = EasyHttp
                .post("/article/createVideo")
                .upJson(articleJson);
        request.execute(callback);
    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="登录相关">

    //登录验证码
    public void sendLoginSms(String mobile, CallBack<String> callback) {
        // Sends only the mobile number. The code the user then types is checked by verifyLoginCode
        // on the /login routes.
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);

        JSONObject jsonObject = new JSONObject(map);

        PostRequest request = EasyHttp
                .post("/login/sendMsg")
                .upJson(jsonObject.toString());

        request.execute(callback);
    }

    //注册页面的验证码
    public void sendSignInSms(String mobile, CallBack<String> callback) {
        // Same body as sendLoginSms but on the /SignIn route; its code is checked by
        // verifySignInCode.
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);

        JSONObject jsonObject = new JSONObject(map);

        PostRequest request = EasyHttp
                .post("/SignIn/sendMsg")
                .upJson(jsonObject.toString());

        request.execute(callback);
    }

    //验证注册的验证码
    public void verifySignInCode(String mobile, String code, CallBack<String> callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("code", code);

        JSONObject jsonObject = new JSONObject(map);

        PostRequest request = EasyHttp
                .post("/SignIn/checkMsgCode")
                .upJson(jsonObject.toString());

        request.execute(callback);
    }

    //微信登录
    public void wxLogin(ThirdInfoEntity thirdInfo, CallBack<String> callback) {
        // A null thirdInfo returns at once, so no request is made and callback is never called.
        if (thirdInfo == null)
            return;

        HashMap<String, Object> map = new HashMap<>();
        map.put("wxAvatar", thirdInfo.getAvatar());
        map.put("wxNickname", thirdInfo.getNickname());
        map.put("wxOpenId", thirdInfo.getOpenId());
        map.put("wxQqInfo", "");
        map.put("wxSex", thirdInfo.getSex());
        map.put("wxUnionId", thirdInfo.getUnionId());
        // Concatenation turns the boolean into "true" or "false", so the flag reaches the server
        // as a string.
        map.put("synchronization", thirdInfo.isSynchronization() + "");

        JSONObject jsonObject = new JSONObject(map);

        PostRequest request = EasyHttp
                .post("/SignIn/wxLogin")
                .upJson(jsonObject.toString());

        request.execute(callback);
    }

    //阿里登录
    public void aliLogin(String authCode, boolean synchronization, CallBack<String> callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("authCode", authCode);
        // As in wxLogin, the flag is sent as the string "true" or "false".
        map.put("synchronization", synchronization + "");
        JSONObject jsonObject = new JSONObject(map);

        PostRequest request = EasyHttp
                .post("/SignIn/AliLogin")
                .upJson(jsonObject.toString());

        request.execute(callback);
    }

    //密码登录
    public void loginByAccount(String account, String password, CallBack<String> callback) {
        // account and password go into the JSON body exactly as given, with no hashing in this
        // method.
        HashMap<String, Object> map = new HashMap<>();
        map.put("account", account);
        map.put("password", password);

        JSONObject jsonObject = new JSONObject(map);

        PostRequest request = EasyHttp
                .post("/SignIn/loginByAccount")
                .upJson(jsonObject.toString());

        request.execute(callback);
    }

    //绑定手机
    public void bindMobile(String mobile, String code, CallBack<String> callback) {
        // Same body as verifySignInCode (mobile and code) but posted to the bind route;
        // loginByType reaches it with type 2.
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("code", code);

        JSONObject jsonObject = new JSONObject(map);

        PostRequest request = EasyHttp
                .post("/SignIn/bindMobile")
                .upJson(jsonObject.toString());

        request.execute(callback);
    }

    //提交商店好评
    public void submitStoreReview(String picUrl, CallBack<String> callback) {
        HashMap<String, Object> map = new HashMap<>();
        // Shares /opinion with submitOpinion. This call fixes the content text and sends
        // opinionTypeEnum APP_STORE with the screenshot URL, while submitOpinion sends user text,
        // an empty picUrl and GIVE_ADVICE.
        map.put("content", "商店好评");
        map.put("picUrl", picUrl);
        map.put("opinionTypeEnum", "APP_STORE");

        JSONObject jsonObject = new JSONObject(map);

        PostRequest request = EasyHttp
                .post("/opinion")
                .upJson(jsonObject.toString());

        request.execute(callback);
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="文章相关">

    //回复点赞
    public void giveReply(String replyId, CallBack<String> callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("articleReplyId", replyId);
        // Serialises with ParseJsonUtils.toJson instead of JSONObject; the body is the single
        // articleReplyId field.
        PutRequest request = EasyHttp
                .put("/artReply/giveReply")
                .upJson(ParseJsonUtils.toJson(map));
        request.execute(callback);
    }

    //获取所有点赞文章
    public Observable<String> getLikedArticles(String userId, int page) {
        // userId goes under the key author; pages hold 20 items.
        GetRequest request = EasyHttp.get("/article/likedArticle")
                .params("author", userId)
                .params("page", page + "")
                .params("size", "20");

        return request.execute(String.class);
    }

    //删除文章
    public void deleteArticle(String articleId, CallBack<String> callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("articleId", articleId);
        // articleId is sent as request params on the DELETE, not as a JSON body.
        DeleteRequest call = EasyHttp.delete("/article").params(map);
        call.execute(callback);
    }

    //文字文章点赞
    public void setArticleLiked(String articleId, boolean isLiked, CallBack<String> callback) {
        DeleteRequest deleteCall;
        PostRequest postBodyCall;
        HashMap<String, String> map = new HashMap<>();
        map.put("articleId", articleId);

        // isLiked is the state before the tap: false sends POST /articleLike/like and true sends
        // DELETE /articleLike/cancelLike. For example, isLiked true removes the like.
        if (!isLiked) {
            postBodyCall = EasyHttp.post("/articleLike/like").params(map);
            postBodyCall.execute(callback);
        } else {
            deleteCall = EasyHttp.delete("/articleLike/cancelLike").params(map);
            deleteCall.execute(callback);
        }
    }

    //获取文章回复
    public Observable<String> getArticleReplies(String articleId, int page) {
        // Sorting by createTime,desc puts the newest replies first.
        GetRequest request = EasyHttp.get("/artReply/getArticleReply")
                .params("page", page + "")
                .params("size", "20")
                .params("sort", "createTime,desc")
                .params("articleId", articleId);

        return request.execute(String.class);
    }

    //根据文章id获取文章详情
    public Observable<String> getArticleInfo(String articleArticleId) {
        GetRequest request = EasyHttp.get("/article/getArticleInfoById")
                .params("articleId", articleArticleId);
        return request.execute(String.class);
    }

    //获取第一页回复
    public Observable<String> getFirstArticleReplies(String articleId) {
        // Same endpoint and sort as getArticleReplies but fixed at page 0 with size 10. Its pages
        // do not line up with those of size 20: page 1 there starts at item 20, while this call
        // returns only items 0 to 9.
        GetRequest request = EasyHttp.get("/artReply/getArticleReply")
                .params("page", "0")
                .params("size", "10")
                .params("sort", "createTime,desc")
                .params("articleId", articleId);

        return request.execute(String.class);
    }

    //子回复分页查询
    public void loadChildReplies(String replayId, int page, CallBack<String> callback) {
        // Child replies come 5 per page, newest first; the parent id goes under the key replayId.
        EasyHttp.get("/artReply/getChildReply")
                .params("page", page + "")
                .params("size", "5")
                .params("sort", "createTime,desc")
                .params("replayId", replayId)
                .execute(callback);
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="回复相关">

    //公共的回复
    public void replyToArticle(String articleId, String toUserId, String content, CallBack<String> callback) {
        HashMap<String, Object> map = new HashMap<>();
        // Top-level reply to an article. toUserId names who receives it; replyToReply adds
        // parentReplayId to nest under another reply.
        map.put("articleId", articleId);
        map.put("content", content);
        map.put("toUserId", toUserId);

        JSONObject jsonObject = new JSONObject(map);

        PostRequest request = EasyHttp
                .post("/artReply/replyToArticle")
                .upJson(jsonObject.toString());

        request.execute(callback);
    }

    //回复某人的回复
    public void replyToReply(String articleId, String parentReplayId, String content, String toUserId, CallBack<String> callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("articleId", articleId);
        // parentReplayId is the reply being answered; without it the server has no parent to
        // attach this reply to.
        map.put("parentReplayId", parentReplayId);
        map.put("content", content);
        map.put("toUserId", toUserId);

        JSONObject jsonObject = new JSONObject(map);

        PostRequest request = EasyHttp
                .post("/artReply/replyToUser")
                .upJson(jsonObject.toString());

        request.execute(callback);
    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="任务相关">
    //获取签到任务Page信息
    public void getTaskPageInfo(CallBack<String> callback) {
        EasyHttp.get("/task/taskPageInfo")
                .execute(callback);
    }

    //签到
    public void signIn(CallBack<String> callback) {
        // POST with no body; the date and user are not sent by this method.
        EasyHttp.post("/sign")
                .execute(callback);
    }

    //检查任务是否完成
    public void checkTaskAccomplished(String taskName, CallBack<String> callback) {
        // The task name is sent under the key taskOption.
        GetRequest request = EasyHttp.get("/task/checkTaskAccomplishedAdapter")
                .params("taskOption", taskName);

        request.execute(callback);
    }

    //获取App任务
    public Observable<String> getAppTasks(int page, String phone) {
        // moble is only added when phone is non-empty, so an empty or null phone leaves the key
        // out.
        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(phone))
            map.put("moble", phone);
        // Uses its own base URL: the tasks.url system property when it is set, otherwise the
        // default written here. All other methods use EasyHttp's configured base. Up to 200 tasks
        // come in one page.
        GetRequest request = EasyHttp.get("/task/cheackAppTask")
                .baseUrl(System.getProperty("tasks.url", "http://203.0.113.10:32088"))
                .params(map)
                .params("page", page + "")
                .params("size", "200");
        return request.execute(String.class);
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="钱包相关">
    //获取钱包
    public void getWallet(CallBack<String> callback) {
        EasyHttp.get("/wallet/getWallet")
                .execute(callback);
    }

    //保存金币
    public void saveCoin(int coin, CallBack<String> callback) {

        // 签名用的各段均转为大写
        String ts = System.currentTimeMillis() + "";

        // Coin count in uppercase hex, for example 255 becomes "FF" and 16 becomes "10"; a
        // negative int gives its two's complement, so -1 becomes "FFFFFFFF".
        String hexCoin = Integer.toHexString(coin).toUpperCase();

        // uuid is an uppercased digest of the user id followed by the current millis, so it
        // changes on each call.
        String origin = AdConfigManager.getInstance().getUserId() + System.currentTimeMillis();
        String uuid = HashUtils.digest(origin.getBytes()).toUpperCase();

        // Signed string joins hexCoin, ts, user id and uuid with &. For example coin 10 gives
        // "A&<ts>&<userId>&<uuid>"; it must list the same values that go into the map below.
        String strKey = hexCoin + "&" + ts + "&" + AdConfigManager.getInstance().getUserId() + "&" + uuid;
        String key = HashUtils.digest(strKey.getBytes()).toUpperCase();
        // Digests longer than 30 characters are cut to characters 8 through 29, which is 22
        // characters; shorter digests are sent whole.
        if (key.length() > 30)
            key = key.substring(8, 30);

        HashMap<String, String> map = new HashMap<>();
        map.put("uuid", uuid);
        map.put("hexCoin", hexCoin + "");
        map.put("ts", ts);
        // The cut signature is sent under the key userSku.
        map.put("userSku", key);

        JSONObject jsonObject = new JSONObject(map);

        PostRequest request = EasyHttp
                .post("/wallet/saveCoin")
                .upJson(jsonObject.toString());

        request.execute(callback);
    }

    //提现
    public void withdrawCash(Context context, String amount, boolean wxWithdraw, CallBack<String> callback) {
        // true hands off to withdrawWechat; false posts the same body to the same path with ALIPAY
        // as the method.
        if (wxWithdraw) {
            withdrawWechat(context, amount, callback);
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("item", amount);
            map.put("withdrawWayEnum", "ALIPAY");
            // Adds the value of ScreenUtils.getCode for this context, converted to a string.
            map.put("code", ScreenUtils.getCode(context) + "");

            JSONObject jsonObject = new JSONObject(map);

            PostRequest request = EasyHttp
                    .post("/wallet/withdraw")
                    .upJson(jsonObject.toString());

            request.execute(callback);
        }
    }

    //微信提现
    public void withdrawWechat(Context context, String amount, CallBack<String> callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("item", amount);
        // WX_TO_BALANCE is the only field that differs from the ALIPAY branch of withdrawCash.
        map.put("withdrawWayEnum", "WX_TO_BALANCE");
        map.put("code", ScreenUtils.getCode(context) + "");

        JSONObject jsonObject = new JSONObject(map);

        PostRequest request = EasyHttp
                .post("/wallet/withdraw")
                .upJson(jsonObject.toString());

        request.execute(callback);
    }

    //获取金币记录
    public Observable<String> getCoinLog(int page) {
        // Coin log, newest first, 20 per page; the withdrawal log below follows the same paging.
        GetRequest request = EasyHttp.get("wallet/getCoinLog")
                .params("page", page + "")
                .params("sort", "createTime,desc")
                .params("size", "20");

        return request.execute(String.class);
    }

    //获取提现记录
    public Observable<String> getWithdrawLog(int page) {
        GetRequest request = EasyHttp.get("wallet/getWithdrawLog")
                .params("page", page + "")
                .params("sort", "createTime,desc")
                .params("size", "20");

        return request.execute(String.class);
    }

    //获取提现请求记录
    public void getWithdrawList(CallBack<String> callback) {
        EasyHttp.get("/wallet/getWithdrawList")
                .execute(callback);
    }

    //转账（转赠）
    public void withdrawToBalance(String userId, CallBack<String> callback) {
        HashMap<String, String> map = new HashMap<>();
        // The amount is always "1.0", whatever the caller wants; only the receiving user varies.
        map.put("amount", "1.0");
        map.put("toUser", userId);
        map.put("withdrawWayEnum", "WX_TO_BALANCE");
        JSONObject jsonObject = new JSONObject(map);

        PostRequest request = EasyHttp
                .post("")
                .upJson(jsonObject.toString());

        request.execute(callback);
    }

    //提交意见
    public void submitOpinion(String content, CallBack<String> callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("content", content);
        // picUrl is sent empty and the type is GIVE_ADVICE, which separates it from
        // submitStoreReview on the same path.
        map.put("picUrl", "");
        map.put("opinionTypeEnum", "GIVE_ADVICE");

        JSONObject jsonObject = new JSONObject(map);

        PostRequest request = EasyHttp
                .post("/opinion")
                .upJson(jsonObject.toString());

        request.execute(callback);
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="提现相关">

    //管理员获取待处理的提现请求
    public void getWithdrawDealList(CallBack<String> callback) {
        // Takes pending (DEAL) withdrawals as page 0 with size 500, so anything past the first 500
        // is not fetched.
        GetRequest request = EasyHttp.get("/withdrawDeal/getWithdrawDealList")
                .params("withdrawVerifyEnum", "DEAL")
                .params("page", "0")
                .params("size", "500");
        request.execute(callback);
    }

    //同意或者拒绝
    public void dealWithdraw(String logId, int isSubmit, String withdrawType, String errorTip, CallBack<String> callback) {
        // Builds the query string by hand, with each value escaped by Uri.encode. adminAudit is
        // true only when isSubmit is 1; for example 0 or 2 sends false.
        EasyHttp.put("/withdrawDeal/dealWithdraw?moneyLogId=" + Uri.encode(logId) + "&withdrawWayEnum="
                + Uri.encode(withdrawType) + "&adminAudit=" + (isSubmit == 1) + "&cause=" + Uri.encode(errorTip))
                .execute(callback);
    }

    //提交使用者的推荐人
    public void bindParent(String phoneNum, CallBack<String> callback) {
        HashMap<String, String> map = new HashMap<>();
        // The referrer's phone number is sent under the key account.
        map.put("account", phoneNum);
        JSONObject jsonObject = new JSONObject(map);

        PostRequest request = EasyHttp
                .post("/user/userBindParent")
                .upJson(jsonObject.toString());

        request.execute(callback);
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="消息相关">
    //获取Msg页信息
    public void getMsgPageInfo(CallBack<String> callback) {
        EasyHttp.get("/msg/getMsgPageInfo")
                .execute(callback);
    }

    //根据消息类型获取消息列表
    public Observable<String> getMsgListByType(String type, int page) {
        // type goes out as msgType, with 20 messages per page.
        GetRequest request = EasyHttp.get("/msg/getMsgListByType")
                .params("msgType", type)
                .params("page", page + "")
                .params("size", "20");
        return request.execute(String.class);
    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="全局搜索">
    //搜索用户
    public Observable<String> searchUsers(int page, String keyWord) {

        // The user and article search both use one endpoint; only searchTypeEnum (USER or ARTICLE)
        // tells them apart.
        GetRequest request = EasyHttp.get("/select/globalSearchByType")
                .params("page", page + "")
                .params("keyWord", keyWord)
                .params("searchTypeEnum", "USER")
                .params("size", "20");

        return request.execute(String.class);
    }

    //搜索文章
    public Observable<String> searchArticles(int page, String keyWord) {
        GetRequest request = EasyHttp.get("/select/globalSearchByType")
                .params("page", page + "")
                .params("keyWord", keyWord)
                .params("searchTypeEnum", "ARTICLE")
                .params("size", "20");

        return request.execute(String.class);
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="文章列表">

    //关注或取消关注用户
    public void followUser(String masterId, CallBack<String> callback) {
        // One POST handles both follow and unfollow. The body carries only the master id, so which
        // one happens is up to the server.
        HashMap<String, Object> map = new HashMap<>();
        map.put("master", masterId);
        JSONObject jsonObject = new JSONObject(map);

        PostRequest request = EasyHttp
                .post("/uact/followOrCancel")
                .upJson(jsonObject.toString());

        request.execute(callback);
    }

    //获取关注人的文章列表（用于视频效果）
    public void getVideoFeed(boolean isFollower, int page, int size, CallBack<String> callback) {
        // isFollower picks the endpoint, the type parameter name (typeEnum or articleType) and the
        // Authorization header: the stored token when true, an empty string when false. Size is
        // size * 3 + 1, so size 5 asks for 16.
        GetRequest request = EasyHttp.get(isFollower ? "/article/getUserFollowedArticleByType" : "/article/global")
                .params("page", page + "")
                .params("size", (size * 3 + 1) + "")
                .params(isFollower ? "typeEnum" : "articleType", "VIDEO")
                .params("themeId", "0")
                .headers("Authorization", isFollower ? AdConfigManager.getInstance().getToken() : "");

        request.execute(callback);
    }

    //获取作者的文章
    public Observable<String> findArticlesByAuthor(String author, int page) {
        // In graphic mode only PICTURE articles are asked for; otherwise no type filter is sent
        // and the server picks which types to return.
        if (MyApplication.isGraphicMode()) {
            GetRequest request = EasyHttp.get("/article/findArticleListByAuthor")
                    .params("author", author)
                    .params("page", page + "")
                    .params("size", "20")
                    .params("articleTypeEnum", "PICTURE");
            return request.execute(String.class);
        } else {
            GetRequest request = EasyHttp.get("/article/findArticleListByAuthor")
                    .params("author", author)
                    .params("page", page + "")
                    .params("size", "20");
            return request.execute(String.class);
        }

    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Http基本请求">

    public Observable<String> getGlobalArticles(int page, String articleId) {
        // The article type follows the app mode: PICTURE in graphic mode, VIDEO otherwise.
        GetRequest request = EasyHttp.get("/article/global")
                .params("articleId", articleId)
                .params("page", page + "")
                .params("size", "20")
                .params("themeId", "0")
                .params("articleType", MyApplication.isGraphicMode() ? "PICTURE" : "VIDEO");

        return request.execute(String.class);
    }

    public Observable<String> getArticlesByTheme(int page, int size, String tagId) {
        // A tagId of "-1" sends themeId "0" and type PICTURE; any other tagId sends itself as
        // themeId with type VIDEO. A null tagId throws a NullPointerException here.
        boolean isVideo = tagId.equals("-1");
        GetRequest request = EasyHttp.get("/article/global")
                .params("page", page + "")
                .params("size", size + "")
                .params("themeId", isVideo ? "0" : tagId)
                .params("articleType", isVideo ? "PICTURE" : "VIDEO");

        return request.execute(String.class);
    }

    // 获取tag列表
    public void getThemes(CallBack<String> callback) {
        // Callback form of the theme list; the overload below returns an Observable for the same
        // request.
        EasyHttp
                .get("/theme/getThemes")
                .execute(callback);
    }

    public Observable<String> getThemes() {
        GetRequest request = EasyHttp.get("/theme/getThemes");
        return request.execute(String.class);
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="App上报接口">

    //上报刷视频任务
    public void postScanVideoReport(Context context, CallBack<String> callback) {
        String equipmentId = AdEventReporter.getDeviceId(context);
        // true only when both CoinUtils.isSimulator checks, without and with the context, return
        // false.
        boolean isRealEquipment = !(CoinUtils.isSimulator() || CoinUtils.isSimulator(context));
        String sku = AdConfigManager.getInstance().getUserId();

        // uuid is built as in saveCoin: an uppercased digest of the user id plus the current
        // millis.
        String orign = sku + System.currentTimeMillis();
        String uuid = HashUtils.digest(orign.getBytes());
        uuid = uuid.toUpperCase();

        // The fixed parts "channel", "scan_video" and "1" must match the channel, taskName and
        // type values put in the map below, or the signature will not match the body.
        String strKey = equipmentId + "&" + isRealEquipment + "&channel&scan_video&1&" + sku + "&" + uuid;
        String key = HashUtils.digest(strKey.getBytes());
        key = key.toUpperCase();

        // Digests longer than 30 characters are cut to characters 8 through 27, which is 20
        // characters, two fewer than saveCoin keeps.
        if (key.length() > 30) {
            key = key.substring(8, 28);
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("uuid", uuid);
        map.put("equipmentId", equipmentId);
        map.put("isRealEquipment", "" + isRealEquipment);
        map.put("taskName", "scan_video");
        map.put("channel", "channel");
        map.put("type", "1");
        // The user id is sent under userId, while the key sku carries the cut signature.
        map.put("userId", sku);
        map.put("sku", key);

        JSONObject jsonObject = new JSONObject(map);

        PostRequest request = EasyHttp
                .post("/task/taskReport")
                .upJson(jsonObject.toString());

        request.execute(callback);
    }

    //上报刷视频任务，忽略结果
    public void reportScanVideo(Context context) {
        // Report with no follow-up: both callbacks are empty, so success and failure alike are
        // dropped.
        postScanVideoReport(context, new SimpleCallBack<String>() {

            @Override
            public void onError(ApiException e) {}

            @Override
            public void onSuccess(String response) {}
        });
    }

    //获取访问次数
    public void getVisitCount(int queryType, CallBack<String> callback) {
        // queryType is sent as its decimal text.
        GetRequest request = EasyHttp.get("/task/getVisitCount")
                .params("queryType", queryType + "");

        request.execute(callback);
    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="其他">
    //保存金币，并按全局配置解析返回结果
    public void saveCoin(int coin) {
        // Fire-and-forget form of saveCoin. A non-empty response is passed to
        // ParseJsonUtils.parseDataToResult as GlobalConfig, and an empty response or an error is
        // ignored.
        saveCoin(coin, new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                if (!TextUtils.isEmpty(response)) {
                    ParseJsonUtils.parseDataToResult(response, GlobalConfig.class);
                }
            }

            @Override
            public void onError(ApiException e) {}
        });
    }

    public void createConfig(String configJson, String taskCenterJson, CallBack<String> callback) {

        HashMap<String, String> map = new HashMap<>();
        // Concatenating with "" turns a null configJson into the text "null".
        map.put("configJson", "" + configJson);
        map.put("taskCenterJson", taskCenterJson);

        // Gson writes both values as JSON strings, so the two JSON payloads arrive as escaped text
        // inside the body, not as nested objects.
        Gson gson = new Gson();
        String json = gson.toJson(map);

        PostRequest request = EasyHttp.post("/app/createConfig")
                .upJson(json);

        request.execute(callback);
    }

    //</editor-fold>

}
