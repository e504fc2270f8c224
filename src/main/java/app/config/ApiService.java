package app.config;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.bridato.banavideo.MyApplication;
import com.bridato.banavideo.entity.GlobalConfig;
import com.google.gson.Gson;
import com.dorbero.base.mei.utils.ParseJsonUtils;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.BaseBodyRequest;

import app.image.CoinUtils;
import common.config.AdConfigManager;
import adsdk.util.AdEventReporter;
import util.HashUtils;
import com.common.util.ScreenUtils;
import http.HttpClient;
import http.callback.Callback;
import http.callback.ResponseCallback;
import http.request.DeleteCall;
import http.request.HttpCall;
import http.request.HttpRequest;
import http.request.PostBodyCall;
import http.request.PutBodyCall;

import rx.Observable;

import java.util.HashMap;

import net.arvin.socialhelper.entities.ThirdInfoEntity;

import org.json.JSONObject;

public class ApiService {

    private ApiService() { }

    public static class InstanceHolder {

        public static ApiService INSTANCE = new ApiService();

        public static ApiService getInstance() {
            return INSTANCE;
        }
    }

    public static ApiService getInstance() {
        return InstanceHolder.getInstance();
    }

// <editor-fold defaultstate="collapsed" desc="空数据">

    public Observable<String> emptyString() {
        return Observable.just("");
    }
// </editor-fold>

//<editor-fold defaultstate="collapsed" desc="登录相关">

    //0：登录验证，1：注册验证，2：绑定手机
    public void loginByType(int type, String mobile, String code, String thirdInfo, Callback<String> callback) {
        if (type == 0) {
            verifyLoginCode(mobile, code, thirdInfo, callback);
        } else if (type == 1) {
            verifySignInCode(mobile, code, callback);
        } else if (type == 2) {
            bindMobile(mobile, code, callback);
        }
    }

    //判断是否允许自动下载
    public void ifDownloadAuto(Callback<String> callback) {
        HttpClient.get("app/ifDownloadAuto")
                .execute(callback);
    }

    //获取用户信息
    public void getUserInfo(Callback<String> callback) {
        HttpClient.get("/user/getUserInfo")
                .execute(callback);
    }

    //验证登录码
    public void verifyLoginCode(String mobile, String code, String thirdInfoJson, Callback<String> callback) {

        HashMap<String, Object> map = new HashMap<>();
        if (TextUtils.isEmpty(thirdInfoJson)) {
            map.put("mobile", mobile);
            map.put("code", code);
            map.put("msgCheckEnum", "LOGIN");

            JSONObject jsonObject = new JSONObject(map);

            BaseBodyRequest request = HttpClient
                    .post("/login/checkMsgCode")
                    .b(jsonObject.toString());

            ((PostBodyCall) request).execute(callback);

        } else {
            ThirdInfoEntity entity = ParseJsonUtils.parseData(thirdInfoJson, ThirdInfoEntity.class);
            if (entity != null) {
                map.put("mobile", mobile);
                map.put("code", code);
                map.put("msgCheckEnum", "WX_BIND_MOBILE");

                map.put("platform", entity.getPlatform());
                map.put("wxAvatar", entity.getAvatar());
                map.put("wxNickname", entity.getNickname());
                map.put("wxOpenId", entity.getOpenId());
                map.put("wxQqInfo", "");
                map.put("wxSex", entity.getSex());
                map.put("wxUnionId", entity.getUnionId());
                map.put("isSynchronizationByWX", "false");

                JSONObject jsonObject = new JSONObject(map);

                BaseBodyRequest request = HttpClient
                        .post("/login/checkMsgCode")
                        .b(jsonObject.toString());

                ((PostBodyCall) request).execute(callback);
            }
        }
    }

//</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="主页相关">

