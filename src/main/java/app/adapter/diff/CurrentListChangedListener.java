package app.adapter.diff;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Listener for changes of the current list.
 *
 * @param <T> item type
 */
public interface CurrentListChangedListener<T> {

    /**
     * Called when the current List is updated.
     *
     * @param previousList The previous list.
     * @param currentList  The new current list.
     */
    void onCurrentListChanged(@NonNull List<T> previousList, @NonNull List<T> currentList);
}
