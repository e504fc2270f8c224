package app.adapter.listener;

/**
 * Up fetch listener.
 *
 */
public interface OnUpFetchListener {
    /**
     * Called when items should be fetched at the top.
     */
    void onUpFetch();
}
