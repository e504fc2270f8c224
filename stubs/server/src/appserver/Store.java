package appserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.*;
import java.util.*;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

/** The in-memory state of AppServer. Tests may read and change any public field; lock on the Store meanwhile. */
public final class Store {

    public static final class User {
        public String id, account, mobile = "", nickName = "", headerUrl = "", briefIntroduction = "", sex = "",
                birthday = "", provinces = "", city = "", school = "", wxOpenId = "", wxNickname = "",
                wxAvatar = "", alipayNickname = "", alipayUserId, passwordHash, parentId, appCode;
        public LocalDateTime createTime;
        public boolean admin;
        public int coins, signDays;
        public LocalDate lastSignDate;
        public final Set<String> following = new LinkedHashSet<>(), liked = new LinkedHashSet<>();
    }

    public static final class Token { public String token, userId; public LocalDateTime expires; }

    public static final class Sms { public String mobile, purpose, code; public LocalDateTime sentAt; public int attempts; public boolean used; }

    public static final class Article {
        public String id, authorId, type = "PICTURE", title = "", content = "", location = "", latitude = "",
                longitude = "", source = "", coverPic = "", videoId = "";
        public LocalDateTime createTime;
        public final List<JsonObject> pics = new ArrayList<>(), tags = new ArrayList<>();
        public final List<String> labels = new ArrayList<>(), themeIds = new ArrayList<>();
        public final Set<String> likes = new LinkedHashSet<>();
        public int reads;
    }

    /** A comment; rootId is null for a first-level comment, else the first-level comment it hangs under. */
    public static final class Comment {
        public String id, articleId, userId, toUserId, rootId, content;
        public LocalDateTime createTime;
        public final Set<String> gives = new LinkedHashSet<>();
    }

    public static final class Theme { public String id, name, webUrl = ""; }

    /** type "0" system, "1" interaction, "2" notification (as HomeMessageEntity.type). */
    public static final class Message {
        public String id, userId, type, fromUserId, articleId, replayId, content;
        public LocalDateTime createTime;
        public boolean read;
    }

    /** A coin log line; a withdrawal also has way, money, option and its audit state verify (PASS, DEAL, SUCCESS, FAIL). */
    public static final class CoinLog {
        public String id, userId, task, label, logType, money, way, verify, cause, option, code;
        public int coin;
        public boolean earning;
        public LocalDateTime createTime;
    }

    public static final class Blob { public String id, name, contentType; public byte[] bytes; }

    /** A withdrawal amount; invites 0 means "today's earned coins must reach coin", else that many invitees. */
    public static final class Option {
        public String option, money;
        public int coin, invites;
        public Option(String option, int coin, String money, int invites) { this.option = option; this.coin = coin; this.money = money; this.invites = invites; }
    }

    /** A task: limit per day (or ever, when once), coins per unit, and the counter that proves a unit (null: none). */
    public static final class Task {
        public String name, title, evidence;
        public int limit, bonus;
        public boolean once;
        public Task(String name, String title, int limit, int bonus, boolean once, String evidence) {
            this.name = name; this.title = title; this.limit = limit; this.bonus = bonus; this.once = once; this.evidence = evidence;
        }
    }

    public volatile Clock clock = Clock.systemDefaultZone();
    private final AtomicLong seq = new AtomicLong(100000);
    private final SecureRandom random = new SecureRandom();

    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, Token> tokens = new HashMap<>();
    public final List<Sms> sms = new ArrayList<>();
    public final Map<String, Article> articles = new LinkedHashMap<>();
    public final Map<String, Comment> comments = new LinkedHashMap<>();
    public final Map<String, Theme> themes = new LinkedHashMap<>();
    public final List<Message> messages = new ArrayList<>();
    public final List<CoinLog> coinLogs = new ArrayList<>();
    public final Map<String, Blob> files = new HashMap<>();
    public final List<JsonObject> opinions = new ArrayList<>();
    /** Images that /v3/image/censor answers "block" for: their URL or the uploaded file's name. */
    public final Set<String> blockedImages = new HashSet<>();
    public final Set<String> usedSignatures = new HashSet<>(), usedAuthCodes = new HashSet<>();
    /** "userId|yyyy-MM-dd|ACTION" counters (READ, LIKE, REVIEW, PUBLISH, REPORT) and task units ("ever" for once-tasks). */
    public final Map<String, Integer> counters = new HashMap<>();
    public int debugTriggers;

