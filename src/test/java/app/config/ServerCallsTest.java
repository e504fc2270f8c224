/*
 * Runs under Robolectric against one AppServer that TestServer starts before all tests and stops
 * after them. Each request goes through call, which hands a fresh Answer to an ApiService method
 * and waits until a body or an error arrives. The first two tests log in, save the user through
 * AdConfigManager and add the token header before making authenticated calls. The last test points
 * EasyHttp's base URL at a server that has been stopped.
 */
package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dorbero.base.mei.BaseApplication;
import com.dorbero.base.mei.entity.Result;
import com.dorbero.base.mei.entity.UserInfoEntity;
import com.dorbero.base.mei.utils.ParseJsonUtils;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.function.Consumer;

import appserver.AppServer;
import com.bridato.banavideo.TestServer;
import appserver.Store;
import common.config.AdConfigManager;

/**
 * The app's calls reach the server replacement through the base URL setting, carry the login
 * token, and meet the server's rules.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerCallsTest {

    private static AppServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    /** Answer of one call: the body, or the error. */
    static final class Answer extends SimpleCallBack<String> {
        String body;
        ApiException error;

        @Override public void onError(ApiException e) { error = e; }
        @Override public void onSuccess(String s) { body = s; }

        Answer await() {
            // Blocks until onSuccess or onError has stored something.
            TestServer.waitFor(() -> body != null || error != null);
            return this;
        }

        Result<String> result() {
            // Fails with "no answer" when the call ended in an error, before parsing the body as a
            // Result envelope.
            assertNotNull("no answer", body);
            return ParseJsonUtils.parseDataToResult(body, String.class);
        }
    }

    private static Answer call(Consumer<Answer> request) {
        Answer answer = new Answer();
        request.accept(answer);
        return answer.await();
    }

    @Test
    public void loginTokenGoesOutOnLaterCalls() {
        Store.User user = server.store().addUser("13800000001", "Ann");
        server.store().setPassword(user.id, "secret");

        // A wrong password must still produce a body, but one that is not ok and has a non-empty
        // message.
        Result<String> wrong = call(a -> ApiService.getInstance().loginByAccount(user.account, "nope", a)).result();
        assertFalse(wrong.isOk());
        assertFalse(wrong.msg.isEmpty());

        Result<UserInfoEntity> login = ParseJsonUtils.parseDataToResult(
                call(a -> ApiService.getInstance().loginByAccount(user.account, "secret", a)).body, UserInfoEntity.class);
        assertTrue(login.isOk());
        AdConfigManager.getInstance().saveUserInfo(login.data);
        BaseApplication.addHttpTokenHeader();

        // After saveUserInfo and addHttpTokenHeader, the server must identify the caller as the
        // same user, checked by id in both the reply and AdConfigManager.
        Result<UserInfoEntity> me = ParseJsonUtils.parseDataToResult(
                call(a -> ApiService.getInstance().getUserInfo(a)).body, UserInfoEntity.class);
        assertTrue(me.isOk());
        assertEquals(user.id, me.data.userId);
        assertEquals(user.id, AdConfigManager.getInstance().getUserId());
    }

    @Test
    public void serverRulesHold() {
        Store store = server.store();
        assertTrue(call(a -> ApiService.getInstance().sendSignInSms("13800000002", a)).result().isOk());
        String code = store.lastSmsCode("13800000002");
        // Picks a code that surely differs from the real one, so the rejection below cannot be a
        // chance match.
        String wrong = code.equals("000000") ? "111111" : "000000";
        assertFalse(call(a -> ApiService.getInstance().verifySignInCode("13800000002", wrong, a)).result().isOk());
        Result<UserInfoEntity> signed = ParseJsonUtils.parseDataToResult(
                call(a -> ApiService.getInstance().verifySignInCode("13800000002", code, a)).body, UserInfoEntity.class);
        assertTrue(signed.isOk());
        AdConfigManager.getInstance().saveUserInfo(signed.data);
        BaseApplication.addHttpTokenHeader();

        Store.Article article = store.addArticle(signed.data.userId, "PICTURE", "t", "c", List.of("http://127.0.0.1/a.jpg"));
        // false: the article is not liked yet, so this is a like
        assertTrue(call(a -> ApiService.getInstance().setArticleLiked(article.id, false, a)).result().isOk());
        // The same like a second time must be refused, and the article keeps exactly one like.
        assertFalse(call(a -> ApiService.getInstance().setArticleLiked(article.id, false, a)).result().isOk());
        assertEquals(1, article.likes.size());

        // An Alipay id is set on the stored user before withdrawing the first option; the fresh
        // account must be refused with a message starting 金币不足 (not enough coins).
        store.users.get(signed.data.userId).alipayUserId = "2088";
        Result<String> withdraw = call(a -> ApiService.getInstance().withdrawCash(RuntimeEnvironment.getApplication(),
                store.withdrawOptions.get(0).option, false, a)).result();
        assertFalse(withdraw.isOk());
        assertTrue(withdraw.msg, withdraw.msg.startsWith("金币不足"));
    }

    @Test
    public void unreachableServerReachesTheErrorPath() throws Exception {
        // Started and stopped at once to obtain a base URL that nothing listens on.
        AppServer other = AppServer.start(0);
        String url = other.baseUrl();
        other.stop();
        // This change stays on the EasyHttp singleton after the test ends.
        com.zhouyou.http.EasyHttp.getInstance().setBaseUrl(url);
        Answer answer = call(a -> ApiService.getInstance().getUserInfo(a));
        // Only the error field is checked, so a successful body would leave it null and fail the
        // test.
        assertNotNull(answer.error);
    }
}
