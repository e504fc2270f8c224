/*
 * Wraps UploadManager's single-file upload so callers work with a two-method Callback instead of
 * UploadCallback. Results arrive on the main thread, where UploadManager posts them.
 */
package app.update;

import app.media.picture.core.upload.UploadManager;

/**
 * Uploads one picked picture through the app's UploadManager and reports its address.
 */
public class PictureCallbackHolder {

    private static final PictureCallbackHolder INSTANCE = new PictureCallbackHolder();

    public static PictureCallbackHolder getInstance() {
        return INSTANCE;
    }

    public void upload(String path, Callback callback) {
        UploadManager.getInstance().upload(path, new UploadManager.UploadCallback() {
            @Override
            public void onSuccess(String url) {
                callback.onSuccess(url);
            }

            @Override
            public void onFailure(String error) {
                callback.onFailure(error);
            }
        });
    }

    /**
     * onSuccess's argument is the uploaded file's URL, not the local path that was passed in.
     */
    public interface Callback {
        void onSuccess(String path);

        void onFailure(String msg);
    }
}
