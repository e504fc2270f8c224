// Stand-in for the novel reader SDK (its classes ship under these obfuscated names): the default storage; nothing is ever pending, so nothing is saved.
package com.bytedance.novel.proguard;

import android.content.Context;

public class rm implements ou {

    public rm(Context context) {
    }

    @Override
    public boolean r() {
        return false;
    }

    @Override
    public String p() {
        return null;
    }

    @Override
    public void e(String value) {
    }
}
