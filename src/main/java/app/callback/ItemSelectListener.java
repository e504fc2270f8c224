package app.callback;

import android.view.View;

import java.util.List;

/**
 * Click on one item of a list (a banner page): its position, the list and the clicked view.
 */
public interface ItemSelectListener {
    void onItemSelected(int position, List<String> data, View view);
}
