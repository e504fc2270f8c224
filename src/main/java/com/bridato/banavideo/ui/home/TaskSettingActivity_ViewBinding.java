/*
 * Binds TaskSettingActivity's back icon, title and switch from a source view by ID, requiring each
 * view to exist with the given type. unbind clears the three fields and the stored target. A
 * second unbind throws IllegalStateException.
 */
package com.bridato.banavideo.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridato.banavideo.R;
import com.dorbero.base.mei.widget.switchbutton.SwitchButton;

public class TaskSettingActivity_ViewBinding implements Unbinder {
    public TaskSettingActivity target;

    @UiThread
    public TaskSettingActivity_ViewBinding(TaskSettingActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.sbTask = Utils.findRequiredViewAsType(source, R.id.sb_task, "field 'sbTask'", SwitchButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a repeated call fails the null check above.
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.sbTask = null;
    }
}
