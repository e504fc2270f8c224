// Stand-in for the Tencent GDT/YLH download confirmation hook (placeholder ads download nothing, so it is never called).
package com.qq.e.comm.compliance;

import android.app.Activity;

public interface DownloadConfirmListener {
    void onDownloadConfirm(Activity activity, int scenes, String infoUrl, DownloadConfirmCallBack callBack);
}
