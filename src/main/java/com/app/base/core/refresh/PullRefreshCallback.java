/*
 * A content holder that is also told of pull-to-refresh state changes.
 */
package com.app.base.core.refresh;

import app.base.ui.common.widget.ContentHolder;

public interface PullRefreshCallback extends ContentHolder {

    void onPullState(int state);
}
