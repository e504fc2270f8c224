/*
 * Builds five bottom tabs whose fragments live in a view pager, one bar item per tab, with the
 * centre slot opening the media picker instead of selecting a page. On start it registers the
 * update download listener and runs the consent chain: privacy dialog (or refusal confirmation),
 * the one-time permissions notice, then the runtime permission request. Consent progress is kept
 * in SpUtils under two keys, so later starts skip the steps already done. Tab selection state is
 * held both in current and in each bar item's selected flag, and selectTab checks both.
 */
package com.bridato.banavideo;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProviders;

import com.bridato.banavideo.event.JumpUserDynamicEvent;
import com.bridato.banavideo.ui.home.HomeGraphicFragment;
import com.bridato.banavideo.ui.home.MessageFragment;
import com.bridato.banavideo.ui.home.MineFragment;
import com.bridato.banavideo.ui.home.PublishFragment;
import com.bridato.banavideo.ui.home.VideoHomeFragment;
import com.bridato.banavideo.ui.task.DiscoveryFragment;
import com.bridato.banavideo.viewmodel.ControllerViewModel;
import com.bridato.banavideo.widget.HomeViewpager;
import com.dorbero.base.mei.base.BaseActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tencent.bugly.beta.Beta;

import java.util.ArrayList;
import java.util.List;

import app.base.core.common.support.PictureEngine;
import app.config.Router;
import app.dialog.AgreementDialog;
import app.dialog.ConfirmDialog3;
import app.dialog.PermissionDialog;
import app.dialog.PrivacyDialog;
import app.dialog.PrivacyDialog2;
import app.helper.TaskStateManager;
import app.image.CoinUtils;
import app.tools.helper.SpUtils;
import app.update.UpdateDownloadListener;
import app.video.core.task.ReadingTimer;
import base.ui.widget.dialog.BaseDialog2;
import common.config.AdConfigManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The launcher: the privacy consent on first start, then the bottom tabs home, discover, publish,
 * message and mine.
 */
public class MainActivity extends BaseActivity {

    /** The privacy version the user agreed to, and whether the permissions notice was seen. */
    static final String KEY_PRIVACY_VERSION = "privacy_version";
    static final String KEY_PRIVACY_NOTICE = "privacy_notice";
    /**
     * Requested once, with request code 1, after the notice is closed; onRequestPermissionsResult
     * checks each entry.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Filled once in initView; an entry's index is both its pager page and the position of its
     * item in the bottom bar.
     */
    private final List<Tab> tabs = new ArrayList<>();
    private HomeViewpager vpMain;
    private ViewGroup bottomTab;
    /**
     * Starts at 0, the same as the pager, so selectTab also checks the item's selected flag to
     * tell the first call from a repeat tap.
     */
    private int current;
    /**
     * Kept in a field so noticeSeen can dismiss it from either callback.
     */
    private PrivacyDialog2 notice;

    @Override
    public int layoutResId() {
        return R.layout.activity_main;
    }

    /** It hears JumpUserDynamicEvent after publishing. */
    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void initView() {
        vpMain = findViewById(R.id.vp_main);
        bottomTab = findViewById(R.id.bottom_tab);
        tabs.add(new Tab("首页", R.mipmap.nav_bottom_home_normal, R.mipmap.nav_bottom_home_hl,
                MyApplication.isGraphicMode() ? HomeGraphicFragment.newInstance() : videoHome()));
        tabs.add(new Tab("发现", R.mipmap.nav_bottom_discover_normal, R.mipmap.nav_bottom_discover_hl, DiscoveryFragment.newInstance()));
        // A null title and zero icons mark the centre publish slot: addTabView gives it a button
        // instead of a selectable item, and selectTab leaves its icon alone, yet its
        // PublishFragment still takes pager page 2.
        tabs.add(new Tab(null, 0, 0, new PublishFragment()));
        tabs.add(new Tab("消息", R.mipmap.nav_bottom_message_normal, R.mipmap.nav_bottom_message_hl, MessageFragment.newInstance()));
        tabs.add(new Tab("我的", R.mipmap.nav_bottom_mine_normal, R.mipmap.nav_bottom_mine_hl, MineFragment.newInstance()));
        // Asks the pager to keep all five pages, and the adapter behaviour resumes only the page
        // on screen.
        vpMain.setOffscreenPageLimit(tabs.size());
        vpMain.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Hands out the fragment built once in the Tab, so the adapter never creates its
                // own instances.
                return tabs.get(position).fragment;
            }

