/*
 * A link span that, on click, passes its URL and extraData to Router.INSTANCE.openWeb instead of
 * URLSpan's default handling.
 */
package com.bridato.banavideo.widget;

import android.text.style.URLSpan;
import android.view.View;

import app.config.Router;

public class WSURLSpan extends URLSpan {
    public String extraData = "";

    public WSURLSpan(String url, String extraData) {
        super(url);
        this.extraData = extraData;
    }

    @Override
    public void onClick(View widget) {
        String url = getURL();
        Router.INSTANCE.openWeb(url, extraData);
    }
}
