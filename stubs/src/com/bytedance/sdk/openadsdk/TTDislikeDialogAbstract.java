// Stand-in for the CSJ/Pangle custom dislike dialog base: a Dialog showing the subclass's layout.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

public abstract class TTDislikeDialogAbstract extends android.app.Dialog {
    public TTDislikeDialogAbstract(Context context) {
        super(context);
    }

    public abstract int getLayoutId();

    /**
     * This stub never calls these ids, unlike the real SDK, which uses them to fill the dislike
     * lists.
     */
    public abstract int[] getTTDislikeListViewIds();

    public abstract ViewGroup.LayoutParams getLayoutParams();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) setContentView(getLayoutId());
        else setContentView(getLayoutInflater().inflate(getLayoutId(), null), params);
    }
}