            @Override
            public int getCount() {
                return tabs.size();
            }
        });
        for (int i = 0; i < tabs.size(); i++) {
            addTabView(i);
        }
        // Must run after addTabView has set every Tab's view, because selectTab reads each one.
        selectTab(0);
    }

    /** The video home, whose playing time the reading timer counts. */
    private VideoHomeFragment videoHome() {
        VideoHomeFragment home = VideoHomeFragment.newInstance();
        home.setPauseResumeListener(new ReadingTimer(this));
        return home;
    }

    /** The listener last handed to Beta; a relaunched MainActivity registers before the old one is destroyed. */
    private static UpdateDownloadListener updateListener;

    @Override
    public void initData() {
        updateListener = new UpdateDownloadListener(this);
        Beta.registerDownloadListener(updateListener);
        askPrivacyConsent();
    }

    @Override
    protected void onDestroy() {
        // Only this activity's own listener is taken off.
        if (updateListener != null && updateListener.activity == this) {
            // unregisterDownloadListener takes no argument, so the identity check above is what
            // keeps a newer activity's listener registered.
            Beta.unregisterDownloadListener();
            updateListener = null;
        }
        super.onDestroy();
    }

    private void addTabView(int position) {
        Tab tab = tabs.get(position);
        View item;
        // The publish slot gets its click on the inner iv_publish button only, so a tap there runs
        // openPublish and never selectTab(2).
        if (tab.title == null) {
            item = LayoutInflater.from(this).inflate(R.layout.item_main_publish, bottomTab, false);
            item.findViewById(R.id.iv_publish).setOnClickListener(v -> openPublish());
        } else {
            item = LayoutInflater.from(this).inflate(R.layout.item_main_tab, bottomTab, false);
            ((TextView) item.findViewById(R.id.tv_tab_title)).setText(tab.title);
            // position is captured per item, so each bar item selects its own page.
            item.setOnClickListener(v -> selectTab(position));
        }
        tab.view = item;
        bottomTab.addView(item);
    }

    /** Shows the tab; tapping the current tab again scrolls its list to the top and refreshes it. */
    public void selectTab(int position) {
        // All three must hold for a repeat tap on the shown, highlighted tab; on the first
        // selectTab(0) the view is not yet selected, so the full selection runs.
        if (position == current && vpMain.getCurrentItem() == position && tabs.get(position).view.isSelected()) {
            // Posts the tapped index through the activity-scoped ControllerViewModel, where
            // fragments sharing it can react; the pager and bar stay as they are.
            ViewModelProviders.of(this).get(ControllerViewModel.class).setProgressValue(position);
            return;
        }
        current = position;
        // false switches the page at once, without the scroll animation.
        vpMain.setCurrentItem(position, false);
        for (int i = 0; i < tabs.size(); i++) {
            Tab tab = tabs.get(i);
            boolean selected = i == position;
            // Only titled tabs swap icons; every item, the publish slot included, still gets its
            // selected state set.
            if (tab.title != null) {
                ((ImageView) tab.view.findViewById(R.id.iv_tab_icon)).setImageResource(selected ? tab.iconSelected : tab.iconNormal);
            }
            tab.view.setSelected(selected);
        }
    }

    /** The centre button: pick pictures, then edit them, as the home tab's publish button does; or one video to publish. */
    private void openPublish() {
        // A logged-out user is sent to login and the picker is not opened.
        if (!AdConfigManager.getInstance().isLogin()) {
            Router.INSTANCE.openLogin();
            return;
        }
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofAll())
                .loadImageEngine(PictureEngine.getInstance())
                .isEnableJumpEdit(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Only the first item's mime type decides: a video publishes just that one
                        // path, while any other non-null result, even an empty list, goes to the
                        // editor as a copy of the whole list.
                        if (result != null && !result.isEmpty() && PictureMimeType.eqVideo(result.get(0).getMimeType())) {
                            // From Android Q the selector's getAndroidQToPath is used, before that
                            // getPath.
                            Router.INSTANCE.openVideoPublish(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q ? result.get(0).getAndroidQToPath() : result.get(0).getPath());
                        } else if (result != null) {
                            Router.INSTANCE.openEditDetail(new ArrayList<>(result), "");
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /** After publishing, the mine tab shows the user's posts. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJumpUserDynamicEvent(JumpUserDynamicEvent event) {
        // The mine tab is the last entry, index 4.
        selectTab(tabs.size() - 1);
    }

    /**
     * First the privacy policy (again when its version rises), then once the permissions notice,
     * then the permissions themselves.
     */
    private void askPrivacyConsent() {
        // -1 means no version was ever stored, the first-run case; with privacyVersion 3, a stored
        // 3 skips every dialog, a stored 2 takes the middle branch.
        int agreed = SpUtils.getInt(this, KEY_PRIVACY_VERSION, -1);
        if (agreed >= MyApplication.privacyVersion) {
            onConsented();
        } else if (agreed >= 0) {
            // The new version is stored before the agreement dialog shows, and onConsented runs at
            // once without waiting for it, so this branch comes up once per version rise.
            SpUtils.put(this, KEY_PRIVACY_VERSION, MyApplication.privacyVersion);
            new AgreementDialog(this).show();
            onConsented();
        } else {
            // First run: only onAccept stores the version; a rejection leads to confirmRefusal,
            // which either restarts this method or finishes the activity.
            new PrivacyDialog(this).setListener(new PrivacyDialog.PrivacyListener() {
                @Override
                public void onAccept(BaseDialog2 dialog) {
                    dialog.dismiss();
                    SpUtils.put(MainActivity.this, KEY_PRIVACY_VERSION, MyApplication.privacyVersion);
                    onConsented();
                }

                @Override
                public void onReject(BaseDialog2 dialog) {
                    dialog.dismiss();
                    confirmRefusal();
                }
            }).show();
        }
    }

    private void confirmRefusal() {
        new ConfirmDialog3(this).setCallback(new ConfirmDialog3.ConfirmCallback() {
            @Override
            public void onBack(BaseDialog2 dialog) {
                dialog.dismiss();
                // Nothing was stored, so re-entering askPrivacyConsent shows the privacy dialog
                // again.
                askPrivacyConsent();
            }

            @Override
            public void onExit(BaseDialog2 dialog) {
                dialog.dismiss();
                // The activity closes without storing consent, so the next start asks again.
                finish();
            }
        }).show();
    }

    private void onConsented() {
        // The daily reset and the launch count run on each consented start, before the one-time
        // notice check.
        TaskStateManager.getInstance().resetCommDaily(this);
        TaskStateManager.getInstance().incrementLaunchCount(this);
        // Once the notice flag is set, this method neither shows the notice nor requests
        // permissions again.
        if (SpUtils.getBoolean(this, KEY_PRIVACY_NOTICE)) {
            return;
        }
        notice = new PrivacyDialog2(this, new PrivacyDialog2.PrivacyCallback() {
            @Override
            public void onAgree() {
                noticeSeen();
            }

            @Override
            public void onClose() {
                noticeSeen();
            }
        });
        notice.show();
    }

    /**
     * Agree and close both end here, so the flag is stored and the permissions are requested
     * either way.
     */
    private void noticeSeen() {
        notice.dismiss();
        SpUtils.put(this, KEY_PRIVACY_NOTICE, true);
        ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The first permission that is denied and no longer offers a rationale, the "don't ask
        // again" case, shows PermissionDialog once and stops; denials that can still be asked
        // again show nothing.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED && !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                new PermissionDialog(this).show();
                return;
            }
        }
    }

    /** A failed app update logs the user out and goes back to the first tab. */
    public static void handleLogoutFrom(MainActivity activity) {
        CoinUtils.logout(activity);
        activity.selectTab(0);
    }

    /**
     * One bottom tab; view is set by addTabView and read by selectTab.
     */
    private static final class Tab {
        final String title;
        final int iconNormal;
        final int iconSelected;
        final Fragment fragment;
        View view;

        Tab(String title, int iconNormal, int iconSelected, Fragment fragment) {
            this.title = title;
            this.iconNormal = iconNormal;
            this.iconSelected = iconSelected;
            this.fragment = fragment;
        }
    }
}