    /** The GlobalConfig that app/ifDownloadAuto answers; configJson holds a StoreConfig JSON. */
    public final JsonObject globalConfig = JsonParser.parseString("{downloadAuto:false,openTaskCenter:true,tierCity:false,"
            + "loadAdType:2,alivcKeyId:'',alivcKeySecret:'',isNewTask:true,isStoreReview:false,configJson:'',taskCenterJson:''}").getAsJsonObject();
    public final List<Option> withdrawOptions = new ArrayList<>(List.of(new Option("BASE_WITHDRAW_COIN_LIMIT", 3000, "0.30", 0),
            new Option("WITHDRAW_ONE", 10000, "1.00", 5), new Option("WITHDRAW_FIVE", 50000, "5.00", 50),
            new Option("WITHDRAW_TEN", 100000, "10.00", 100)));
    /** Coins for day 1..7 of a sign-in streak. */
    public int[] signGold = {100, 200, 300, 400, 500, 600, 1000};
    public final List<Task> tasks = new ArrayList<>(List.of(new Task("TASK_VIDEO", "看视频赚钱", 3, 500, false, null),
            new Task("TASK_ARTICLE_READ", "阅读文章", 3, 50, false, "READ"), new Task("TASK_ARTICLES_LIKE", "点赞文章", 3, 50, false, "LIKE"),
            new Task("TASK_ARTICLE_REVIEW", "评论文章", 3, 100, false, "REVIEW"), new Task("TASK_ARTICLES_PUBLISH", "发布文章", 1, 300, false, "PUBLISH"),
            new Task("TASK_ARTICLE_SHARING", "分享文章", 3, 100, false, null), new Task("TASK_IMPROVE_INFO", "完善个人信息", 1, 500, true, "INFO"),
            new Task("TASK_STORE_REVIEWS", "应用商店评论", 1, 1000, true, "STORE"), new Task("TASK_OPEN_PUSH", "开启推送", 1, 200, true, null)));
    public int smsResendSeconds = 60, smsValidMinutes = 5, smsMaxAttempts = 5, tokenDays = 30, maxCoinPerSave = 100000;
    /** How far a signed coin save's ts may be from the real (unshifted) time. */
    public long saveWindowMillis = 600_000;

    public LocalDateTime now() { return LocalDateTime.now(clock); }

    public LocalDate today() { return LocalDate.now(clock); }

    /** Moves the server clock (sign-in days, daily limits, SMS and token expiry). */
    public synchronized void advance(Duration d) { clock = Clock.offset(clock, d); }

    public String nextId() { return String.valueOf(seq.incrementAndGet()); }

