/*
 * Connects EditInfoActivity's fourteen @BindView fields to views in its layout, and sends clicks
 * on seven of them to the activity's single onClick. The constructor looks up each view by id,
 * casts it, and assigns it to the activity. For the clickable ones it also keeps the view and
 * installs a listener that forwards to onClick. unbind undoes all of this once: it nulls the
 * activity's fields, removes the listeners and drops the kept views. A second call throws instead
 * of running again.
 */
package com.bridato.banavideo.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.bridato.banavideo.R;
import com.dorbero.base.mei.widget.radius.RadiusTextView;

import butterknife.internal.Utils;

public class EditInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled in unbind; a null value marks the binding as already
     * cleared.
     */
    public EditInfoActivity target;

    /**
     * The clickable views are kept here only so unbind can detach their listeners after the
     * activity's fields are nulled.
     */
    public View ivAvatarView;

    public View tvReplaceAvatarView;

    public View layout0View;

    public View layout1View;

    public View layout2View;

    public View layout3View;

    public View layout4View;

    @UiThread
    public EditInfoActivity_ViewBinding(EditInfoActivity target, View source) {
        this.target = target;

        // Back and title are bound without listeners. The back button is not in the activity's
        // @OnClick set.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view;
        // The same found view is assigned to the field and given the click listener. That is why
        // this lookup and cast are two steps instead of one findRequiredViewAsType.
        view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onClick'");
        target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        ivAvatarView = view;
        // DebouncingOnClickListener drops rapid repeat taps, so one tap opens only one picker or
        // screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_replace_avatar, "field 'tvReplaceAvatar' and method 'onClick'");
        target.tvReplaceAvatar = Utils.castView(view, R.id.tv_replace_avatar, "field 'tvReplaceAvatar'", RadiusTextView.class);
        tvReplaceAvatarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // Layouts 0 to 4 are the nickname, intro, sex, birthday and city rows. Each forwards to
        // the same onClick, which switches on the view id.
        view = Utils.findRequiredView(source, R.id.layout_0, "field 'layout0' and method 'onClick'");
        target.layout0 = Utils.castView(view, R.id.layout_0, "field 'layout0'", LinearLayout.class);
        layout0View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_1, "field 'layout1' and method 'onClick'");
        target.layout1 = Utils.castView(view, R.id.layout_1, "field 'layout1'", LinearLayout.class);
        layout1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_2, "field 'layout2' and method 'onClick'");
        target.layout2 = Utils.castView(view, R.id.layout_2, "field 'layout2'", LinearLayout.class);
        layout2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_3, "field 'layout3' and method 'onClick'");
        target.layout3 = Utils.castView(view, R.id.layout_3, "field 'layout3'", LinearLayout.class);
        layout3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_4, "field 'layout4' and method 'onClick'");
        target.layout4 = Utils.castView(view, R.id.layout_4, "field 'layout4'", LinearLayout.class);
        layout4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EditInfoActivity target = this.target;
        // Clearing target before the rest means any later call fails here instead of touching
        // views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All fourteen bound fields are nulled so the activity no longer holds views after
        // unbinding.
        target.ivBack = null;
        target.tvTitle = null;
        target.ivAvatar = null;
        target.tvReplaceAvatar = null;
        target.tvName = null;
        target.layout0 = null;
        target.tvIntro = null;
        target.layout1 = null;
        target.tvSex = null;
        target.layout2 = null;
        target.tvBirthday = null;
        target.layout3 = null;
        target.tvCity = null;
        target.layout4 = null;

        // Listeners are removed from the kept views, since each listener's doClick calls back into
        // the activity.
        ivAvatarView.setOnClickListener(null);
        ivAvatarView = null;
        tvReplaceAvatarView.setOnClickListener(null);
        tvReplaceAvatarView = null;
        layout0View.setOnClickListener(null);
        layout0View = null;
        layout1View.setOnClickListener(null);
        layout1View = null;
        layout2View.setOnClickListener(null);
        layout2View = null;
        layout3View.setOnClickListener(null);
        layout3View = null;
        layout4View.setOnClickListener(null);
        layout4View = null;
    }
}
