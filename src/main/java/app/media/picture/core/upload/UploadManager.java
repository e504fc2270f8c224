/*
 * Uploads local files as a multipart form field named file to /upload under EasyHttp's base URL,
 * then reads the file's address from the JSON reply. Each public upload starts a new thread that
 * runs the blocking uploadFile. The result is then posted to the main thread through one shared
 * Handler. Problems found in uploadFile are raised as IOException, and its message becomes
 * onFailure's argument.
 */
package app.media.picture.core.upload;

import android.os.Handler;
import android.os.Looper;

import com.dorbero.base.mei.entity.PicEntry;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhouyou.http.EasyHttp;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads local files to the app server's /upload (multipart "file"); the answer's url is the file's
 * address. Callbacks come on the main thread.
 */
public class UploadManager {

    private static UploadManager instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static UploadManager getInstance() {
        if (instance == null) {
            instance = new UploadManager();
        }
        return instance;
    }

    /**
     * Both onSuccess forms default to doing nothing, so an implementer overrides only the one that
     * matches the upload method it calls. onFailure must always be implemented.
     */
    public interface UploadCallback {
        default void onSuccess(String url) {
        }

        default void onSuccess(List<Object> entries) {
        }

        void onFailure(String error);
    }

    /** Uploads one file and answers its URL. */
    public void upload(String filePath, UploadCallback callback) {
        new Thread(() -> {
            try {
                String url = uploadFile(filePath);
                mainHandler.post(() -> callback.onSuccess(url));
            } catch (IOException e) {
                mainHandler.post(() -> callback.onFailure(e.getMessage()));
            }
        }).start();
    }

    /** Uploads each PicEntry's path in order, fills in its httpPath and answers the same list. */
    public void upload(List<Object> picEntries, UploadCallback callback) {
        new Thread(() -> {
            try {
                // Files go up one after another. The first failure ends the loop and reports
                // onFailure, while entries uploaded before it keep their new httpPath.
                for (Object o : picEntries) {
                    PicEntry entry = (PicEntry) o;
                    entry.httpPath = uploadFile(entry.path);
                }
                mainHandler.post(() -> callback.onSuccess(picEntries));
            } catch (IOException e) {
                mainHandler.post(() -> callback.onFailure(e.getMessage()));
            }
        }).start();
    }

    private String uploadFile(String filePath) throws IOException {
        if (filePath == null) throw new IOException("no file");
        File file = new File(filePath);
        if (!file.isFile()) throw new IOException("no file: " + filePath);
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        // Trailing slashes are removed so that the path joins with exactly one slash, even when
        // the base URL ends in "/" or "//".
        String base = EasyHttp.getBaseUrl();
        while (base.endsWith("/")) base = base.substring(0, base.length() - 1);
        Request request = new Request.Builder().url(base + "/upload").post(body).build();
        try (Response response = EasyHttp.getOkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) throw new IOException("upload failed: " + response.code());
            try {
                JsonObject json = JsonParser.parseString(response.body().string()).getAsJsonObject();
                // The URL is taken from a top-level url field, or else from data.url, as in
                // {"data":{"url":"..."}}. A reply with neither becomes a failure.
                JsonElement url = json.has("url") ? json.get("url") : json.has("data") ? json.getAsJsonObject("data").get("url") : null;
                if (url == null || url.isJsonNull()) throw new IOException("upload answered no url");
                return url.getAsString();
            } catch (RuntimeException e) {
                throw new IOException("upload answered an unreadable body", e);
            }
        }
    }
}
