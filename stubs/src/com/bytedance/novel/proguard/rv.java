// Stand-in for the novel reader SDK (its classes ship under these obfuscated names): the reader statistics reporter; no statistics service here, events are logged and kept in a list a test can read.
package com.bytedance.novel.proguard;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class rv {
    private static final List<String> events = Collections.synchronizedList(new ArrayList<>());
    private static int bookType;

    /** Starts reporting for a reader. */
    public static void a(Context context, ow dependency) {
    }

    /** Sets the type of the book being read, sent with each event. */
    public static void a(int type) {
        bookType = type;
    }

    /** Reports an event with a value. */
    public static void a(String event, int value) {
        record(event + " value=" + value);
    }

    /** Reports an event with the time in ms since startTime. */
    public static void b(String event, long startTime) {
        record(event + " duration=" + (System.currentTimeMillis() - startTime));
    }

    /** The events reported so far, e.g. "reader_sdk_launch value=0 bookType=1". */
    public static List<String> events() {
        return new ArrayList<>(events);
    }

    private static void record(String line) {
        line = line + " bookType=" + bookType;
        events.add(line);
        Log.d("NovelReader", line);
    }
}
