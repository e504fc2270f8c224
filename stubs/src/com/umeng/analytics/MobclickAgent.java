// Stand-in for Umeng's analytics agent (the served jar fails bytecode verification under Robolectric): no
// statistics are sent; the signed-in accounts are recorded here, readable by a test.
package com.umeng.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MobclickAgent {
    private static final List<String> signIns = Collections.synchronizedList(new ArrayList<>());

    public static void onProfileSignIn(String account) {
        signIns.add(account);
    }

    /** Every account passed to onProfileSignIn, in order. */
    public static List<String> recordedSignIns() {
        return new ArrayList<>(signIns);
    }
}
