/*
 * Binds the publish screen. The two-argument constructor looks up each view under a root, stores
 * it in the activity's public fields and, for the clickable ones, also keeps the view in a field
 * of this class. unbind later uses those fields to detach the listeners. unbind reverses the
 * constructor: it nulls the target, every activity field it set and the five listeners, and it
 * throws if it is called a second time. The one-argument constructor binds against the window's
 * decor view, so the layout must already be in the window when it runs.
 */
package com.bridato.banavideo.ui.publish;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridato.banavideo.R;
import com.dorbero.base.mei.widget.radius.RadiusTextView;

/**
 * Binds the publish screen's views into the activity's fields and sends five of them to the
 * activity's onClick. Each view must exist in the layout with the stated type, or ButterKnife
 * throws while binding.
 */
public class PublishVideoActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields were filled; it becomes null in unbind, which is how a second unbind
     * is detected.
     */
    public PublishVideoActivity target;
    /**
     * Each of these five fields holds one clickable view so unbind can remove its listener. The
     * constructor assigns them as follows: ...0830 the publish button, ...0825 preview, ...05da
     * the position layout, ...082c the protocol text and ...05ea the cover picker.
     */
    public View view7f090830;
    public View view7f090825;
    public View view7f0905da;
    public View view7f09082c;
    public View view7f0905ea;

    /**
     * Binds with the decor view as root, so lookups reach any view in the activity's window.
     */
    @UiThread
    public PublishVideoActivity_ViewBinding(PublishVideoActivity publishVideoActivity) {
        this(publishVideoActivity, publishVideoActivity.getWindow().getDecorView());
    }

    @UiThread
    public PublishVideoActivity_ViewBinding(final PublishVideoActivity publishVideoActivity, View view) {
        // Set first, because unbind uses target both to reach the fields and as its bound flag.
        this.target = publishVideoActivity;
        publishVideoActivity.ivBack = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        publishVideoActivity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        publishVideoActivity.tvRightNext = Utils.findRequiredViewAsType(view, R.id.tvRightNext, "field 'tvRightNext'", RadiusTextView.class);
        publishVideoActivity.tvSaveDraft = Utils.findRequiredViewAsType(view, R.id.tvSaveDraft, "field 'tvSaveDraft'", RadiusTextView.class);
        publishVideoActivity.flToolBar = Utils.findRequiredViewAsType(view, R.id.flToolBar, "field 'flToolBar'", RelativeLayout.class);
        publishVideoActivity.publishCoverBlur = Utils.findRequiredViewAsType(view, R.id.publish_cover_blur, "field 'publishCoverBlur'", ImageView.class);
        publishVideoActivity.publishCoverImage = Utils.findRequiredViewAsType(view, R.id.publish_cover_image, "field 'publishCoverImage'", ImageView.class);
        // Uses findRequiredView then castView instead of findRequiredViewAsType, because the
        // untyped view is also kept for the listener; castView throws if the view is not a
        // LinearLayout.
        View coverSelectView = Utils.findRequiredView(view, R.id.publish_cover_select, "field 'publishCoverSelect' and method 'onClick'");
        publishVideoActivity.publishCoverSelect = Utils.castView(coverSelectView, R.id.publish_cover_select, "field 'publishCoverSelect'", LinearLayout.class);
        this.view7f0905ea = coverSelectView;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
        // thread, so a quick double tap reaches onClick once.
        coverSelectView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                publishVideoActivity.onClick(view2);
            }
        });
        publishVideoActivity.thumbLayout = Utils.findRequiredViewAsType(view, R.id.thumb_layout, "field 'thumbLayout'", FrameLayout.class);
        publishVideoActivity.publishDesc = Utils.findRequiredViewAsType(view, R.id.publish_desc, "field 'publishDesc'", EditText.class);
        // Stored as a plain View, so no type check is made for this one.
        publishVideoActivity.lineView = Utils.findRequiredView(view, R.id.line_view, "field 'lineView'");
        View positionView = Utils.findRequiredView(view, R.id.position_layout, "field 'positionLayout' and method 'onClick'");
        publishVideoActivity.positionLayout = Utils.castView(positionView, R.id.position_layout, "field 'positionLayout'", LinearLayout.class);
        this.view7f0905da = positionView;
        positionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                // All five click targets call the same onClick, which has to tell them apart by
                // view id.
                publishVideoActivity.onClick(view2);
            }
        });
        // The message names both the field and onClick, so a missing tv_protocol shows up in the
        // exception text for either use.
        View protocolView = Utils.findRequiredView(view, R.id.tv_protocol, "field 'tvProtocol' and method 'onClick'");
        publishVideoActivity.tvProtocol = Utils.castView(protocolView, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
        this.view7f09082c = protocolView;
        protocolView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                publishVideoActivity.onClick(view2);
            }
        });
        publishVideoActivity.protocolLayout = Utils.findRequiredViewAsType(view, R.id.protocol_layout, "field 'protocolLayout'", LinearLayout.class);
        publishVideoActivity.centerSpace = Utils.findRequiredViewAsType(view, R.id.centerSpace, "field 'centerSpace'", Space.class);
        View previewView = Utils.findRequiredView(view, R.id.tv_preview, "field 'tvPreview' and method 'onClick'");
        publishVideoActivity.tvPreview = Utils.castView(previewView, R.id.tv_preview, "field 'tvPreview'", RadiusTextView.class);
        this.view7f090825 = previewView;
        previewView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                publishVideoActivity.onClick(view2);
            }
        });
        View publishView = Utils.findRequiredView(view, R.id.tv_publish_video, "field 'tvPublishVideo' and method 'onClick'");
        publishVideoActivity.tvPublishVideo = Utils.castView(publishView, R.id.tv_publish_video, "field 'tvPublishVideo'", RadiusTextView.class);
        this.view7f090830 = publishView;
        publishView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                publishVideoActivity.onClick(view2);
            }
        });
        publishVideoActivity.tvProgress = Utils.findRequiredViewAsType(view, R.id.tv_progress, "field 'tvProgress'", TextView.class);
        // The root layout is bound like any child; it must carry the activity_publish id and be a
        // RelativeLayout.
        publishVideoActivity.activityPublish = Utils.findRequiredViewAsType(view, R.id.activity_publish, "field 'activityPublish'", RelativeLayout.class);
        publishVideoActivity.tvLocation = Utils.findRequiredViewAsType(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        PublishVideoActivity publishVideoActivity = this.target;
        if (publishVideoActivity != null) {
            this.target = null;
            publishVideoActivity.ivBack = null;
            publishVideoActivity.tvTitle = null;
            publishVideoActivity.tvRightNext = null;
            publishVideoActivity.tvSaveDraft = null;
            publishVideoActivity.flToolBar = null;
            publishVideoActivity.publishCoverBlur = null;
            publishVideoActivity.publishCoverImage = null;
            publishVideoActivity.publishCoverSelect = null;
            publishVideoActivity.thumbLayout = null;
            publishVideoActivity.publishDesc = null;
            publishVideoActivity.lineView = null;
            publishVideoActivity.positionLayout = null;
            publishVideoActivity.tvProtocol = null;
            publishVideoActivity.protocolLayout = null;
            publishVideoActivity.centerSpace = null;
            publishVideoActivity.tvPreview = null;
            publishVideoActivity.tvPublishVideo = null;
            publishVideoActivity.tvProgress = null;
            publishVideoActivity.activityPublish = null;
            publishVideoActivity.tvLocation = null;
            // Removing each listener drops the view's reference to the anonymous class, which
            // holds the activity. These five views are always non-null here, because a constructor
            // that failed to find one would have thrown instead.
            this.view7f0905da.setOnClickListener(null);
            this.view7f0905da = null;
            this.view7f09082c.setOnClickListener(null);
            this.view7f09082c = null;
            this.view7f090825.setOnClickListener(null);
            this.view7f090825 = null;
            this.view7f090830.setOnClickListener(null);
            this.view7f090830 = null;
            this.view7f0905ea.setOnClickListener(null);
            this.view7f0905ea = null;
            return;
        }
        // Reached only when target is already null, that is, on a second unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
