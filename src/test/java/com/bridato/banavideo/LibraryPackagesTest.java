/*
 * Checks several library-style helpers in isolation under Robolectric. A bridge method registered
 * with BridgeRegistry is copied into an XBridgeRegister and called through an AbstractBridge.
 * Other tests check that UrlBuilder encodes query parameters, CalendarHelper's inserts reach a
 * recording provider, and RsaSigner output verifies with the matching public key. FileUtilsToQ
 * must copy a content URI into the cache, and ReaderContext's builder must wire a book presenter
 * and record events. The nested classes are the fakes these tests need.
 */
package com.bridato.banavideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.CalendarContract;

import com.bytedance.ies.xbridge.XBridgeMethod;
import com.bytedance.ies.xbridge.XBridgePlatformType;
import com.bytedance.ies.xbridge.XBridgeRegister;
import com.bytedance.ies.xbridge.XReadableType;
import com.bytedance.novel.proguard.ov;
import com.bytedance.novel.proguard.ow;
import com.bytedance.novel.proguard.ox;
import com.bytedance.novel.proguard.po;
import com.bytedance.novel.proguard.rv;
import com.luck.picture.lib.tools.FileUtilsToQ;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.image.RsaSigner;
import bridge.core.AbstractBridge;
import bridge.core.BridgeRegistry;
import bridge.core.ParamDescriptor;
import bridge.core.ParamValue;
import bridge.core.ParamsKt;
import bridge.core.XArray;
import bridge.core.XMap;
import bridge.core.host.network.UrlBuilder;
import g.o.a.a.calendar.CalendarEventInfo;
import g.o.a.a.calendar.CalendarHelper;
import g.o.a.a.calendar.CalendarUtils;
import reader.core.BasePresenter;
import reader.core.ReaderContext;

/** The library-style packages: bridge registry, UrlBuilder, CalendarHelper, RsaSigner, FileUtilsToQ, ReaderContext. */
@RunWith(RobolectricTestRunner.class)
public class LibraryPackagesTest {

    @Test
    public void bridgeRegistryRegistersAndInvokes() throws Exception {
        // Greet is registered for the WEB platform under the "test" key. getMethods then returns a
        // name-to-class map, from which invoke below finds the method as "greet".
        BridgeRegistry.INSTANCE.register(Greet.class, XBridgePlatformType.WEB, "test");
        Map<String, Class<? extends XBridgeMethod>> methods = BridgeRegistry.INSTANCE.getMethods(XBridgePlatformType.WEB, "test");
        XBridgeRegister register = new XBridgeRegister();
        for (Map.Entry<String, Class<? extends XBridgeMethod>> e : methods.entrySet()) {
            Class<? extends XBridgeMethod> c = e.getValue();
            // Each lookup creates a fresh instance by reflection, and a failed instantiation
            // yields null instead of throwing.
            register.registerMethod(e.getKey(), () -> { try { return c.newInstance(); } catch (Exception x) { return null; } });
        }
        // The bridge only supplies its platform, which Greet echoes into the reply.
        AbstractBridge web = new AbstractBridge() { public XBridgePlatformType getType() { return XBridgePlatformType.WEB; } };
        Map<String, Object> out = new HashMap<>();
        // The reply map is copied into out. The assertion right after relies on the reply arriving
        // before invoke returns.
        web.invoke("greet", new MapXMap(Collections.singletonMap("name", "Ann")), out::putAll, register);
        assertEquals("hi Ann on WEB", out.get("greeting"));
    }

    @Test
    public void urlBuilderEncodesQuery() {
        // The existing query x=1 is kept, and q joins it with &. In the value, a space becomes +,
        // & becomes %26 and = becomes %3D.
        assertEquals("https://a.example/s?x=1&q=a+b%26c%3D",
                new UrlBuilder("https://a.example/s?x=1").addParam("q", "a b&c=").build());
    }

