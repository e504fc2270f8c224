// Stand-in for the JPush client API: no push service; alias and tag calls are recorded here (readable by a
// test) and answered as successful to the app's JPushMessageReceiver, found by its manifest intent filter.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import cn.jpush.android.service.JPushMessageReceiver;

public class JPushInterface {
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";

    private static final List<String> operations = Collections.synchronizedList(new ArrayList<>());
    private static String alias;
    private static Set<String> tags = new LinkedHashSet<>();

    /**
     * Does nothing in this stub, whereas JPush turns its debug logging on or off.
     */
    public static void setDebugMode(boolean debug) {
    }

    /**
     * Only records the call; JPush itself starts its push service at init.
     */
    public static void init(Context context) {
        operations.add("init");
    }

    public static void setAlias(Context context, int sequence, String value) {
        alias = value;
        operations.add("setAlias " + sequence + " " + value);
        report(context, sequence, value, null, false);
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
        operations.add("deleteAlias " + sequence);
        report(context, sequence, null, null, false);
    }

    public static void setTags(Context context, int sequence, Set<String> values) {
        tags = values == null ? new LinkedHashSet<>() : new LinkedHashSet<>(values);
        operations.add("setTags " + sequence + " " + tags);
        report(context, sequence, null, new LinkedHashSet<>(tags), true);
    }

    /** The alias last set (null after deleteAlias or before any call). */
    public static String recordedAlias() {
        return alias;
    }

    public static Set<String> recordedTags() {
        return Collections.unmodifiableSet(tags);
    }

    /** Every call in order, e.g. "setAlias 1 u42". */
    public static List<String> recordedOperations() {
        return new ArrayList<>(operations);
    }

    private static void report(Context context, int sequence, String alias, Set<String> tags, boolean isTag) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        JPushMessage message = new JPushMessage();
        message.sequence = sequence;
        message.alias = alias;
        message.tags = tags;
        new Handler(Looper.getMainLooper()).post(() -> {
            Intent query = new Intent(ACTION_RECEIVE_MESSAGE).setPackage(app.getPackageName());
            for (ResolveInfo info : app.getPackageManager().queryBroadcastReceivers(query, 0)) {
                try {
                    Object receiver = Class.forName(info.activityInfo.name).getDeclaredConstructor().newInstance();
                    if (!(receiver instanceof JPushMessageReceiver)) continue;
                    if (isTag) ((JPushMessageReceiver) receiver).onTagOperatorResult(app, message);
                    else ((JPushMessageReceiver) receiver).onAliasOperatorResult(app, message);
                } catch (ReflectiveOperationException ignored) {
                }
            }
        });
    }
}