    //获取首页列表
    public Observable<String> getHomePageList(int page) {
        HttpRequest request = HttpClient.get("/article/homePageList")
                .param("page", page + "")
                .param("size", "10")
                .param("articleTypeEnum", "PICTURE");

        return ((HttpCall) request).execute(String.class);
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="用户相关">

    public void setUserInfo(String userInfo, Callback<String> callback) {
        BaseBodyRequest request = HttpClient
                .put("/login/setUserInfo")
                .b(userInfo);

        ((PutBodyCall) request).execute(callback);
    }

    //获取粉丝列表
    public Observable<String> findFollowers(int page) {
        HttpRequest request = HttpClient.get("/uact/findFollower")
                .param("page", page + "")
                .param("size", "20");

        return ((HttpCall) request).execute(String.class);
    }

    //获取推荐列表
    public Observable<String> getRecommendedUsers(int page) {
        HttpRequest request = HttpClient.get("/user/recommendUser")
                .param("page", page + "")
                .param("size", "20");

        return ((HttpCall) request).execute(String.class);
    }

    //获取关注列表
    public Observable<String> findMasters(int page) {
        HttpRequest request = HttpClient.get("/uact/findMaster")
                .param("page", page + "")
                .param("size", "20");

        return ((HttpCall) request).execute(String.class);
    }

    //注销用户
    public void eraseUser(Callback<String> callback) {
        HttpClient.post("/user/userErase")
                .execute(callback);
    }

    //获取他人信息
    public void getOtherUserInfo(String otherUserId, Callback<String> callback) {
        HttpRequest request = HttpClient.get("/user/otherInfo")
                .param("otherUserId", otherUserId);
        ((HttpCall) request).execute(callback);
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="发文相关">

    //创建文章
    public void createArticle(String articleJson, Callback<String> callback) {
        BaseBodyRequest request;
        request = HttpClient
                .post("/article/create")
                .b(articleJson);
        ((PostBodyCall) request).execute(callback);
    }

    //创建视频文章
    public void createVideoArticle(String articleJson, Callback<String> callback) {
        BaseBodyRequest request;
        request = HttpClient
                .post("/article/createVideo")
                .b(articleJson);
        ((PostBodyCall) request).execute(callback);
    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="登录相关">

    //登录验证码
    public void sendLoginSms(String mobile, Callback<String> callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);

        JSONObject jsonObject = new JSONObject(map);

        BaseBodyRequest request = HttpClient
                .post("/login/sendMsg")
                .b(jsonObject.toString());

        ((PostBodyCall) request).execute(callback);
    }

    //注册页面的验证码
    public void sendSignInSms(String mobile, Callback<String> callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);

        JSONObject jsonObject = new JSONObject(map);

        BaseBodyRequest request = HttpClient
                .post("/SignIn/sendMsg")
                .b(jsonObject.toString());

        ((PostBodyCall) request).execute(callback);
    }

    //验证注册的验证码
    public void verifySignInCode(String mobile, String code, Callback<String> callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("code", code);

        JSONObject jsonObject = new JSONObject(map);

        BaseBodyRequest request = HttpClient
                .post("/SignIn/checkMsgCode")
                .b(jsonObject.toString());

        ((PostBodyCall) request).execute(callback);
    }

    //微信登录
    public void wxLogin(ThirdInfoEntity thirdInfo, Callback<String> callback) {
        if (thirdInfo == null)
            return;

        HashMap<String, Object> map = new HashMap<>();
        map.put("wxAvatar", thirdInfo.getAvatar());
        map.put("wxNickname", thirdInfo.getNickname());
        map.put("wxOpenId", thirdInfo.getOpenId());
        map.put("wxQqInfo", "");
        map.put("wxSex", thirdInfo.getSex());
        map.put("wxUnionId", thirdInfo.getUnionId());
        map.put("synchronization", thirdInfo.isSynchronization() + "");

        JSONObject jsonObject = new JSONObject(map);

        BaseBodyRequest request = HttpClient
                .post("/SignIn/wxLogin")
                .b(jsonObject.toString());

        ((PostBodyCall) request).execute(callback);
    }

    //阿里登录
    public void aliLogin(String authCode, boolean synchronization, Callback<String> callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("authCode", authCode);
        map.put("synchronization", synchronization + "");
        JSONObject jsonObject = new JSONObject(map);

        BaseBodyRequest request = HttpClient
                .post("/SignIn/AliLogin")
                .b(jsonObject.toString());

        ((PostBodyCall) request).execute(callback);
    }

    //密码登录
    public void loginByAccount(String account, String password, Callback<String> callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("account", account);
        map.put("password", password);

        JSONObject jsonObject = new JSONObject(map);

        BaseBodyRequest request = HttpClient
                .post("/SignIn/loginByAccount")
                .b(jsonObject.toString());

        ((PostBodyCall) request).execute(callback);
    }

    //绑定手机
    public void bindMobile(String mobile, String code, Callback<String> callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("code", code);

        JSONObject jsonObject = new JSONObject(map);

        BaseBodyRequest request = HttpClient
                .post("/SignIn/bindMobile")
                .b(jsonObject.toString());

        ((PostBodyCall) request).execute(callback);
    }

    //提交商店好评
    public void submitStoreReview(String picUrl, Callback<String> callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("content", "商店好评");
        map.put("picUrl", picUrl);
        map.put("opinionTypeEnum", "APP_STORE");

        JSONObject jsonObject = new JSONObject(map);

        BaseBodyRequest request = HttpClient
                .post("/opinion")
                .b(jsonObject.toString());

        ((PostBodyCall) request).execute(callback);
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="文章相关">

    //回复点赞
    public void giveReply(String replyId, Callback<String> callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("articleReplyId", replyId);
        BaseBodyRequest request = HttpClient
                .put("/artReply/giveReply")
                .b(ParseJsonUtils.toJson(map));
        ((PutBodyCall) request).execute(callback);
    }

    //获取所有点赞文章
    public Observable<String> getLikedArticles(String userId, int page) {
        HttpRequest request = HttpClient.get("/article/likedArticle")
                .param("author", userId)
                .param("page", page + "")
                .param("size", "20");

        return ((HttpCall) request).execute(String.class);
    }

    //删除文章
    public void deleteArticle(String articleId, Callback<String> callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("articleId", articleId);
        DeleteCall call = HttpClient.delete("/article").params(map);
        call.execute(callback);
    }

    //文字文章点赞
    public void setArticleLiked(String articleId, boolean isLiked, Callback<String> callback) {
        DeleteCall deleteCall;
        PostBodyCall postBodyCall;
        HashMap<String, String> map = new HashMap<>();
        map.put("articleId", articleId);

        if (!isLiked) {
            postBodyCall = HttpClient.post("/articleLike/like").params(map);
            postBodyCall.execute(callback);
        } else {
            deleteCall = HttpClient.delete("/articleLike/cancelLike").params(map);
            deleteCall.execute(callback);
        }
    }

    //获取文章回复
    public Observable<String> getArticleReplies(String articleId, int page) {
        HttpRequest request = HttpClient.get("/artReply/getArticleReply")
                .param("page", page + "")
                .param("size", "20")
                .param("sort", "createTime,desc")
                .param("articleId", articleId);

        return ((HttpCall) request).execute(String.class);
    }

    //根据文章id获取文章详情
    public Observable<String> getArticleInfo(String articleArticleId) {
        HttpRequest request = HttpClient.get("/article/getArticleInfoById")
                .param("articleId", articleArticleId);
        return ((HttpCall) request).execute(String.class);
    }

    //获取第一页回复
    public Observable<String> getFirstArticleReplies(String articleId) {
        HttpRequest request = HttpClient.get("/artReply/getArticleReply")
                .param("page", "0")
                .param("size", "10")
                .param("sort", "createTime,desc")
                .param("articleId", articleId);

        return ((HttpCall) request).execute(String.class);
    }

    //子回复分页查询
    public void loadChildReplies(String replayId, int page, Callback<String> callback) {
        HttpClient.get("/artReply/getChildReply")
                .param("page", page + "")
                .param("size", "5")
                .param("sort", "createTime,desc")
                .param("replayId", replayId)
                .execute(callback);
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="回复相关">

    //公共的回复
    public void replyToArticle(String articleId, String toUserId, String content, Callback<String> callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("articleId", articleId);
        map.put("content", content);
        map.put("toUserId", toUserId);

        JSONObject jsonObject = new JSONObject(map);

        BaseBodyRequest request = HttpClient
                .post("/artReply/replyToArticle")
                .b(jsonObject.toString());

        ((PostBodyCall) request).execute(callback);
    }

    //回复某人的回复
    public void replyToReply(String articleId, String parentReplayId, String content, String toUserId, Callback<String> callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("articleId", articleId);
        map.put("parentReplayId", parentReplayId);
        map.put("content", content);
        map.put("toUserId", toUserId);

        JSONObject jsonObject = new JSONObject(map);

        BaseBodyRequest request = HttpClient
                .post("/artReply/replyToUser")
                .b(jsonObject.toString());

        ((PostBodyCall) request).execute(callback);
    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="任务相关">
    //获取签到任务Page信息
    public void getTaskPageInfo(Callback<String> callback) {
        HttpClient.get("/task/taskPageInfo")
                .execute(callback);
    }

    //签到
    public void signIn(Callback<String> callback) {
        HttpClient.post("/sign")
                .execute(callback);
    }

    //检查任务是否完成
    public void checkTaskAccomplished(String taskName, Callback<String> callback) {
        HttpRequest request = HttpClient.get("/task/checkTaskAccomplishedAdapter")
                .param("taskOption", taskName);

        ((HttpCall) request).execute(callback);
    }

    //获取App任务
    public Observable<String> getAppTasks(int page, String phone) {
        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(phone))
            map.put("moble", phone);
        HttpRequest request = HttpClient.get("/task/cheackAppTask")
                .baseUrl("http://203.0.113.10:32088")
                .params(map)
                .param("page", page + "")
                .param("size", "200");
        return ((HttpCall) request).execute(String.class);
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="钱包相关">
    //获取钱包
    public void getWallet(Callback<String> callback) {
        HttpClient.get("/wallet/getWallet")
                .execute(callback);
    }

    //保存金币
    public void saveCoin(int coin, Callback<String> callback) {

        // 签名用的各段均转为大写
        String ts = System.currentTimeMillis() + "";

        String hexCoin = Integer.toHexString(coin).toUpperCase();

        String origin = AdConfigManager.getInstance().getUserId() + System.currentTimeMillis();
        String uuid = HashUtils.digest(origin.getBytes()).toUpperCase();

        String strKey = hexCoin + "&" + ts + "&" + AdConfigManager.getInstance().getUserId() + "&" + uuid;
        String key = HashUtils.digest(strKey.getBytes()).toUpperCase();
        if (key.length() > 30)
            key = key.substring(8, 30);

        HashMap<String, String> map = new HashMap<>();
        map.put("uuid", uuid);
        map.put("hexCoin", hexCoin + "");
        map.put("ts", ts);
        map.put("userSku", key);

        JSONObject jsonObject = new JSONObject(map);

        BaseBodyRequest request = HttpClient
                .post("/wallet/saveCoin")
                .b(jsonObject.toString());

        ((PostBodyCall) request).execute(callback);
    }

    //提现
    public void withdrawCash(Context context, String amount, boolean wxWithdraw, Callback<String> callback) {
        if (wxWithdraw) {
            withdrawWechat(context, amount, callback);
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("item", amount);
            map.put("withdrawWayEnum", "ALIPAY");
            map.put("code", ScreenUtils.getCode(context) + "");

            JSONObject jsonObject = new JSONObject(map);

            BaseBodyRequest request = HttpClient
                    .post("/wallet/withdraw")
                    .b(jsonObject.toString());

            ((PostBodyCall) request).execute(callback);
        }
    }

    //微信提现
    public void withdrawWechat(Context context, String amount, Callback<String> callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("item", amount);
        map.put("withdrawWayEnum", "WX_TO_BALANCE");
        map.put("code", ScreenUtils.getCode(context) + "");

        JSONObject jsonObject = new JSONObject(map);

        BaseBodyRequest request = HttpClient
                .post("/wallet/withdraw")
                .b(jsonObject.toString());

        ((PostBodyCall) request).execute(callback);
    }

    //获取金币记录
    public Observable<String> getCoinLog(int page) {
        HttpRequest request = HttpClient.get("wallet/getCoinLog")
                .param("page", page + "")
                .param("sort", "createTime,desc")
                .param("size", "20");

        return ((HttpCall) request).execute(String.class);
    }

    //获取提现记录
    public Observable<String> getWithdrawLog(int page) {
        HttpRequest request = HttpClient.get("wallet/getWithdrawLog")
                .param("page", page + "")
                .param("sort", "createTime,desc")
                .param("size", "20");

        return ((HttpCall) request).execute(String.class);
    }

    //获取提现请求记录
    public void getWithdrawList(Callback<String> callback) {
        HttpClient.get("/wallet/getWithdrawList")
                .execute(callback);
    }

    //转账（转赠）
    public void withdrawToBalance(String userId, Callback<String> callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("amount", "1.0");
        map.put("toUser", userId);
        map.put("withdrawWayEnum", "WX_TO_BALANCE");
        JSONObject jsonObject = new JSONObject(map);

        BaseBodyRequest request = HttpClient
                .post("")
                .b(jsonObject.toString());

        ((PostBodyCall) request).execute(callback);
    }

    //提交意见
    public void submitOpinion(String content, Callback<String> callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("content", content);
        map.put("picUrl", "");
        map.put("opinionTypeEnum", "GIVE_ADVICE");

        JSONObject jsonObject = new JSONObject(map);

        BaseBodyRequest request = HttpClient
                .post("/opinion")
                .b(jsonObject.toString());

        ((PostBodyCall) request).execute(callback);
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="提现相关">

    //管理员获取待处理的提现请求
    public void getWithdrawDealList(Callback<String> callback) {
        HttpRequest request = HttpClient.get("/withdrawDeal/getWithdrawDealList")
                .param("withdrawVerifyEnum", "DEAL")
                .param("page", "0")
                .param("size", "500");
        ((HttpCall) request).execute(callback);
    }

    //同意或者拒绝
    public void dealWithdraw(String logId, int isSubmit, String withdrawType, String errorTip, Callback<String> callback) {
        HttpClient.put("/withdrawDeal/dealWithdraw?moneyLogId=" + Uri.encode(logId) + "&withdrawWayEnum="
                + Uri.encode(withdrawType) + "&adminAudit=" + (isSubmit == 1) + "&cause=" + Uri.encode(errorTip))
                .execute(callback);
    }

    //提交使用者的推荐人
    public void bindParent(String phoneNum, Callback<String> callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("account", phoneNum);
        JSONObject jsonObject = new JSONObject(map);

        BaseBodyRequest request = HttpClient
                .post("/user/userBindParent")
                .b(jsonObject.toString());

        ((PostBodyCall) request).execute(callback);
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="消息相关">
    //获取Msg页信息
    public void getMsgPageInfo(Callback<String> callback) {
        HttpClient.get("/msg/getMsgPageInfo")
                .execute(callback);
    }

    //根据消息类型获取消息列表
    public Observable<String> getMsgListByType(String type, int page) {
        HttpRequest request = HttpClient.get("/msg/getMsgListByType")
                .param("msgType", type)
                .param("page", page + "")
                .param("size", "20");
        return ((HttpCall) request).execute(String.class);
    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="全局搜索">
    //搜索用户
    public Observable<String> searchUsers(int page, String keyWord) {

        HttpRequest request = HttpClient.get("/select/globalSearchByType")
                .param("page", page + "")
                .param("keyWord", keyWord)
                .param("searchTypeEnum", "USER")
                .param("size", "20");

        return ((HttpCall) request).execute(String.class);
    }

    //搜索文章
    public Observable<String> searchArticles(int page, String keyWord) {
        HttpRequest request = HttpClient.get("/select/globalSearchByType")
                .param("page", page + "")
                .param("keyWord", keyWord)
                .param("searchTypeEnum", "ARTICLE")
                .param("size", "20");

        return ((HttpCall) request).execute(String.class);
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="文章列表">

    //关注或取消关注用户
    public void followUser(String masterId, Callback<String> callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("master", masterId);
        JSONObject jsonObject = new JSONObject(map);

        BaseBodyRequest request = HttpClient
                .post("/uact/followOrCancel")
                .b(jsonObject.toString());

        ((PostBodyCall) request).execute(callback);
    }

    //获取关注人的文章列表（用于视频效果）
    public void getVideoFeed(boolean isFollower, int page, int size, Callback<String> callback) {
        HttpRequest request = HttpClient.get(isFollower ? "/article/getUserFollowedArticleByType" : "/article/global")
                .param("page", page + "")
                .param("size", (size * 3 + 1) + "")
                .param(isFollower ? "typeEnum" : "articleType", "VIDEO")
                .param("themeId", "0")
                .headers("Authorization", isFollower ? AdConfigManager.getInstance().getToken() : "");

        ((HttpCall) request).execute(callback);
    }

    //获取作者的文章
    public Observable<String> findArticlesByAuthor(String author, int page) {
        if (MyApplication.isGraphicMode()) {
            HttpRequest request = HttpClient.get("/article/findArticleListByAuthor")
                    .param("author", author)
                    .param("page", page + "")
                    .param("size", "20")
                    .param("articleTypeEnum", "PICTURE");
            return ((HttpCall) request).execute(String.class);
        } else {
            HttpRequest request = HttpClient.get("/article/findArticleListByAuthor")
                    .param("author", author)
                    .param("page", page + "")
                    .param("size", "20");
            return ((HttpCall) request).execute(String.class);
        }

    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Http基本请求">

    public Observable<String> getGlobalArticles(int page) {
        HttpRequest request = HttpClient.get("/article/global")
                .param("page", page + "")
                .param("size", "20")
                .param("themeId", "0")
                .param("articleType", MyApplication.isGraphicMode() ? "PICTURE" : "VIDEO");

        return ((HttpCall) request).execute(String.class);
    }

    public Observable<String> getArticlesByTheme(int page, int size, String tagId) {
        boolean isVideo = tagId.equals("-1");
        HttpRequest request = HttpClient.get("/article/global")
                .param("page", page + "")
                .param("size", size + "")
                .param("themeId", isVideo ? "0" : tagId)
                .param("articleType", isVideo ? "PICTURE" : "VIDEO");

        return ((HttpCall) request).execute(String.class);
    }

    // 获取tag列表
    public void getThemes(Callback<String> callback) {
        HttpClient
                .get("/theme/getThemes")
                .execute(callback);
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="App上报接口">

    //上报刷视频任务
    public void postScanVideoReport(Context context, Callback<String> callback) {
        String equipmentId = AdEventReporter.getDeviceId(context);
        boolean isRealEquipment = !(CoinUtils.isSimulator() || CoinUtils.isSimulator(context));
        String sku = AdConfigManager.getInstance().getUserId();

        String orign = sku + System.currentTimeMillis();
        String uuid = HashUtils.digest(orign.getBytes());
        uuid = uuid.toUpperCase();

        String strKey = equipmentId + "&" + isRealEquipment + "&channel&scan_video&1&" + sku + "&" + uuid;
        String key = HashUtils.digest(strKey.getBytes());
        key = key.toUpperCase();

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
        map.put("userId", sku);
        map.put("sku", key);

        JSONObject jsonObject = new JSONObject(map);

        BaseBodyRequest request = HttpClient
                .post("/task/taskReport")
                .b(jsonObject.toString());

        ((PostBodyCall) request).execute(callback);
    }

    //上报刷视频任务，忽略结果
    public void reportScanVideo(Context context) {
        postScanVideoReport(context, new ResponseCallback<String>() {

            @Override
            public void onError(ApiException e) {}

            @Override
            public void onSuccess(String response) {}
        });
    }

    //获取访问次数
    public void getVisitCount(int queryType, Callback<String> callback) {
        HttpRequest request = HttpClient.get("/task/getVisitCount")
                .param("queryType", queryType + "");

        ((HttpCall) request).execute(callback);
    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="其他">
    //保存金币，并按全局配置解析返回结果
    public void saveCoin(int coin) {
        saveCoin(coin, new ResponseCallback<String>() {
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

    public void createConfig(String configJson, String taskCenterJson, Callback<String> callback) {

        HashMap<String, String> map = new HashMap<>();
        map.put("configJson", "" + configJson);
        map.put("taskCenterJson", taskCenterJson);

        Gson gson = new Gson();
        String json = gson.toJson(map);

        BaseBodyRequest request = HttpClient.post("/app/createConfig")
                .b(json);

        ((PostBodyCall) request).execute(callback);
    }

    //</editor-fold>

}