    @Test
    public void calendarHelperInsertsEventWithReminder() {
        Application app = RuntimeEnvironment.getApplication();
        // WRITE_CALENDAR is granted, and TestProvider takes the CalendarContract authority, so
        // every insert the helper makes is recorded in order.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_CALENDAR);
        Robolectric.setupContentProvider(TestProvider.class, CalendarContract.AUTHORITY);
        // start is in epoch milliseconds, the end is one hour later, and 5 is the reminder lead in
        // minutes. The rule template ends with an empty UNTIL for the helper to fill.
        long start = 1700000000000L;
        CalendarEventInfo info = new CalendarEventInfo("Sign in", "daily coins", "", start, start + 3600000L, 5,
                "FREQ=WEEKLY;INTERVAL=1;WKST=MO;BYDAY=MO;UNTIL=");
        // The helper's result 0 is what the test treats as success.
        assertEquals(0, CalendarHelper.insertEvent(app, info));
        // TestProvider answers each insert with its running count as the row id. So the calendar
        // row comes first and gets id 1, and the event gets id 2. Those ids show up as the event's
        // CALENDAR_ID and the reminder's EVENT_ID.
        assertEquals(CalendarHelper.calendarDisplayName, TestProvider.inserts.get(0).getAsString(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME));
        ContentValues event = TestProvider.inserts.get(1);
        assertEquals(1L, (long) event.getAsLong(CalendarContract.Events.CALENDAR_ID));
        assertEquals("Sign in", event.getAsString(CalendarContract.Events.TITLE));
        // UNTIL is filled with the end instant, start plus 3600000 ms, in UTC basic format with a
        // trailing Z.
        assertEquals("FREQ=WEEKLY;INTERVAL=1;WKST=MO;BYDAY=MO;UNTIL=20231114T231320Z", event.getAsString(CalendarContract.Events.RRULE));
        ContentValues reminder = TestProvider.inserts.get(2);
        assertEquals(2L, (long) reminder.getAsLong(CalendarContract.Reminders.EVENT_ID));
        assertEquals(5, (int) reminder.getAsInteger(CalendarContract.Reminders.MINUTES));
        // the month-day template repeats monthly on the start's day
        assertEquals("FREQ=MONTHLY;INTERVAL=2;WKST=SU;BYMONTHDAY=" + CalendarUtils.formatMonthDay(start) + ";UNTIL=20231114T231320Z",
                CalendarHelper.buildRecurrenceRule("FREQ=MONTHLY;INTERVAL=2;WKST=SU;BYMONTHDAY=", start, start + 3600000L));
    }

    @Test
    public void rsaSignerSignatureVerifies() throws Exception {
        // A fresh RSA pair. getEncoded gives the private key in PKCS#8 form, which is passed to
        // the signer as Base64.
        KeyPair pair = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        String key = Base64.getEncoder().encodeToString(pair.getPrivate().getEncoded());
        String sig = RsaSigner.sign("app_id=1&method=auth", key, true);
        // Verification uses SHA256withRSA over the UTF-8 bytes of the same text, so the signature
        // only verifies if sign hashes and encodes the same way.
        Signature verifier = Signature.getInstance("SHA256WithRSA");
        verifier.initVerify(pair.getPublic());
        verifier.update("app_id=1&method=auth".getBytes(StandardCharsets.UTF_8));
        assertTrue(verifier.verify(Base64.getDecoder().decode(sig)));
    }

