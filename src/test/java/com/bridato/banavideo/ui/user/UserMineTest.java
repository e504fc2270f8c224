/*
 * Robolectric tests for other users' pages, follow and fan lists, the mine tab, account pages and
 * profile editing, all run against TestServer, which is started once per class. Before each test a
 * user with a random 11-digit number is logged in, and its server record is kept in me. Tests
 * write fields on me or on other Store users before opening a screen, then read the same records
 * after acting, to check what the app sent. Navigation moves step by step: tap advances the shadow
 * clock and clicks, follow consumes the next started intent and builds that activity, and fragment
 * looks up the screen's parts. Results between activities are handed over by hand with
 * receiveResult.
 */
package com.bridato.banavideo.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.graphics.Bitmap;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bridato.banavideo.MainActivity;
import com.bridato.banavideo.R;
import com.bridato.banavideo.TestGallery;
import com.bridato.banavideo.TestServer;
import com.bridato.banavideo.common.AvatarPreviewActivity;
import com.bridato.banavideo.ui.home.IncomeActivity;
import com.bridato.banavideo.ui.home.MineFragment;
import com.bridato.banavideo.ui.mine.EditInfoActivity;
import com.bridato.banavideo.ui.mine.MineActivity;
import com.bridato.banavideo.ui.mine.MineDynamicFragment;
import com.bridato.banavideo.ui.mine.MineLikeFragment;
import com.bridato.banavideo.ui.mine.MoneyActivity;
import com.bridato.banavideo.ui.mine.information.NickNameActivity;
import com.bridato.banavideo.ui.crop.ImageCropActivity;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorbero.base.mei.entity.UserInfoEntity;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import appserver.Store;

