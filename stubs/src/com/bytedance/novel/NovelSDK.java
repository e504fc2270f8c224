// Plain stand-in for the novel reader SDK's entry point (a content SDK not served here; Router.openNovel, missing in
// the first commit, is the only caller, so this name is ours): it opens no book store and only counts the opens.
package com.bytedance.novel;

import android.content.Context;

public final class NovelSDK {

    private static int opened;

    private NovelSDK() {
    }

    /** Opens the SDK's book store: here nothing opens. */
    public static void openNovelMain(Context context) {
        opened++;
    }

    /** How often the book store was asked for. */
    public static int openedCount() {
        return opened;
    }
}