    @Test
    public void fileUtilsToQCopiesContentUri() throws Exception {
        // TestProvider serves any content URI under test.files from a temp file holding "clip
        // bytes".
        Robolectric.setupContentProvider(TestProvider.class, "test.files");
        String path = FileUtilsToQ.Companion.getRealPath(RuntimeEnvironment.getApplication(), "content://test.files/media/clip.txt");
        // The copy lands in the cache directory under the URI's last segment, clip.txt, and keeps
        // the provider's bytes.
        assertEquals(new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.txt").getAbsolutePath(), path);
        assertEquals("clip bytes", new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void readerContextBuildsAndRecordsLaunch() {
        // An empty anonymous subclass is enough. Its data is a Book whose type 7 appears in the
        // launch event.
        BasePresenter<Book> bookInfo = new BasePresenter<Book>() {};
        bookInfo.data = new Book();
        // The builder gets empty anonymous implementations for its index, data and dependency
        // slots, and build() links the context back into the book-info presenter.
        ReaderContext reader = new ReaderContext.ReaderContextBuilder(RuntimeEnvironment.getApplication())
                .setIndexProvider(new ox() {}).setDataProvider(new ov() {})
                .setBookInfoProvider(bookInfo).setDependency(new ow() {}).build();
        assertSame(reader, bookInfo.reader);
        // The test expects the launch to be recorded with value 0 and the book's type.
        assertTrue(rv.events().contains("reader_sdk_launch value=0 bookType=7"));
        // After this call the test expects the context to report finished, and the newest recorded
        // event to start with reader_sdk_stay.
        reader.f();
        assertTrue(reader.isFinished());
        assertTrue(rv.events().get(rv.events().size() - 1).startsWith("reader_sdk_stay"));
    }

    /**
     * A minimal bridge method named "greet". It answers at once with a greeting built from the
     * calling platform and the name parameter, which defaults to an empty string.
     */
    public static class Greet implements XBridgeMethod {
        public String getName() { return "greet"; }
        public void handle(XMap params, Callback callback, XBridgePlatformType type) {
            callback.invoke(Collections.singletonMap("greeting", "hi " + ParamsKt.optString(params, "name", "") + " on " + type));
        }
    }

    /** An XMap of strings, as a web page would pass. */
    static class MapXMap implements XMap {
        /**
         * The backing map of strings; every typed getter parses its value from here on each read.
         */
        final Map<String, String> map;
        MapXMap(Map<String, String> map) { this.map = map; }
        public ParamDescriptor getInfo() { return null; }
        public boolean hasKey(String name) { return map.containsKey(name); }
        public boolean isNull(String name) { return map.get(name) == null; }
        /**
         * Boolean.parseBoolean gives false for anything but "true" in any letter case, including a
         * missing key.
         */
        public boolean getBoolean(String name) { return Boolean.parseBoolean(map.get(name)); }
        /**
         * Parsing happens on read, so a missing or non-numeric value throws NumberFormatException
         * here rather than when the map is built.
         */
        public int getInt(String name) { return Integer.parseInt(map.get(name)); }
        public double getDouble(String name) { return Double.parseDouble(map.get(name)); }
        public String getString(String name) { return map.get(name); }
        /**
         * A flat string map has no nested arrays or maps, so these return null.
         */
        public XArray getArray(String name) { return null; }
        public XMap getMap(String name) { return null; }
        /**
         * Every value reports the String type, as a web page passes them.
         */
        public XReadableType getType(String name) { return XReadableType.String; }
        public Map<String, Object> toMap() { return new HashMap<>(map); }
        /**
         * Each call returns a view that reads the map again whenever one of its getters runs.
         */
        public ParamValue get(String name) {
            return new ParamValue() {
                public boolean getBoolean() { return MapXMap.this.getBoolean(name); }
                public int getInt() { return MapXMap.this.getInt(name); }
                public double getDouble() { return MapXMap.this.getDouble(name); }
                public String getString() { return MapXMap.this.getString(name); }
                public XArray getArray() { return null; }
                public XMap getMap() { return null; }
                public XReadableType getType() { return XReadableType.String; }
            };
        }
    }

    /**
     * A book whose type is 7, the value the launch event is checked for. reset does nothing.
     */
    static class Book implements po {
        public void reset(po other) { }
        public int getType() { return 7; }
    }

    /** Records inserts (new row id = their count) and serves every content URI from one temp file. */
    public static class TestProvider extends ContentProvider {
        /**
         * Static, so the tests can read what the provider instance Robolectric created has
         * received.
         */
        static final List<ContentValues> inserts = new ArrayList<>();

        public Uri insert(Uri uri, ContentValues values) {
            inserts.add(values);
            // The row id is the list size after adding, so the first insert gets 1 and the second
            // 2. The URI's query is dropped before the id is appended.
            return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), inserts.size());
        }
        public ParcelFileDescriptor openFile(Uri uri, String mode) {
            try {
                // A new temp file on each call, so every content URI reads the same ten bytes,
                // "clip bytes".
                File f = File.createTempFile("src", ".txt");
                Files.write(f.toPath(), "clip bytes".getBytes(StandardCharsets.UTF_8));
                return ParcelFileDescriptor.open(f, ParcelFileDescriptor.MODE_READ_ONLY);
            } catch (Exception e) {
                // openFile may only declare FileNotFoundException, so other failures are rethrown
                // unchecked.
                throw new IllegalStateException(e);
            }
        }
        public boolean onCreate() { return true; }
        /**
         * The tests only need insert and openFile; the other operations return empty results.
         */
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        public String getType(Uri uri) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }
}
