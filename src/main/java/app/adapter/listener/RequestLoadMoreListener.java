package app.adapter.listener;

/**
 * Load more listener.
 *
 */
public interface RequestLoadMoreListener {
    /**
     * Called when more data should be loaded.
     */
    void onLoadMoreRequested();
}
