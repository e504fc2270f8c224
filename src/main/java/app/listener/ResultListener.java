/*
 * Three no-argument outcome callbacks: success, cancel and error.
 */
package app.listener;

public interface ResultListener {

    /**
     * 成功
     */
    void onSuccess();


    /**
     * 取消
     */
    void onCancel();


    /**
     * 错误
     */
    void onError();
}