    public String random(int digits, int radix) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits; i++) sb.append(Character.forDigit(random.nextInt(radix), radix));
        return sb.toString();
    }

    public static String md5(String s) { return digest("MD5", s); }

    static String digest(String alg, String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance(alg).digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public int count(String userId, String action) { return counters.getOrDefault(userId + "|" + today() + "|" + action, 0); }

    public void bump(String userId, String action) { counters.merge(userId + "|" + today() + "|" + action, 1, Integer::sum); }

    /** The last SMS code made for a phone (any purpose), or null. */
    public synchronized String lastSmsCode(String mobile) {
        for (int i = sms.size() - 1; i >= 0; i--) if (sms.get(i).mobile.equals(mobile)) return sms.get(i).code;
        return null;
    }

    public synchronized User addUser(String mobile, String nickName) {
        User u = new User();
        u.id = nextId(); u.createTime = now();
        u.account = String.valueOf(20000000L + Long.parseLong(u.id));
        u.mobile = mobile == null ? "" : mobile;
        u.nickName = nickName != null && !nickName.isEmpty() ? nickName : "用户" + (u.mobile.length() > 4 ? u.mobile.substring(u.mobile.length() - 4) : u.account);
        users.put(u.id, u);
        return u;
    }

    public synchronized void setPassword(String userId, String password) { users.get(userId).passwordHash = digest("SHA-256", userId + ":" + password); }

    public boolean checkPassword(User u, String pw) { return u.passwordHash != null && u.passwordHash.equals(digest("SHA-256", u.id + ":" + pw)); }

    /** Opens a session for a user, as a login does, and returns its token. */
    public synchronized String login(String userId) {
        Token t = new Token();
        t.token = random(32, 16); t.userId = userId; t.expires = now().plusDays(tokenDays);
        tokens.put(t.token, t);
        return t.token;
    }

    public synchronized void expireToken(String token) {
        if (tokens.containsKey(token)) tokens.get(token).expires = now().minusSeconds(1);
    }

    public User findBy(Predicate<User> p) { return users.values().stream().filter(p).findFirst().orElse(null); }

    public User findByMobile(String m) { return findBy(u -> !u.mobile.isEmpty() && u.mobile.equals(m)); }

    public User findByAccount(String a) { return findBy(u -> u.account.equals(a)); }

    public synchronized Theme addTheme(String name, String webUrl) {
        Theme t = new Theme();
        t.id = nextId(); t.name = name; t.webUrl = webUrl == null ? "" : webUrl;
        themes.put(t.id, t);
        return t;
    }

    /** Seeds an article, type "PICTURE" or "VIDEO"; the first picture is the cover. */
    public synchronized Article addArticle(String authorId, String type, String title, String content, List<String> picUrls, String... themeIds) {
        Article a = new Article();
        a.id = nextId(); a.authorId = authorId; a.type = type; a.createTime = now();
        a.title = title == null ? "" : title;
        a.content = content == null ? "" : content;
        for (String p : picUrls) {
            JsonObject pic = new JsonObject();
            pic.addProperty("picUrl", p);
            pic.addProperty("shortNum", a.pics.size() + 1);
            a.pics.add(pic);
        }
        if (!picUrls.isEmpty()) a.coverPic = picUrls.get(0);
        a.themeIds.addAll(Arrays.asList(themeIds));
        articles.put(a.id, a);
        return a;
    }

    public synchronized Message addMessage(String userId, String type, String fromUserId, String articleId, String replayId, String content) {
        Message m = new Message();
        m.id = nextId(); m.userId = userId; m.type = type; m.fromUserId = fromUserId;
        m.articleId = articleId; m.replayId = replayId; m.content = content; m.createTime = now();
        messages.add(m);
        return m;
    }

    /** Adds (negative: takes) coins with a log line named by task or label; earning lines count as today's earned coins. */
    public synchronized CoinLog addCoins(String userId, int coin, String task, String label, boolean earning) {
        users.get(userId).coins += coin;
        CoinLog l = new CoinLog();
        l.id = nextId(); l.userId = userId; l.coin = coin; l.task = task; l.label = label; l.createTime = now();
        l.logType = coin < 0 ? "EXPEND" : "INCOME";
        l.earning = earning && coin > 0;
        coinLogs.add(l);
        return l;
    }

    public int coins(String userId) { return users.get(userId).coins; }

    public int todayEarned(String userId) {
        return coinLogs.stream().filter(l -> l.userId.equals(userId) && l.earning && l.createTime.toLocalDate().equals(today())).mapToInt(l -> l.coin).sum();
    }

    public int invitees(String userId) { return (int) users.values().stream().filter(u -> userId.equals(u.parentId)).count(); }

    /** Sets the StoreConfig JSON and the turntable JSON, as /app/createConfig does, with the top-level flags they imply. */
    public synchronized void setConfig(String configJson, String taskCenterJson) {
        globalConfig.addProperty("configJson", configJson == null ? "" : configJson);
        globalConfig.addProperty("taskCenterJson", taskCenterJson == null ? "" : taskCenterJson);
        if (configJson == null || configJson.isEmpty()) return;
        JsonObject c = JsonParser.parseString(configJson).getAsJsonObject();
        String[][] pairs = {{"ifDownloadAuto", "downloadAuto"}, {"isStoreReview", "isStoreReview"}, {"isOpenTaskCenter", "openTaskCenter"}};
        for (String[] p : pairs) if (c.has(p[0])) globalConfig.add(p[1], c.get(p[0]));
    }

    /** A few themes for a stand-alone run; in-process servers start empty. */
    public synchronized void seedDemo() {
        for (String n : new String[]{"旅行", "美食", "日常", "萌宠", "穿搭"}) addTheme(n, null);
    }
}
