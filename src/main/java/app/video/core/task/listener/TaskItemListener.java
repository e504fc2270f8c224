package app.video.core.task.listener;

import com.bridato.banavideo.ui.adapter.TaskCenterAdapter;
import com.bridato.banavideo.ui.withdraw.TaskCenterListFragment;

/**
 * Task-center row listener bound to the list it was created for.
 */
public final class TaskItemListener implements TaskCenterAdapter.OnTaskActionListener {
    private final TaskCenterListFragment fragment;

    public TaskItemListener(TaskCenterListFragment fragment) {
        this.fragment = fragment;
    }
}
