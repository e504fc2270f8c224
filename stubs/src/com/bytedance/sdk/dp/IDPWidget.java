// Stand-in for the ByteDance content (DP) widget type: nothing here creates one, so the app's pager keeps its
// own video list on page 0 (the app passes a null widget).
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {
    Fragment getFragment();
}
