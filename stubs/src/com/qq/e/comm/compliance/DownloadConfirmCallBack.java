// Stand-in for the Tencent GDT/YLH download confirmation answer.
package com.qq.e.comm.compliance;

public interface DownloadConfirmCallBack {
    void onConfirm();

    void onCancel();
}
