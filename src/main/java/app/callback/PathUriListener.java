package app.callback;

/**
 * Receives the resolved upload URL of a local path; may be called from a worker thread.
 */
public interface PathUriListener {
    void onPathUri(String url);

    void onError();
}