/** User pages, follows and fans, the mine tab and profile editing, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class UserMineTest {

    /**
     * Server-side record of the logged-in user, replaced for each test; tests set it before
     * screens load and assert on it after saving.
     */
    private Store.User me;

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    @Before
    public void consentAndLogin() throws Exception {
        TestServer.consented();
        // The int ranges over 1000 to 9998, which gives accounts from 13800001000 to 13800009998,
        // so each test usually logs in a different user.
        me = TestServer.login("1380000" + (int) (1000 + Math.random() * 8999), "me");
    }

    static void tap(View v) {
        // Moves the shadow clock one second ahead, so taps made in quick succession are still a
        // second apart as the app sees time.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        v.performClick();
        // Runs the work the click posted to the main looper before the test checks its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fails unless the next started activity is exactly screen. It consumes that intent and builds
     * the activity with setup, so chained calls follow a navigation path one screen at a time.
     */
    static <T extends Activity> T follow(Class<T> screen) {
        TestServer.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Clicks the view showing this text inside the latest dialog. */
    static void tapText(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        // The search starts at the window's decor view, so it covers every view in the dialog.
        View v = find(d.getWindow().getDecorView(), text);
        assertNotNull(text, v);
        tap(v);
    }

    /**
     * Depth-first search for a TextView whose text equals text exactly. It returns the first match
     * in child order, or null when there is none.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /**
     * Searches only two levels, top-level fragments and their direct children; a fragment nested
     * deeper ends in the AssertionError.
     */
    static <F extends Fragment> F fragment(FragmentActivity a, Class<F> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            for (Fragment c : f.getChildFragmentManager().getFragments()) if (type.isInstance(c)) return type.cast(c);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private MainActivity mineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 4 is the tab that holds MineFragment in these tests; idling lets the tab switch
        // finish.
        main.selectTab(4);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void profileShowsServerUser() {
        // Seeded before the screen loads so the profile has to come from the server; a birthday in
        // 1996 is expected to read 96后.
        me.briefIntroduction = "hello there";
        me.birthday = "1996-05-01";
        MineFragment mine = fragment(mineTab(), MineFragment.class);
        TestServer.waitFor(() -> "hello there".contentEquals(mine.tvIntroduce.getText()));
        assertEquals("me", mine.tvName.getText().toString());
        assertTrue(mine.tvCode.getText().toString().contains(me.account));
        assertEquals("96后", mine.tvYears.getText().toString());
    }

    @Test
    public void otherUsersPageShowsPostsAndLikes() {
        Store.User other = TestServer.store().addUser("13900000001", "other");
        // The post belongs to other, while the liked article belongs to me but sits in other's
        // liked list, so each tab must show its own single item.
        Store.Article post = TestServer.store().addArticle(other.id, "PICTURE", "his post", "", List.of("http://x/a.png"));
        Store.Article liked = TestServer.store().addArticle(me.id, "PICTURE", "liked", "", List.of("http://x/b.png"));
        other.liked.add(liked.id);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        app.config.Router.INSTANCE.openUserHome(other.id);
        UserActivity page = follow(UserActivity.class);
        UserFragment user = fragment(page, UserFragment.class);
        TestServer.waitFor(() -> "other".contentEquals(user.tvName.getText()));
        MineDynamicFragment posts = fragment(page, MineDynamicFragment.class);
        TestServer.waitFor(() -> posts.adapter.getData().size() == 1);
        assertEquals(post.id, posts.adapter.getData().get(0).id);
        // The likes tab is created only after the pager moves to it, so the wait below first
        // checks that its adapter exists.
        user.viewpager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        MineLikeFragment likes = fragment(page, MineLikeFragment.class);
        TestServer.waitFor(() -> likes.adapter != null && likes.adapter.getData().size() == 1);
        assertEquals(liked.id, likes.adapter.getData().get(0).id);
    }

    @Test
    public void followThenUnfollowChangesServerFans() {
        Store.User other = TestServer.store().addUser("13900000002", "star");
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        app.config.Router.INSTANCE.openUserHome(other.id);
        UserFragment user = fragment(follow(UserActivity.class), UserFragment.class);
        // userInfo arrives from the server; waiting for it means the follow button reflects the
        // loaded state before it is checked and tapped.
        TestServer.waitFor(() -> user.userInfo != null);
        assertEquals(View.VISIBLE, user.ivFollow.getVisibility());
        tap(user.ivFollow);
        TestServer.waitFor(() -> user.userInfo.isFollow);
        assertTrue(me.following.contains(other.id));
        tap(user.ivFollow);
        TestServer.waitFor(() -> !user.userInfo.isFollow);
        assertFalse(me.following.contains(other.id));
    }

    @Test
    public void deletingMyPostRemovesItOnServer() {
        Store.Article post = TestServer.store().addArticle(me.id, "PICTURE", "mine", "", List.of("http://x/c.png"));
        MainActivity main = mineTab();
        MineDynamicFragment posts = fragment(main, MineDynamicFragment.class);
        TestServer.waitFor(() -> posts.adapter.getData().size() == 1);
        // Measuring and laying out at 1080 by 1920 makes the RecyclerView create view holders;
        // without it findViewHolderForAdapterPosition returns null.
        posts.recyclerView.measure(0, 0);
        posts.recyclerView.layout(0, 0, 1080, 1920);
        // A long press opens the confirm dialog, and tv_confirm inside it accepts the delete.
        posts.recyclerView.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        TestServer.waitFor(() -> posts.adapter.getData().isEmpty());
        assertFalse(TestServer.store().articles.containsKey(post.id));
    }

    @Test
    public void deleteAnsweredAfterTheListMovedRemovesThatPost() {
        TestServer.store().addArticle(me.id, "PICTURE", "older", "", List.of("http://x/d.png"));
        TestServer.store().addArticle(me.id, "PICTURE", "newer", "", List.of("http://x/e.png"));
        MineDynamicFragment posts = fragment(mineTab(), MineDynamicFragment.class);
        TestServer.waitFor(() -> posts.adapter.getData().size() == 2);
        String kept = posts.adapter.getData().get(0).id, deleted = posts.adapter.getData().get(1).id;
        // The id of the second row is paired with position 0, so the test passes only if the post
        // is removed by its id; kept must then be the one row left.
        posts.deleteArticle(deleted, 0);
        TestServer.waitFor(() -> posts.adapter.getData().size() == 1);
        assertEquals(kept, posts.adapter.getData().get(0).id);
    }

    @Test
    public void fansListRunsIntoRecommendedUsers() {
        Store.User fan = TestServer.store().addUser("13900000003", "fan");
        fan.following.add(me.id);
        MainActivity main = mineTab();
        // layout_center_2 opens FanListActivity showing the fans list.
        tap(main.findViewById(R.id.layout_center_2));
        FanListActivity list = follow(FanListActivity.class);
        FanListFragment fans = fragment(list, FanListFragment.class);
        // More than two rows: the real fan comes first, then a row of itemType 1, then rows of
        // itemType 2.
        TestServer.waitFor(() -> fans.adapter.getData().size() > 2);
        List<UserInfoEntity> rows = fans.adapter.getData();
        assertEquals(fan.id, rows.get(0).userId);
        assertEquals(1, rows.get(1).itemType);
        assertEquals(2, rows.get(2).itemType);
    }

    @Test
    public void followListUnfollowsFromRow() {
        Store.User star = TestServer.store().addUser("13900000004", "star");
        me.following.add(star.id);
        MainActivity main = mineTab();
        // layout_center_3 opens the same FanListActivity, here holding FollowListFragment.
        tap(main.findViewById(R.id.layout_center_3));
        FollowListFragment list = fragment(follow(FanListActivity.class), FollowListFragment.class);
        TestServer.waitFor(() -> list.adapter.getData().size() == 1);
        assertEquals(star.id, list.adapter.getData().get(0).userId);
        // The list's own RecyclerView is laid out by hand so that row 0 and its iv_btn_follow
        // button exist to be tapped.
        RecyclerView rv = list.getView().findViewById(R.id.recyclerView);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        tap(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_btn_follow));
        TestServer.waitFor(() -> !list.adapter.getData().get(0).isFollow);
        assertFalse(me.following.contains(star.id));
    }

    @Test
    public void copiesMyAccountId() {
        MineFragment mine = fragment(mineTab(), MineFragment.class);
        TestServer.waitFor(() -> mine.userInfo != null);
        // Tapping the code field puts my account, without the rest of the shown text, on the
        // clipboard.
        tap(mine.tvCode);
        ClipboardManager cb = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(me.account, cb.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void croppedAvatarIsWrittenAndUploaded() throws Exception {
        MainActivity main = mineTab();
        tap(main.findViewById(R.id.tv_mine_edit));
        EditInfoActivity edit = follow(EditInfoActivity.class);
        tap(edit.tvReplaceAvatar);
        // The fake gallery is filled before the selector starts, so choice 0 is the 40 by 40 PNG
        // written by picture.
        TestGallery.fill(picture("pick.png"));
        TestGallery.choose(follow(PictureSelectorActivity.class), 0);
        ImageCropActivity crop = follow(ImageCropActivity.class);
        TestServer.waitFor(() -> crop.sourceImage.getDrawable() != null);
        tap(crop.confirmButton);
        // The crop result carries the path of the written image, which must exist as a file.
        String path = shadowOf(crop).getResultIntent().getStringExtra("path");
        assertTrue(new File(path).isFile());
        // Robolectric does not deliver results between activities built separately, so the crop
        // result is handed to the edit screen by hand.
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent,
                shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        edit.onBackPressedSupport();
        // Leaving the edit screen saves the profile, which here uploads one file and sets
        // headerUrl to an http address.
        TestServer.waitFor(edit::isFinishing);
        assertTrue(me.headerUrl, me.headerUrl.startsWith("http://"));
        assertEquals(1, TestServer.store().files.size());
    }

    @Test
    public void editProfileSavesThroughSetUserInfo() {
        MainActivity main = mineTab();
        tap(main.findViewById(R.id.tv_mine_edit));
        EditInfoActivity edit = follow(EditInfoActivity.class);

        tap(edit.layout0);
        NickNameActivity nick = follow(NickNameActivity.class);
        ((EditText) nick.findViewById(R.id.et_name)).setText("");
        // The field was just emptied, so this tap must leave the screen open.
        tap(nick.tvRightNext);
        assertFalse("an empty nickname is refused", nick.isFinishing());
        ((EditText) nick.findViewById(R.id.et_name)).setText("newname");
        tap(nick.tvRightNext);
        assertTrue(nick.isFinishing());
        // The nickname comes back to the edit screen as an activity result; the bio is stored
        // directly by its own screen, as the check on me.briefIntroduction shows.
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent,
                shadowOf(nick).getResultCode(), shadowOf(nick).getResultIntent());

        tap(edit.layout1);
        Activity desc = follow(com.bridato.banavideo.ui.mine.information.DescEditActivity.class);
        ((EditText) desc.findViewById(R.id.et_desc)).setText("my bio");
        tap(desc.findViewById(R.id.tv_right_next));
        TestServer.waitFor(desc::isFinishing);
        assertEquals("my bio", me.briefIntroduction);
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent,
                shadowOf(desc).getResultCode(), shadowOf(desc).getResultIntent());

        tap(edit.layout2);
        // tv_woman is expected to be sent as WOMAN.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_woman));
        // The pickers opened by layout3 and layout4 are accepted with 确定 as they stand, and the
        // checks expect the first entry of provinceList. The wait lets that list load before
        // layout4's picker opens.
        tap(edit.layout3);
        tapText("确定");
        TestServer.waitFor(() -> !edit.provinceList.isEmpty());
        tap(edit.layout4);
        tapText("确定");

        // Going back sends the collected changes, and the checks read what the server stored.
        edit.onBackPressedSupport();
        TestServer.waitFor(edit::isFinishing);
        assertEquals("newname", me.nickName);
        assertEquals("WOMAN", me.sex);
        assertEquals(edit.tvBirthday.getText().toString(), me.birthday);
        assertEquals(edit.provinceList.get(0).getPickerViewText(), me.provinces);
        assertFalse(me.city.isEmpty());
    }

    static File picture(String name) throws Exception {
        // Writes a real, decodable 40 by 40 PNG to the app's files directory, so the gallery and
        // the cropper have an image to load.
        File png = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }

    @Test
    public void avatarOpensFullScreenAndTapLeaves() {
        me.headerUrl = "http://x/me.png";
        MineFragment mine = fragment(mineTab(), MineFragment.class);
        TestServer.waitFor(() -> mine.userInfo != null);
        tap(mine.ivAvatar);
        // the gesture view reads its display from the activity's context, a real one only when Robolectric makes it so
        System.setProperty("robolectric.createActivityContexts", "true");
        AvatarPreviewActivity preview;
        try {
            preview = follow(AvatarPreviewActivity.class);
        } finally {
            System.clearProperty("robolectric.createActivityContexts");
        }
        assertEquals("http://x/me.png", preview.getIntent().getStringExtra("url"));
        // One second lets the preview load and show; after the tap, two seconds let its exit
        // finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, preview.avatarView.getVisibility());
        tap(preview.avatarView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(preview.isFinishing());
    }

    @Test
    public void walletOpensIncomePage() {
        tap(mineTab().findViewById(R.id.iv_wallet));
        follow(IncomeActivity.class);
    }

    @Test
    public void accountPageShowsMaskedPhoneAndBoundWechat() {
        me.wxOpenId = "open-9";
        me.wxNickname = "微信名";
        MineFragment mine = fragment(mineTab(), MineFragment.class);
        TestServer.waitFor(() -> mine.userInfo != null);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        app.config.Router.INSTANCE.openAccountBind();
        AccountBindActivity account = follow(AccountBindActivity.class);
        // Masking keeps the first three digits, four stars, and the rest from index 7, so
        // 13800001234 reads 138****1234.
        assertEquals(me.mobile.substring(0, 3) + "****" + me.mobile.substring(7), account.tvBindPhone.getText().toString());
        // Bound items are disabled; Alipay stays enabled because the user has no Alipay binding.
        assertFalse(account.tvBindPhone.isEnabled());
        assertEquals("微信名", account.tvBindWx.getText().toString());
        assertFalse(account.tvBindWx.isEnabled());
        assertTrue("Alipay not bound yet", account.tvBindZfb.isEnabled());
    }

    @Test
    public void moneyPageByRoute() {
        ARouter.getInstance().build("/mine/money").navigation();
        MoneyActivity money = follow(MoneyActivity.class);
        assertEquals("零钱", money.tvTitle.getText().toString());
        tap(money.ivBack);
        assertTrue(money.isFinishing());
    }

    @Test
    public void avatarScreenUploadsThePickedPicture() throws Exception {
        // The file store keeps uploads from earlier tests in the class, so the count is compared
        // with its value before this test.
        int before = TestServer.store().files.size();
        ARouter.getInstance().build("/ws/mine").navigation();
        MineActivity screen = follow(MineActivity.class);
        tap(screen.findViewById(R.id.avatar_mine));
        TestGallery.fill(picture("avatar.png"));
        PictureSelectorActivity selector = follow(PictureSelectorActivity.class);
        TestGallery.choose(selector, 0);
        
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        // The selector is expected to be opened with request code 188, and its result is passed
        // back under that request.
        assertEquals(188, request.requestCode);
        shadowOf(screen).receiveResult(request.intent, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        TestServer.waitFor(() -> TestServer.store().files.size() == before + 1);
    }
}
