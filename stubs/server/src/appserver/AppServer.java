/*
 * AppServer: a working stand-in for the app's server, written from the app's own callers
 * (app.config.ApiService, the screens' ApiManager calls) and the entities that read its answers.
 * State lives in memory (Store); every answer is computed from the request and that state.
 * Answers are {status, success, msg, data}: status 0 ok, -1 refused, -2 not logged in or token
 * expired. The token comes in the "Authorization" header (as the app names it; "token" also works).
 * Binds 127.0.0.1. Run: java -cp <classes>:gson-2.8.6.jar [-Dappserver.admins=MOBILE,..] appserver.AppServer [port]
 */
package appserver;

import appserver.Store.*;
import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class AppServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    interface Route { JsonElement handle(Req r) throws Exception; }

    /** A refused request, answered with this status and message. */
    @SuppressWarnings("serial")
    static final class Fail extends RuntimeException {
        final int status;
        Fail(int status, String msg) { super(msg); this.status = status; }
    }

    static Fail fail(String msg) { return new Fail(-1, msg); }

    private final Store store;
    private final Map<String, Route> routes = new HashMap<>();
    /** Paths that a stale token does not block (login, config, upload). */
    private final Set<String> open = Set.of("/SignIn/sendMsg", "/login/sendMsg", "/SignIn/checkMsgCode", "/login/checkMsgCode",
            "/SignIn/loginByAccount", "/SignIn/wxLogin", "/SignIn/AliLogin", "/app/ifDownloadAuto", "/upload", "/task/cheackAppTask");
    private HttpServer http;
    private ExecutorService pool;

    public AppServer() { this(new Store()); }

    public AppServer(Store store) { this.store = store; register(); }

    /** Starts a server with an empty store on 127.0.0.1:port (0 = a free port). */
    public static AppServer start(int port) throws IOException { return new AppServer().listen(port); }

    public AppServer listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(8, r -> { Thread t = new Thread(r, "appserver"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::exchange);
        http.start();
        return this;
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port(); }

    public Store store() { return store; }

    public void stop() {
        if (http != null) http.stop(0);
        if (pool != null) pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        AppServer s = new AppServer();
        s.store.seedDemo();
        for (String m : System.getProperty("appserver.admins", "").split(",")) {
            User u = m.isBlank() ? null : s.store.findByMobile(m.trim());
            if (!m.isBlank()) (u != null ? u : s.store.addUser(m.trim(), null)).admin = true;
        }
        s.listen(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("appserver listening on " + s.baseUrl());
    }

    // ---- requests ----

    final class Req {
        final HttpExchange ex;
        final Map<String, String> q = new HashMap<>();
        JsonObject body = new JsonObject();
        byte[] raw;
        String token;
        User user;
        boolean tokenBad;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            raw = ex.getRequestBody().readAllBytes();
            form(ex.getRequestURI().getRawQuery());
            String ct = header("Content-Type"), text = new String(raw, UTF_8).trim();
            if (ct != null && ct.contains("x-www-form-urlencoded")) form(text);
            else if (text.startsWith("{") && (ct == null || !ct.startsWith("multipart/"))) {
                try { body = JsonParser.parseString(text).getAsJsonObject(); } catch (RuntimeException e) { throw fail("请求体不是合法的JSON"); }
            }
        }

        private void form(String s) {
            if (s != null && !s.isEmpty()) for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                q.put(dec(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : dec(kv.substring(i + 1)));
            }
        }

        String header(String name) { return ex.getRequestHeaders().getFirst(name); }

        void auth() {
            String t = header("Authorization");
            if (t == null || t.isBlank()) t = header("token");
            if (t == null || t.isBlank()) return;
            token = t.trim().replaceFirst("^Bearer ", "");
            Token tk = store.tokens.get(token);
            if (tk != null && tk.expires.isAfter(store.now()) && store.users.containsKey(tk.userId)) user = store.users.get(tk.userId);
            else tokenBad = true;
        }

        /** A field of the JSON body, else a query or form parameter. */
        String s(String k) {
            JsonElement e = body.get(k);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            return q.get(k);
        }

        String s(String k, String def) { String v = s(k); return v == null ? def : v; }

        String req(String k) {
            String v = s(k);
            if (v == null || v.isBlank()) throw fail("缺少参数 " + k);
            return v.trim();
        }

        int i(String k, int def) {
            String v = s(k, "").trim();
            try { return v.isEmpty() ? def : Integer.parseInt(v); } catch (NumberFormatException e) { throw fail("参数 " + k + " 不是数字"); }
        }

        boolean b(String k, boolean def) { String v = s(k, "").trim(); return v.isEmpty() ? def : Boolean.parseBoolean(v); }

        JsonArray arr(String k) { return body.has(k) && body.get(k).isJsonArray() ? body.getAsJsonArray(k) : new JsonArray(); }

        User me() {
            if (user == null) throw new Fail(-2, tokenBad ? "登录已过期，请重新登录" : "请先登录");
            return user;
        }

        User admin() {
            if (!me().admin) throw fail("没有管理权限");
            return user;
        }
    }

    static String dec(String s) { return URLDecoder.decode(s, UTF_8); }

    private void on(String route, Route r) { routes.put(route, r); }

    private void exchange(HttpExchange ex) throws IOException {
        int code = 200;
        JsonObject out;
        try {
            String path = dec(("/" + ex.getRequestURI().getRawPath()).replaceAll("/+", "/").replaceAll("(.)/$", "$1"));
            String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            if (method.equals("GET") && (path.startsWith("/files/") || path.startsWith("/agreement/"))) {
                serve(ex, path);
                return;
            }
            if (method.equals("GET") && path.startsWith("/cdn/")) {
                send(ex, 200, "image/png", placeholder(path.substring(5)));
                return;
            }
            if (method.equals("POST") && path.equals("/v3/image/censor")) {
                censor(ex);
                return;
            }
            Route route = routes.get(method + " " + path);
            if (route == null) {
                boolean other = routes.keySet().stream().anyMatch(k -> k.endsWith(" " + path));
                throw new Fail(code = other ? 405 : 404, (other ? "不支持的请求方法 " : "接口不存在 ") + method + " " + path);
            }
            Req r = new Req(ex);
            JsonElement data;
            synchronized (store) {
                r.auth();
                if (r.tokenBad && !open.contains(path)) throw new Fail(-2, "登录已过期，请重新登录");
                data = route.handle(r);
            }
            out = o("status", 0, "success", true, "msg", "success", "data", data);
        } catch (Fail f) {
            out = o("status", f.status, "success", false, "msg", f.getMessage(), "data", null);
        } catch (Exception e) {
            out = o("status", code = 500, "success", false, "msg", "服务器错误: " + e, "data", null);
        }
        send(ex, code, "application/json; charset=utf-8", GSON.toJson(out).getBytes(UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    // ---- JSON ----

    /** An object from key, value pairs. */
    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) j.add((String) kv[i], el(kv[i + 1]));
        return j;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof LocalDateTime) return new JsonPrimitive(TIME.format((LocalDateTime) v));
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(el(x));
            return a;
        }
        return GSON.toJsonTree(v);
    }

    /** One page of a list, by the page (from 0) and size parameters. */
    static <T> JsonObject page(Req r, List<T> all, int defSize, Function<T, JsonElement> map) {
        int page = Math.max(0, r.i("page", 0)), size = Math.min(500, Math.max(1, r.i("size", defSize)));
        int from = (int) Math.min((long) page * size, all.size()), pages = (all.size() + size - 1) / size;
        List<JsonElement> content = all.subList(from, Math.min(all.size(), from + size)).stream().map(map).toList();
        return o("content", content, "totalElements", all.size(), "totalPages", pages, "number", page, "size", size,
                "first", page == 0, "last", page >= pages - 1);
    }

    /** Newest first, unless the sort parameter ends in ",asc". */
    static <T> List<T> order(Req r, List<T> l) { return r.s("sort", "").toLowerCase(Locale.ROOT).endsWith(",asc") ? l : newest(l); }

    static <T> List<T> newest(List<T> l) { List<T> c = new ArrayList<>(l); Collections.reverse(c); return c; }

    static String money(int coins) { return new BigDecimal(coins).movePointLeft(4).setScale(2, java.math.RoundingMode.DOWN).toPlainString(); }

    // ---- views ----

    JsonObject userJson(User u, User viewer) {
        boolean self = viewer == u;
        List<Article> own = articles(a -> a.authorId.equals(u.id));
        String m = u.mobile;
        return o("id", u.id, "userId", u.id, "account", u.account, "nickName", u.nickName, "headerUrl", u.headerUrl,
                "briefIntroduction", u.briefIntroduction, "sex", u.sex, "birthday", u.birthday, "provinces", u.provinces,
                "city", u.city, "school", u.school, "createTime", u.createTime,
                "mobile", self || m.length() < 7 ? m : m.substring(0, 3) + "****" + m.substring(m.length() - 4),
                "wxOpenId", self ? u.wxOpenId : "", "wxNickname", u.wxNickname, "alipayUserId", self ? u.alipayUserId : null,
                "alipayNickname", u.alipayNickname, "articleQuantity", own.size(), "masters", u.following.size(), "followers", fans(u),
                "isFollow", viewer != null && viewer.following.contains(u.id), "goldCircle", own.stream().mapToInt(a -> a.likes.size()).sum(),
                "withdrawalTimes", self ? store.coinLogs.stream().filter(l -> l.userId.equals(u.id) && l.way != null).count() : 0,
                "picUrls", own.stream().map(a -> a.coverPic).filter(p -> !p.isEmpty()).limit(3).toList(),
                "isNeedBindMobile", m.isEmpty(), "active", 1, "itemType", 0);
    }

    JsonObject session(User u, String token) {
        JsonObject j = userJson(u, u);
        j.addProperty("token", token == null ? store.login(u.id) : token);
        return j;
    }

    List<Article> articles(Predicate<Article> p) { return newest(store.articles.values().stream().filter(p).toList()); }

    List<Comment> comments(Predicate<Comment> p) { return store.comments.values().stream().filter(p).toList(); }

    String nick(String id) { return store.users.containsKey(id) ? store.users.get(id).nickName : ""; }

    String head(String id) { return store.users.containsKey(id) ? store.users.get(id).headerUrl : ""; }

    /** An article under every name the app's entities read (HomeEntity, ArticleItemEntity, DetailEntity). */
    JsonObject articleJson(Article a, User v) {
        boolean liked = v != null && a.likes.contains(v.id), follow = v != null && v.following.contains(a.authorId);
        int replies = comments(c -> c.articleId.equals(a.id)).size();
        List<String> heads = a.likes.stream().filter(store.users::containsKey).map(this::head).toList();
        List<JsonObject> themes = a.themeIds.stream().filter(store.themes::containsKey)
                .map(t -> o("themeId", t, "themeName", store.themes.get(t).name)).toList();
        List<JsonObject> shortReplies = newest(comments(c -> c.articleId.equals(a.id) && c.rootId == null)).stream().limit(2)
                .map(c -> o("doUserName", nick(c.userId), "content", c.content)).toList();
        Blob video = store.files.get(a.videoId);
        User au = store.users.get(a.authorId);
        return o("id", a.id, "articleId", a.id, "articleType", a.type, "title", a.title, "content", a.content,
                "createTime", a.createTime, "authorId", a.authorId, "editor", a.authorId, "editorAccount", au == null ? "" : au.account,
                "authorNickName", nick(a.authorId), "nickName", nick(a.authorId), "authorHeadImg", head(a.authorId), "headerUrl", head(a.authorId),
                "coverPic", a.coverPic, "videoId", a.videoId, "videoUrl", video == null ? null : fileUrl(video),
                "innerPics", a.pics, "picUrls", a.pics, "picQuantity", a.pics.size(), "picTags", a.tags, "tags", a.tags,
                "labels", a.labels.stream().map(l -> o("labelName", l)).toList(), "themes", themes,
                "topicList", List.of(), "location", a.location, "latitude", a.latitude, "longitude", a.longitude, "source", a.source,
                "isLike", liked, "isFollow", follow, "follow", follow, "examine", true, "likeQuantity", a.likes.size(),
                "likeCount", a.likes.size(), "likeUserHead", heads, "likeUserHeadUrl", heads, "replyCount", replies,
                "replyQuantity", replies, "replayCount", replies, "replys", shortReplies, "shareQuantity", 0, "itemType", 0);
    }

    /** A comment as CommentItemEntity; a first-level one carries its newest two replies in childReplays. */
    JsonObject commentJson(Comment c, User v, boolean children) {
        List<Comment> kids = c.rootId != null ? List.of() : newest(comments(x -> c.id.equals(x.rootId)));
        String to = c.toUserId;
        JsonObject j = o("id", c.id, "articleId", c.articleId, "doUserId", c.userId, "doUserName", nick(c.userId),
                "doUserHeaderUrl", head(c.userId), "content", c.content, "toUserId", to, "toUserName", nick(to), "toUserHeaderUrl", head(to),
                "parentReplayId", c.rootId == null ? "" : c.rootId, "firstLevelId", c.rootId == null ? c.id : c.rootId,
                "isFirstLevel", c.rootId == null, "gives", c.gives.size(), "give", v != null && c.gives.contains(v.id),
                "childReplayCount", kids.size(), "createTime", c.createTime);
        if (children) j.add("childReplays", el(kids.stream().limit(2).map(k -> commentJson(k, v, false)).toList()));
        return j;
    }

    /** A coin log line as IncomeDetailEntity (and WithdrawEntity for withdrawals). */
    JsonObject logJson(CoinLog l) {
        return o("id", l.id, "createTime", l.createTime, "logType", l.logType, "touchCoin", Math.abs(l.coin), "touchMoney", l.money != null ? l.money : money(Math.abs(l.coin)), "userId", l.userId,
                "walletId", "W" + l.userId, "withdrawVerifyEnum", l.verify == null ? "" : l.verify, "cause", l.cause == null ? "" : l.cause,
                "task", l.task, "type", l.label, "withdrawWayEnum", l.way, "option", l.option);
    }

    String fileUrl(Blob b) {
        String n = b.name == null ? "" : b.name;
        int dot = n.lastIndexOf('.');
        return baseUrl() + "/files/" + b.id + (dot >= 0 && n.length() - dot <= 6 ? n.substring(dot) : "");
    }

    long fans(User u) { return store.users.values().stream().filter(x -> x.following.contains(u.id)).count(); }

    <T> T find(Map<String, T> m, String id, String what) {
        T t = m.get(id);
        if (t == null) throw fail(what + "不存在");
        return t;
    }

    /** The author parameter; the mine tab sends "0" for the signed-in user. */
    String author(Req r) { String a = r.req("author"); return a.equals("0") ? r.me().id : a; }

    User user(String id) { return find(store.users, id, "用户"); }

    Article article(Req r) { return find(store.articles, r.req("articleId"), "文章"); }

    JsonObject articlePage(Req r, int size, String typeKey, Predicate<Article> p) {
        String type = r.s(typeKey, "");
        return page(r, articles(p.and(a -> type.isEmpty() || a.type.equals(type))), size, a -> articleJson(a, r.user));
    }

    JsonObject userPage(Req r, List<User> l) { return page(r, l, 20, u -> userJson(u, r.user)); }

    // ---- endpoints ----

    private void register() {
        // accounts
        on("POST /SignIn/sendMsg", r -> sendSms(r, "signin"));
        on("POST /login/sendMsg", r -> sendSms(r, "login"));
        on("POST /SignIn/checkMsgCode", r -> {
            String mobile = r.req("mobile");
            checkCode(mobile, "signin", r.req("code"));
            User u = store.findByMobile(mobile);
            return session(u != null ? u : store.addUser(mobile, null), null);
        });
        on("POST /login/checkMsgCode", this::checkLoginCode);
        on("POST /SignIn/bindMobile", r -> {
            User me = r.me(), other = store.findByMobile(r.req("mobile"));
            if (other != null && other != me) throw fail("该手机号已绑定其他账号");
            checkCode(r.req("mobile"), "signin", r.req("code"));
            me.mobile = r.req("mobile");
            return userJson(me, me);
        });
        on("POST /SignIn/wxLogin", r -> {
            String openId = r.req("wxOpenId");
            User owner = store.findBy(u -> openId.equals(u.wxOpenId));
            // the login sheet and the account page both send false: no session means a sign-in
            if (r.b("synchronization", true) || r.user == null) {
                if (owner == null) (owner = store.addUser(null, r.s("wxNickname"))).headerUrl = r.s("wxAvatar", "");
                setWx(owner, r);
                return session(owner, null);
            }
            if (owner != null && owner != r.me()) throw fail("该微信已绑定其他账号");
            setWx(r.me(), r);
            return session(r.me(), r.token);
        });
        on("POST /SignIn/AliLogin", r -> {
            String code = r.req("authCode");
            if (!store.usedAuthCodes.add(code)) throw fail("授权码已使用，请重新授权");
            String ali = "2088" + String.format("%012d", new BigInteger(Store.md5(code), 16).mod(BigInteger.TEN.pow(12)));
            User owner = store.findBy(u -> ali.equals(u.alipayUserId));
            if (r.b("synchronization", true) || r.user == null) {
                if (owner == null) (owner = store.addUser(null, null)).alipayUserId = ali;
                return session(owner, null);
            }
            if (owner != null && owner != r.me()) throw fail("该支付宝已绑定其他账号");
            r.me().alipayUserId = ali;
            return session(r.me(), r.token);
        });
        on("POST /SignIn/loginByAccount", r -> {
            User u = store.findByMobile(r.req("account"));
            if (u == null) u = store.findByAccount(r.req("account"));
            if (u == null || !store.checkPassword(u, r.req("password"))) throw fail("账号或密码错误");
            return session(u, null);
        });

        // users and follows
        on("GET /user/getUserInfo", r -> session(r.me(), r.token));
        on("PUT /login/setUserInfo", this::setUserInfo);
        on("GET /user/otherInfo", r -> userJson(user(r.req("otherUserId")), r.user));
        on("POST /user/userErase", r -> { erase(r.me()); return null; });
        on("GET /user/recommendUser", r -> userPage(r, store.users.values().stream()
                .filter(u -> r.user == null || (u != r.user && !r.user.following.contains(u.id)))
                .sorted(Comparator.comparingLong((User u) -> -fans(u)).thenComparing(u -> u.id)).toList()));
        on("GET /uact/findFollower", r -> {
            String me = r.me().id;
            return userPage(r, store.users.values().stream().filter(u -> u.following.contains(me)).toList());
        });
        on("GET /uact/findMaster", r -> userPage(r, newest(r.me().following.stream().map(store.users::get).filter(Objects::nonNull).toList())));
        on("POST /uact/followOrCancel", r -> {
            User me = r.me(), master = user(r.req("master"));
            if (master == me) throw fail("不能关注自己");
            boolean now = !me.following.remove(master.id);
            if (now) {
                me.following.add(master.id);
                store.addMessage(master.id, "1", me.id, null, null, "关注了你");
            }
            return o("nowIsFollow", now);
        });
        on("POST /user/userBindParent", r -> {
            User me = r.me(), p = store.findByMobile(r.req("account"));
            if (p == null) p = store.findByAccount(r.req("account"));
            if (p == null) throw fail("邀请人不存在");
            if (me.parentId != null) throw fail("已绑定过邀请人");
            for (User x = p; x != null; x = x.parentId == null ? null : store.users.get(x.parentId))
                if (x == me) throw fail("不能绑定自己或自己邀请的人");
            me.parentId = p.id;
            return o("parentId", p.id, "nickName", p.nickName);
        });
        on("GET /user/getPromoteList", r -> { // ApiManager.getPromoteList: the keyword is a phone number, "mobile"
            User me = r.me();
            String kw = r.s("mobile", "");
            return page(r, newest(store.users.values().stream().filter(u -> u.parentId != null && (me.admin || me.id.equals(u.parentId))
                    && (u.mobile.contains(kw) || u.account.contains(kw))).toList()), 20, u -> o("id", u.id,
                    "createTime", u.createTime, "userId", u.id, "userMobile", u.mobile, "taskAdId", u.parentId, "popTypeEnum", "INVITE",
                    "taskAdLogType", "INVITE", "taskAdType", store.coinLogs.stream().anyMatch(l -> l.userId.equals(u.id) && l.earning)
                            ? "APP_CALL_BACK_LOCAL_NOT_EXIT" : "NOT_FINISHED"));
        });

        // articles
        on("GET /article/homePageList", r -> articlePage(r, 10, "articleTypeEnum", a -> true));
        on("GET /article/global", r -> {
            String t = r.s("themeId", "0"), reading = r.s("articleId", ""); // a detail page's related list leaves out its article
            return articlePage(r, 20, "articleType", a -> (t.isEmpty() || t.equals("0") || a.themeIds.contains(t)) && !a.id.equals(reading));
        });
        on("GET /article/getUserFollowedArticleByType", r -> {
            User me = r.me();
            return articlePage(r, 20, "typeEnum", a -> me.following.contains(a.authorId));
        });
        on("GET /article/findArticleListByAuthor", r -> {
            String author = author(r);
            return articlePage(r, 20, "articleTypeEnum", a -> a.authorId.equals(author));
        });
        on("GET /article/likedArticle", r -> page(r, newest(user(author(r)).liked.stream().map(store.articles::get)
                .filter(Objects::nonNull).toList()), 20, a -> articleJson(a, r.user)));
        on("GET /article/getArticleInfoById", r -> {
            Article a = article(r);
            a.reads++;
            if (r.user != null) store.bump(r.user.id, "READ");
            return articleJson(a, r.user);
        });
        on("POST /article/create", r -> createArticle(r, false));
        on("POST /article/createVideo", r -> createArticle(r, true));
        on("DELETE /article", r -> {
            Article a = article(r);
            if (!a.authorId.equals(r.me().id) && !r.me().admin) throw fail("只能删除自己的作品");
            removeArticle(a);
            return null;
        });
        on("POST /articleLike/like", r -> {
            User me = r.me();
            Article a = article(r);
            if (!a.likes.add(me.id)) throw fail("已经点过赞了");
            me.liked.add(a.id);
            store.bump(me.id, "LIKE");
            if (!a.authorId.equals(me.id)) store.addMessage(a.authorId, "1", me.id, a.id, null, "赞了你的作品");
            return el(a.likes.size());
        });
        on("DELETE /articleLike/cancelLike", r -> {
            Article a = article(r);
            if (!a.likes.remove(r.me().id)) throw fail("还没有点赞");
            r.me().liked.remove(a.id);
            return el(a.likes.size());
        });
        on("GET /select/globalSearchByType", r -> {
            String kw = r.s("keyWord", "").trim().toLowerCase(Locale.ROOT), type = r.s("searchTypeEnum", "ARTICLE");
            Predicate<String> hit = s -> !kw.isEmpty() && s != null && s.toLowerCase(Locale.ROOT).contains(kw);
            if (type.equals("USER"))
                return userPage(r, store.users.values().stream().filter(u -> hit.test(u.nickName) || hit.test(u.account)).toList());
            if (!type.equals("ARTICLE")) throw fail("不支持的搜索类型 " + type);
            return articlePage(r, 20, "articleType", a -> hit.test(a.title) || hit.test(a.content) || a.labels.stream().anyMatch(hit)
                    || a.tags.stream().anyMatch(t -> t.has("content") && hit.test(t.get("content").getAsString())));
        });
        on("GET /theme/getThemes", r -> el(store.themes.values().stream().map(t -> {
            List<Article> l = articles(a -> a.themeIds.contains(t.id));
            return o("themeId", t.id, "themeName", t.name, "useCount", l.size(), "webUrl", t.webUrl, "isWeb", !t.webUrl.isEmpty(),
                    "picsList", l.stream().map(a -> a.coverPic).filter(p -> !p.isEmpty()).limit(3).toList(), "itemType", 0);
        }).toList()));

        // comments
        on("GET /artReply/getArticleReply", r -> {
            String id = article(r).id;
            return page(r, order(r, comments(c -> c.articleId.equals(id) && c.rootId == null)), 20, c -> commentJson(c, r.user, true));
        });
        on("GET /artReply/getChildReply", r -> {
            Comment c = find(store.comments, r.req("replayId"), "评论");
            String root = c.rootId == null ? c.id : c.rootId;
            return page(r, order(r, comments(x -> root.equals(x.rootId))), 5, x -> commentJson(x, r.user, false));
        });
        on("POST /artReply/replyToArticle", r -> addComment(r, article(r), null, r.s("toUserId", "")));
        on("POST /artReply/replyToUser", r -> {
            Article a = article(r);
            Comment p = find(store.comments, r.req("parentReplayId"), "评论");
            if (!p.articleId.equals(a.id)) throw fail("评论不属于该文章");
            String to = r.s("toUserId", "");
            return addComment(r, a, p.rootId == null ? p.id : p.rootId, to.isEmpty() ? p.userId : to);
        });
        on("PUT /artReply/giveReply", r -> {
            Comment c = find(store.comments, r.req("articleReplyId"), "评论");
            boolean now = !c.gives.remove(r.me().id) && c.gives.add(r.me().id);
            return el(now);
        });

        // messages
        on("GET /msg/getMsgPageInfo", r -> {
            JsonArray a = new JsonArray();
            String[] titles = {"系统通知", "互动消息", "通知消息"};
            for (int t = 0; t < 3; t++) {
                List<Message> l = messages(r.me(), String.valueOf(t));
                a.add(o("title", titles[t], "type", String.valueOf(t), "content", l.isEmpty() ? "" : l.get(0).content,
                        "unReadNum", l.stream().filter(m -> !m.read).count(), "itemType", 0));
            }
            return a;
        });
        on("GET /msg/getMsgListByType", r -> page(r, messages(r.me(), r.req("msgType")), 20, m -> {
            m.read = true;
            Article a = m.articleId == null ? null : store.articles.get(m.articleId);
            return o("createTime", m.createTime, "userId", m.fromUserId, "nickName", nick(m.fromUserId), "headerUrl", head(m.fromUserId),
                    "replayId", m.replayId, "articleId", m.articleId, "replayContent", m.content, "msgType", m.type, "followCount", fans(r.me()),
                    "replayCount", a == null ? 0 : comments(c -> c.articleId.equals(a.id)).size(), "articleLikeCount", a == null ? 0 : a.likes.size());
        }));
        on("POST /app/sendById", r -> { // ApiManager.sendById
            r.admin();
            return el(store.addMessage(user(r.req("userId")).id, "0", null, null, null, r.s("content", "系统通知")).id);
        });

        // wallet
        on("GET /wallet/getWallet", r -> {
            int today = store.todayEarned(r.me().id);
            return o("coinBalance", r.me().coins, "moneyBalance", money(r.me().coins), "coinProfit", today, "moneyProfit", money(today),
                    "signDays", r.me().signDays, "date", store.today().toString());
        });
        on("POST /wallet/saveCoin", this::saveCoin);
        on("POST /wallet/withdraw", this::withdraw);
        on("GET /wallet/getWithdrawList", r -> {
            User me = r.me();
            int today = store.todayEarned(me.id), inv = store.invitees(me.id);
            boolean done = withdrawnToday(me);
            JsonArray list = new JsonArray();
            for (Option op : store.withdrawOptions)
                list.add(o("position", list.size(), "id", op.option, "option", op.option, "withdrawCoin", op.coin, "touchMoney", op.money,
                        "invitationUserBalance", inv, "isSelected", false, "userId", me.id, "walletId", "W" + me.id, "canWithdraw",
                        !done && me.coins >= op.coin && (op.invites == 0 ? today >= op.coin : inv >= op.invites)));
            return o("withdrawToday", done, "todayGettingCoin", today, "withdrawList", list);
        });
        on("GET /wallet/getCoinLog", r -> walletLogs(r, false));
        on("GET /wallet/getWithdrawLog", r -> walletLogs(r, true));
        on("POST /", r -> { // ApiService.withdrawToBalance posts to "": a transfer of amount yuan to toUser
            User me = r.me(), to = user(r.req("toUser"));
            if (to == me) throw fail("不能转赠给自己");
            int coins;
            try { coins = new BigDecimal(r.req("amount")).movePointRight(4).intValueExact(); } catch (RuntimeException e) { coins = 0; }
            if (coins <= 0) throw fail("金额不正确");
            if (me.coins < coins) throw fail("金币不足");
            store.addCoins(me.id, -coins, "TRANSFER", "转赠", false);
            store.addCoins(to.id, coins, "TRANSFER", "好友转赠", false);
            return el(me.coins);
        });
        on("GET /withdrawDeal/getWithdrawDealList", r -> {
            r.admin();
            String v = r.s("withdrawVerifyEnum", "DEAL");
            return page(r, newest(logs(l -> l.way != null && (v.isEmpty() || v.equals(l.verify)))), 20, this::logJson);
        });
        on("PUT /withdrawDeal/dealWithdraw", r -> {
            r.admin();
            String id = r.req("moneyLogId");
            CoinLog l = logs(x -> x.id.equals(id) && x.way != null).stream().findFirst().orElseThrow(() -> fail("提现记录不存在"));
            if (!"DEAL".equals(l.verify)) throw fail("该提现已处理");
            boolean pass = r.b("adminAudit", false);
            l.verify = pass ? "SUCCESS" : "FAIL";
            l.cause = pass ? "" : r.s("cause", "");
            if (!pass && store.users.containsKey(l.userId)) store.addCoins(l.userId, -l.coin, "WITHDRAW_REFUND", "提现退回", false);
            store.addMessage(l.userId, "2", null, null, null, "提现" + l.money + (pass ? "元已到账" : "元未通过审核：" + l.cause));
            return null;
        });

        // tasks and sign-in
        on("GET /task/taskPageInfo", r -> {
            User me = r.me();
            return el(store.tasks.stream().map(t -> taskJson(me, t, 0)).toList());
        });
        on("GET /task/checkTaskAccomplishedAdapter", r -> {
            User me = r.me();
            String name = r.req("taskOption");
            Task t = store.tasks.stream().filter(x -> x.name.equals(name)).findFirst().orElseThrow(() -> fail("任务不存在"));
            int done = store.counters.getOrDefault(taskKey(me, t), 0);
            if (done >= t.limit) return taskJson(me, t, 0);
            if (t.evidence != null && evidence(me, t.evidence) <= done) throw fail("任务还未完成");
            store.counters.merge(taskKey(me, t), 1, Integer::sum);
            store.addCoins(me.id, t.bonus, t.name, null, true);
            JsonObject j = taskJson(me, t, t.bonus);
            j.addProperty("isAccomplish", false);
            return j;
        });
        on("POST /sign", r -> {
            User me = r.me();
            LocalDate today = store.today();
            boolean before = today.equals(me.lastSignDate);
            int gained = 0;
            if (!before) {
                me.signDays = today.minusDays(1).equals(me.lastSignDate) && me.signDays < store.signGold.length ? me.signDays + 1 : 1;
                me.lastSignDate = today;
                store.addCoins(me.id, gained = store.signGold[me.signDays - 1], "SIGN", "每日签到", true);
            }
            return o("signDays", me.signDays, "coinProfit", gained, "moneyProfit", money(gained), "totalCoin", me.coins,
                    "isSignToday", before, "isCleanCoin", false, "cleanCoinIntervalDays", 0, "isSignHelper", false, "goldHelper", 0);
        });
        on("POST /task/taskReport", r -> {
            User me = r.me();
            String uuid = r.req("uuid");
            if (!r.req("userId").equals(me.id)) throw fail("用户不匹配");
            String key = Store.md5(String.join("&", r.s("equipmentId", ""), r.s("isRealEquipment", ""), r.s("channel", ""),
                    r.s("taskName", ""), r.s("type", ""), me.id, uuid)).toUpperCase(Locale.ROOT);
            if (!(key.length() > 30 ? key.substring(8, 28) : key).equals(r.req("sku"))) throw fail("签名错误");
            if (!store.usedSignatures.add("report:" + uuid)) throw fail("重复上报");
            if (!r.b("isRealEquipment", false)) throw fail("模拟器设备不计入");
            store.bump(me.id, "REPORT");
            return el(store.count(me.id, "REPORT"));
        });
        on("GET /task/getVisitCount", r -> el(r.i("queryType", 1) == 1 ? store.count(r.me().id, "REPORT")
                : store.counters.entrySet().stream().filter(e -> e.getKey().startsWith(r.me().id + "|") && e.getKey().endsWith("|REPORT"))
                .mapToInt(Map.Entry::getValue).sum()));
        on("GET /task/cheackAppTask", r -> {
            List<JsonElement> l = new ArrayList<>();
            try { JsonParser.parseString(store.globalConfig.get("taskCenterJson").getAsString()).getAsJsonArray().forEach(l::add); } catch (RuntimeException ignored) { }
            return page(r, l, 200, e -> e);
        });

        // app config, feedback, files
        on("GET /app/ifDownloadAuto", r -> store.globalConfig.deepCopy());
        on("POST /app/createConfig", r -> {
            r.admin();
            String cfg = r.s("configJson", ""), tc = r.s("taskCenterJson", "").replaceAll("^null$", "");
            try {
                if (!cfg.isEmpty()) JsonParser.parseString(cfg).getAsJsonObject();
                if (!tc.isEmpty()) JsonParser.parseString(tc).getAsJsonArray();
            } catch (RuntimeException e) {
                throw fail("配置不是合法的JSON");
            }
            store.setConfig(cfg, tc);
            return store.globalConfig.deepCopy();
        });
        on("GET /app/triggerDebug", r -> el(++store.debugTriggers));
        on("POST /opinion", r -> {
            User me = r.me();
            String content = r.req("content"), type = r.s("opinionTypeEnum", "GIVE_ADVICE"), pic = r.s("picUrl", "");
            if (content.length() > 500) throw fail("内容不能超过500字");
            if (!type.equals("GIVE_ADVICE") && !type.equals("APP_STORE")) throw fail("不支持的反馈类型");
            if (type.equals("APP_STORE") && pic.isEmpty()) throw fail("请上传好评截图");
            if (type.equals("APP_STORE") && evidence(me, "STORE") > 0) throw fail("已提交过商店好评");
            JsonObject op = o("id", store.nextId(), "userId", me.id, "content", content, "picUrl", pic, "opinionTypeEnum", type, "createTime", store.now());
            store.opinions.add(op);
            return op.get("id");
        });
        on("POST /upload", r -> {
            Blob b = upload(r);
            store.files.put(b.id, b);
            return o("id", b.id, "url", fileUrl(b), "name", b.name, "size", b.bytes.length);
        });
    }

    // ---- endpoint bodies ----

    JsonElement sendSms(Req r, String purpose) {
        String mobile = r.req("mobile");
        if (!mobile.matches("1\\d{10}")) throw fail("手机号格式不正确");
        if (store.sms.stream().anyMatch(s -> s.mobile.equals(mobile) && s.purpose.equals(purpose)
                && s.sentAt.plusSeconds(store.smsResendSeconds).isAfter(store.now()))) throw fail("验证码发送过于频繁，请稍后再试");
        Sms s = new Sms();
        s.mobile = mobile;
        s.purpose = purpose;
        s.code = store.random(6, 10);
        s.sentAt = store.now();
        store.sms.add(s);
        return o("mobile", mobile, "expireSeconds", store.smsValidMinutes * 60);
    }

    /** Checks the newest code sent to the phone for this purpose; a code works once, and too many misses void it. */
    void checkCode(String mobile, String purpose, String code) {
        Sms s = null;
        for (Sms x : store.sms) if (x.mobile.equals(mobile) && x.purpose.equals(purpose)) s = x;
        if (s == null || s.used || s.sentAt.plusMinutes(store.smsValidMinutes).isBefore(store.now())) throw fail("验证码已失效，请重新获取");
        if (!s.code.equals(code)) {
            s.used = ++s.attempts >= store.smsMaxAttempts;
            throw fail("验证码错误");
        }
        s.used = true;
    }

    JsonElement checkLoginCode(Req r) {
        String mobile = r.req("mobile"), kind = r.s("msgCheckEnum", "LOGIN");
        User u = store.findByMobile(mobile);
        if (kind.equals("LOGIN")) {
            if (u == null) throw fail("该手机号还未注册");
            checkCode(mobile, "login", r.req("code"));
            return session(u, null);
        }
        if (!kind.equals("WX_BIND_MOBILE")) throw fail("不支持的校验类型 " + kind);
        String openId = r.req("wxOpenId");
        User wx = store.findBy(x -> openId.equals(x.wxOpenId));
        if (u != null && !u.wxOpenId.isEmpty() && !u.wxOpenId.equals(openId)) throw fail("该手机号已绑定其他微信");
        checkCode(mobile, "login", r.req("code"));
        if (u == null) u = wx != null ? wx : store.addUser(mobile, r.s("wxNickname"));
        else if (wx != null && wx != u) erase(wx);
        u.mobile = mobile;
        if (u.headerUrl.isEmpty()) u.headerUrl = r.s("wxAvatar", "");
        setWx(u, r);
        return session(u, null);
    }

    static void setWx(User u, Req r) {
        u.wxOpenId = r.req("wxOpenId");
        u.wxNickname = r.s("wxNickname", "");
        u.wxAvatar = r.s("wxAvatar", "");
    }

    JsonElement setUserInfo(Req r) {
        User me = r.me();
        String nick = r.s("nickName"), birthday = r.s("birthday"), brief = r.s("briefIntroduction");
        if (nick != null && (nick.isBlank() || nick.length() > 20)) throw fail("昵称需为1到20个字");
        if (brief != null && brief.length() > 100) throw fail("简介不能超过100字");
        if (birthday != null && !birthday.isEmpty()) {
            try {
                if (LocalDate.parse(birthday).isAfter(store.today())) throw fail("生日不能晚于今天");
            } catch (java.time.format.DateTimeParseException e) {
                throw fail("生日格式应为yyyy-MM-dd");
            }
        }
        me.nickName = nick != null ? nick.trim() : me.nickName;
        me.briefIntroduction = r.s("briefIntroduction", me.briefIntroduction);
        me.birthday = r.s("birthday", me.birthday);
        me.headerUrl = r.s("headerUrl", me.headerUrl);
        me.sex = r.s("sex", me.sex);
        me.provinces = r.s("provinces", me.provinces);
        me.city = r.s("city", me.city);
        me.school = r.s("school", me.school);
        return userJson(me, me);
    }

    /** Deletes an account with its articles, comments, likes, follows, sessions and messages. */
    void erase(User u) {
        articles(a -> a.authorId.equals(u.id)).forEach(this::removeArticle);
        Set<String> gone = new HashSet<>(comments(c -> c.userId.equals(u.id)).stream().map(c -> c.id).toList());
        store.comments.values().removeIf(c -> gone.contains(c.id) || gone.contains(c.rootId));
        store.comments.values().forEach(c -> c.gives.remove(u.id));
        u.liked.stream().map(store.articles::get).filter(Objects::nonNull).forEach(a -> a.likes.remove(u.id));
        for (User x : store.users.values()) {
            x.following.remove(u.id);
            if (u.id.equals(x.parentId)) x.parentId = null;
        }
        store.tokens.values().removeIf(t -> t.userId.equals(u.id));
        store.messages.removeIf(m -> m.userId.equals(u.id));
        store.users.remove(u.id);
    }

    void removeArticle(Article a) {
        store.articles.remove(a.id);
        store.comments.values().removeIf(c -> c.articleId.equals(a.id));
        a.likes.stream().map(store.users::get).filter(Objects::nonNull).forEach(u -> u.liked.remove(a.id));
    }

    /** /article/create takes an UploadBody (PICTURE, 1..12 pictures); /article/createVideo needs videoId and coverPic. */
    JsonElement createArticle(Req r, boolean video) {
        User me = r.me();
        Article a = new Article();
        a.type = video ? "VIDEO" : r.s("articleType", "PICTURE");
        if (!a.type.equals("PICTURE") && !a.type.equals("VIDEO")) throw fail("不支持的文章类型 " + a.type);
        a.title = r.s("title", "");
        a.content = r.s("content", "");
        a.location = r.s("location", "");
        a.latitude = r.s("latitude", "");
        a.longitude = r.s("longitude", "");
        a.source = r.s("source", "");
        if (a.title.length() > 100 || a.content.length() > 2000) throw fail("标题或内容过长");
        if (video) {
            a.videoId = r.req("videoId");
            a.coverPic = r.req("coverPic");
        } else {
            JsonArray pics = r.arr("picUrls");
            if (pics.size() == 0 || pics.size() > 12) throw fail("请上传1到12张图片");
            for (JsonElement e : pics) {
                JsonObject p = e.isJsonObject() ? e.getAsJsonObject() : o("picUrl", e.getAsString());
                String url = p.has("picUrl") && !p.get("picUrl").isJsonNull() ? p.get("picUrl").getAsString() : "";
                if (url.isEmpty()) throw fail("图片地址为空");
                a.pics.add(o("picUrl", url, "shortNum", p.has("shortNum") ? p.get("shortNum").getAsInt() : a.pics.size() + 1));
            }
            a.pics.sort(Comparator.comparingInt(p -> p.get("shortNum").getAsInt()));
            a.coverPic = a.pics.get(0).get("picUrl").getAsString();
            r.arr("tags").forEach(e -> { if (e.isJsonObject()) a.tags.add(e.getAsJsonObject()); });
            r.arr("labels").forEach(e -> { if (e.isJsonObject() && e.getAsJsonObject().has("labelName")) a.labels.add(e.getAsJsonObject().get("labelName").getAsString()); });
        }
        for (JsonElement e : r.arr("themes")) {
            String t = e.isJsonObject() ? e.getAsJsonObject().get("themeId").getAsString() : e.getAsString();
            if (t.isEmpty() || t.equals("0")) continue;
            a.themeIds.add(find(store.themes, t, "话题").id);
        }
        a.id = store.nextId();
        a.authorId = me.id;
        a.createTime = store.now();
        store.articles.put(a.id, a);
        store.bump(me.id, "PUBLISH");
        return el(a.id);
    }

    JsonElement addComment(Req r, Article a, String rootId, String toUserId) {
        User me = r.me();
        String content = r.req("content");
        if (content.length() > 500) throw fail("评论不能超过500字");
        Comment c = new Comment();
        c.id = store.nextId();
        c.articleId = a.id;
        c.userId = me.id;
        c.rootId = rootId;
        c.toUserId = store.users.containsKey(toUserId) ? toUserId : a.authorId;
        c.content = content;
        c.createTime = store.now();
        store.comments.put(c.id, c);
        store.bump(me.id, "REVIEW");
        if (!c.toUserId.equals(me.id)) store.addMessage(c.toUserId, "1", me.id, a.id, c.id, content);
        return commentJson(c, me, rootId == null);
    }

    /** The signed save of ApiService.saveCoin: userSku = MD5(hexCoin&ts&userId&uuid) upper-cased, chars 8..30. */
    JsonElement saveCoin(Req r) {
        User me = r.me();
        String hex = r.req("hexCoin"), ts = r.req("ts"), uuid = r.req("uuid"), sku = r.req("userSku");
        String key = Store.md5(hex + "&" + ts + "&" + me.id + "&" + uuid).toUpperCase(Locale.ROOT);
        if (!(key.length() > 30 ? key.substring(8, 30) : key).equals(sku)) throw fail("签名错误");
        long t;
        int coin;
        try {
            t = Long.parseLong(ts);
            coin = Integer.parseInt(hex, 16);
        } catch (NumberFormatException e) {
            throw fail("参数错误");
        }
        if (Math.abs(System.currentTimeMillis() - t) > store.saveWindowMillis) throw fail("请求已过期");
        if (coin <= 0 || coin > store.maxCoinPerSave) throw fail("金币数不正确");
        if (!store.usedSignatures.add("coin:" + uuid + ":" + sku)) throw fail("重复提交");
        store.addCoins(me.id, coin, "AD_REWARD", "金币奖励", true);
        return o("coinProfit", coin, "coinBalance", me.coins, "moneyBalance", money(me.coins));
    }

    boolean withdrawnToday(User u) {
        return !logs(l -> l.userId.equals(u.id) && l.way != null && !"FAIL".equals(l.verify) && l.createTime.toLocalDate().equals(store.today())).isEmpty();
    }

    /** One withdrawal a day, within the balance, by a bound way; amounts without an invite target need today's earnings and pass unaudited. */
    JsonElement withdraw(Req r) {
        User me = r.me();
        String item = r.req("item"), way = r.req("withdrawWayEnum");
        Option op = store.withdrawOptions.stream().filter(x -> x.option.equals(item)).findFirst().orElseThrow(() -> fail("提现金额不存在"));
        if (!way.equals("ALIPAY") && !way.equals("WX_TO_BALANCE")) throw fail("不支持的提现方式 " + way);
        if (way.equals("ALIPAY") ? me.alipayUserId == null || me.alipayUserId.isEmpty() : me.wxOpenId.isEmpty())
            throw fail(way.equals("ALIPAY") ? "未授权支付宝" : "未授权微信");
        if (withdrawnToday(me)) throw fail("今日已提现，请明日再来~");
        if (me.coins < op.coin) throw fail("金币不足，还差" + (op.coin - me.coins) + "金币");
        int today = store.todayEarned(me.id), inv = store.invitees(me.id);
        if (op.invites == 0 && today < op.coin) throw fail("今日还差" + (op.coin - today) + "金币开启提现");
        if (inv < op.invites) throw fail("邀请" + (op.invites - inv) + "人开启提现");
        CoinLog l = store.addCoins(me.id, -op.coin, "WITHDRAW", "提现", false);
        l.money = op.money;
        l.way = way;
        l.option = op.option;
        me.appCode = l.code = r.s("code", "");
        l.verify = op.invites == 0 ? "PASS" : "DEAL";
        return el(l.id);
    }

    String taskKey(User u, Task t) { return u.id + "|" + (t.once ? "ever" : store.today().toString()) + "|" + t.name; }

    int evidence(User u, String kind) {
        if (kind.equals("INFO"))
            return !u.nickName.isEmpty() && !u.headerUrl.isEmpty() && !u.sex.isEmpty() && !u.birthday.isEmpty() && !u.city.isEmpty() ? 1 : 0;
        if (kind.equals("STORE"))
            return (int) store.opinions.stream().filter(x -> x.get("userId").getAsString().equals(u.id)
                    && x.get("opinionTypeEnum").getAsString().equals("APP_STORE")).count();
        return store.count(u.id, kind);
    }

    /** A task as IncomeEntity; coinProfit is what this call gained. */
    JsonObject taskJson(User me, Task t, int gained) {
        int done = store.counters.getOrDefault(taskKey(me, t), 0);
        return o("task", t.name, "title", t.title, "date", store.today().toString(), "accomplishedTimes", done,
                "canAccomplishedTimes", t.limit, "isCanAccomplished", done < t.limit, "isAccomplish", done >= t.limit,
                "bonusCoin", t.bonus, "coinProfit", gained, "moneyProfit", money(gained), "coinBalance", me.coins,
                "moneyBalance", money(me.coins), "signDays", me.signDays);
    }

    JsonObject walletLogs(Req r, boolean withdrawals) {
        String me = r.me().id;
        return page(r, order(r, logs(l -> l.userId.equals(me) && (!withdrawals || l.way != null))), 20, this::logJson);
    }

    List<CoinLog> logs(Predicate<CoinLog> p) { return store.coinLogs.stream().filter(p).toList(); }

    /** The user's messages of a type, newest first. */
    List<Message> messages(User u, String type) {
        return newest(store.messages.stream().filter(m -> m.userId.equals(u.id) && m.type.equals(type)).toList());
    }

    // ---- uploads, files and the legal pages ----

    /** The raw body (name from ?name=) or the first file part of a multipart body. */
    Blob upload(Req r) {
        Blob b = new Blob();
        b.id = store.nextId();
        b.bytes = r.raw;
        b.name = r.q.getOrDefault("name", "file");
        b.contentType = r.header("Content-Type");
        if (b.contentType != null && b.contentType.startsWith("multipart/")) {
            String bound = "\r\n--" + b.contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), all = new String(r.raw, ISO_8859_1);
            int f = all.indexOf("filename=\""), start = all.indexOf("\r\n\r\n", Math.max(f, 0)) + 4, end = all.indexOf(bound, start);
            if (f < 0 || start < 4 || end < 0) throw fail("没有找到上传的文件");
            String h = new String(all.substring(f, start).getBytes(ISO_8859_1), UTF_8);
            b.bytes = all.substring(start, end).getBytes(ISO_8859_1);
            b.name = h.replaceAll("(?s)filename=\"([^\"]*)\".*", "$1");
            b.contentType = h.matches("(?si).*content-type:.*") ? h.replaceAll("(?si).*content-type:\\s*([^\\r\\n]+).*", "$1").trim() : null;
        }
        if (b.bytes.length == 0 || b.bytes.length > 100 << 20) throw fail("文件为空或过大");
        return b;
    }

    /**
     * POST /v3/image/censor, the image moderation that app.image.CensorClient calls (system property censor.url), answered
     * in that service's shape: {code:200, result:{suggestion, scenes}}; "block" for an image the store marks
     * (Store.blockedImages, by URL or uploaded file name), else "pass". No signature or no uri: HTTP 401 or 400.
     */
    private void censor(HttpExchange ex) throws IOException {
        JsonObject in = null;
        try { in = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), UTF_8)).getAsJsonObject(); } catch (RuntimeException ignored) { }
        JsonElement uri = in != null && in.has("data") && in.get("data").isJsonObject() ? in.getAsJsonObject("data").get("uri") : null;
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        JsonObject out;
        // Only the "Qiniu " prefix of the Authorization header is checked here, and the signature
        // after it is never verified. The real moderation service rejects a request whose
        // signature does not match.
        if (auth == null || !auth.startsWith("Qiniu ")) out = o("code", 401, "message", "bad token");
        else if (uri == null || !uri.isJsonPrimitive() || uri.getAsString().isBlank()) out = o("code", 400, "message", "invalid uri");
        else {
            String u = uri.getAsString(), files = baseUrl() + "/files/";
            boolean blocked;
            synchronized (store) {
                Blob b = u.startsWith(files) ? store.files.get(u.substring(files.length()).replaceAll("[./].*", "")) : null;
                blocked = store.blockedImages.contains(u) || b != null && store.blockedImages.contains(b.name);
            }
            String suggestion = blocked ? "block" : "pass";
            JsonObject scenes = new JsonObject();
            JsonElement asked = in.has("params") && in.get("params").isJsonObject() ? in.getAsJsonObject("params").get("scenes") : null;
            // Every requested scene is given the same overall suggestion, whereas the real service
            // judges each scene separately.
            if (asked != null && asked.isJsonArray()) for (JsonElement sc : asked.getAsJsonArray()) scenes.add(sc.getAsString(), o("suggestion", suggestion));
            out = o("code", 200, "message", "OK", "result", o("suggestion", suggestion, "scenes", scenes));
        }
        send(ex, out.get("code").getAsInt(), "application/json", GSON.toJson(out).getBytes(UTF_8));
    }

    /**
     * GET /cdn/{name}: the pictures the code loads from http://cdn.example/ (system property cdn.url), each a plain
     * placeholder drawn here: one solid disc on a clear square, its colour from the name, so the pieces tell apart.
     */
    static byte[] placeholder(String name) throws IOException {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor(Math.floorMod(name.hashCode(), 360) / 360f, 0.8f, 0.9f));
        g.fillOval(8, 8, 80, 80);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static final Map<String, String> LEGAL = Map.of(
            "user", "用户协议|请遵守法律法规，勿发布违法、侵权或不实内容；违反者的内容可被删除、账号可被限制。金币与提现以应用内规则为准。",
            "privacy", "隐私政策|我们只收集提供服务所需的信息（手机号、你发布的内容、设备标识），不出售个人信息。注销账号后数据即被删除。",
            "video", "短视频用户协议|上传的视频须为本人拍摄或已获授权，不得含违法或侵权内容；你同意其在本应用内展示。");

    /** GET /files/{id}[.ext] gives back an upload; GET /agreement/{user|privacy|video} the legal pages (AppConfig's URLs). */
    private void serve(HttpExchange ex, String path) throws IOException {
        Blob b;
        synchronized (store) { b = store.files.get(path.substring(7).replaceAll("[./].*", "")); }
        String doc = LEGAL.get(path.substring(path.indexOf('/', 1) + 1));
        if (path.startsWith("/files/") && b != null) send(ex, 200, b.contentType == null ? "application/octet-stream" : b.contentType, b.bytes);
        else if (path.startsWith("/agreement/") && doc != null) {
            String[] d = doc.split("\\|");
            send(ex, 200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + d[0]
                    + "</title></head><body><h1>" + d[0] + "</h1><p>" + d[1] + "</p></body></html>").getBytes(UTF_8));
        } else send(ex, 404, "text/plain", "not found".getBytes(UTF_8));
    }
}
