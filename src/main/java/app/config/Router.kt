/*
 * Collects the app's navigation entry points in one object. Most of them build an ARouter path
 * with string, int, boolean or parcelable extras and call navigation(). Some pass an activity and
 * a request code, so the result comes back to that activity. A few start an Activity with an
 * Intent, load a fragment, show dialogs or call other code directly. Callers mostly pass values
 * that are already prepared; openPublish is the one that turns an object into JSON itself.
 */
package app.config

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.bridato.banavideo.common.AvatarPreviewActivity
import com.bridato.banavideo.R
import com.bridato.banavideo.common.PicturePreviewActivity
import com.bridato.banavideo.dialog.BottomShareDialog
import com.bridato.banavideo.dialog.ReportDialog
import com.bridato.banavideo.ui.draft.DraftBean
import com.bridato.banavideo.ui.task.DandanVideoListFragment
import com.luck.picture.lib.entity.LocalMedia
import com.dorbero.base.mei.base.BaseActivity
import com.dorbero.base.mei.utils.ParseJsonUtils
import app.common.base.lib.util.ClickUtils
import com.alexvasilkov.gestures.animation.ViewPosition

/**
 * Every route first calls ClickUtils.isFastClick() and returns without navigating when it is true, so that check
 * must stay ahead of any extras or intent work.
 */
object Router {

    /**
     * draftBeanString is passed through unchanged as "draftStr", so the caller must serialize the
     * draft first, unlike openPublish, which serializes a DraftBean itself.
     */
    fun openEditDetail(mediaList: ArrayList<LocalMedia>, draftBeanString: String) {
        if (ClickUtils.isFastClick()) {
            return
        }
        // The media list goes as a parcelable array list next to the draft string, both to
        // /edit/detail.
        ARouter.getInstance().build("/edit/detail")
            .withParcelableArrayList("media_list", mediaList)
            .withString("draftStr", draftBeanString)
            .navigation()
    }

    /**
     * Sends url and title as extras to /comm/web; openWebLink below builds the same request.
     */
    fun openWeb(url: String, title: String) {
        if (ClickUtils.isFastClick()) {
            return
        }
        ARouter.getInstance().build("/comm/web").withString("url", url)
            .withString("title", title).navigation()
    }

    fun openWebLink(url: String, title: String) {
        if (ClickUtils.isFastClick()) {
            return
        }
        ARouter.getInstance().build("/comm/web").withString("url", url)
            .withString("title", title).navigation()
    }

    /**
     * 关注列表
     */
    fun openFollowers(userId: String) {
        if (ClickUtils.isFastClick()) {
            return
        }
        // Shares /user/fan_list with openFans; the type extra picks the list, 0 here and 1 there,
        // so both values must match what the receiving screen expects.
        ARouter.getInstance()
            .build("/user/fan_list")
            .withString("userId", userId)
            .withInt("type", 0)
            .navigation()
    }

    /**
     * 粉丝列表
     */
    fun openFans(userId: String) {
        if (ClickUtils.isFastClick()) {
            return
        }
        ARouter.getInstance()
            .build("/user/fan_list")
            .withString("userId", userId).withInt("type", 1)
            .navigation()
    }

    /**
     * 用户详情
     */
    fun openUserHome(userId: String) {
        if (ClickUtils.isFastClick()) {
            return
        }
        ARouter.getInstance().build("/user/home").withString("userId", userId).navigation()
    }

    /**
     * 登录
     */
    fun openLogin() {
        if (ClickUtils.isFastClick()) {
            return
        }
        // The id extra is the same fixed string on every login request.
        ARouter.getInstance().build("/ws/login")
            .withString("id", "123")
            .navigation()
    }

    /**
     * 编辑信息
     */
    fun openEditInfo() {
        if (ClickUtils.isFastClick()) {
            return
        }
        ARouter.getInstance().build("/mine/edit_info").navigation()
    }

    /**
     * 我的收益
     */
    fun openIncome() {
        if (ClickUtils.isFastClick()) {
            return
        }
        ARouter.getInstance().build("/my/income").navigation()
    }

    /**
     * 密码登录
     */
    fun openPasswordLogin() {
        if (ClickUtils.isFastClick()) {
            return
        }
        ARouter.getInstance().build("/password/login").navigation()
    }

    /**
     * 金币任务
     */
    fun openGoldTask() {
        if (ClickUtils.isFastClick()) {
            return
        }
        ARouter.getInstance().build("/gold/task").navigation()
    }

    /**
     * 任务中心
     */
    fun openTaskCenter() {
        if (ClickUtils.isFastClick()) {
            return
        }
        ARouter.getInstance().build("/task/center").navigation()
    }

    /**
     * 勋章列表
     */
    fun openMedalList() {
        if (ClickUtils.isFastClick()) {
            return
        }
        ARouter.getInstance().build("/task/medallist").navigation()
    }

    /**
     * 关于我们
     */
    fun openAbout() {
        if (ClickUtils.isFastClick()) {
            return
        }
        ARouter.getInstance().build("/user/about").navigation()
    }

    /**
     * 草稿箱
     */
    fun openDrafts() {
        if (ClickUtils.isFastClick()) {
            return
        }
        ARouter.getInstance().build("/user/draft").navigation()
    }

    /**
     * 意见反馈
     */
    fun openFeedback() {
        if (ClickUtils.isFastClick()) {
            return
        }
        ARouter.getInstance().build("/user/feedback").navigation()
    }

    /**
     * 邀请
     */
    fun openInvitation() {
        if (ClickUtils.isFastClick()) {
            return
        }
        ARouter.getInstance().build("/user/invitation").navigation()
    }

    /**
     * 系统设置
     */
    fun openSettings() {
        if (ClickUtils.isFastClick()) {
            return
        }
        ARouter.getInstance().build("/user/setting").navigation()
    }

    /**
     * 提现列表
     */
    fun openWithdrawList() {
        if (ClickUtils.isFastClick()) {
            return
        }
        ARouter.getInstance().build("/withdraw/list").navigation()
    }

    /**
     * 邀请码输入
     */
    fun openInviteInput() {
        if (ClickUtils.isFastClick()) {
            return
        }
        ARouter.getInstance().build("/user/input_invite").navigation()
    }

    /**
     * 发布
     */
    fun openVideoPublish(videoPath: String) {
        if (ClickUtils.isFastClick()) {
            return
        }
        // videoPath is forwarded as given, with no check on it here.
        ARouter.getInstance().build("/publish/video_publish")
            .withString("videoPath", videoPath).navigation()
    }

    /**
     * 预览
     */
    fun openPicturePreview(activity: Activity, index: Int, data: List<String>, transitionView: View) {
        // openPicturePreviewWithTag guards against fast clicks; a second check here would always
        // see the first one as a fast click.
        openPicturePreviewWithTag(activity, index, data, "", transitionView)
    }

    /**
     * 描述修改
     */
    fun openDescEdit(activity: Activity, desc: String) {
        if (ClickUtils.isFastClick()) {
            return
        }
        // Started for result with request code 113, so the calling activity gets the edited text
        // in onActivityResult under that code; each result route here uses its own code, from 111
        // to 114.
        ARouter.getInstance().build("/user/desc_edit").withString("desc", desc)
            .navigation(activity, 113)
    }

    /**
     * 昵称修改
     */
    fun openNicknameEdit(activity: Activity, name: String) {
        if (ClickUtils.isFastClick()) {
            return
        }
        // Request code 112 keeps this result apart from the description edit's 113.
        ARouter.getInstance().build("/user/nickname").withString("name", name)
            .navigation(activity, 112)
    }

    fun openCarveUp() {
        if (ClickUtils.isFastClick()) {
            return
        }
        ARouter.getInstance().build("/h5/carve_up").navigation()
    }

    /**
     * 活动：瓜分金豆页
     */
    fun openActivityPage() {
        // Delegates to openCarveUp, which runs the fast-click check, so no check is repeated here.
        openCarveUp()
    }

    /**
     * 大转盘
     */
    fun openTurnTable() {
        if (ClickUtils.isFastClick()) {
            return
        }
        ARouter.getInstance().build("/h5/turn_table").navigation()
    }

    fun openPicturePreviewWithTag(
        activity: Activity,
        index: Int,
        data: List<String>,
        tag: String,
        transitionView: View
    ) {
        if (ClickUtils.isFastClick()) {
            return
        }
        // Uses a plain Intent, not ARouter, because the packed view position and the transition
        // override below both work on the activity.
        val intent = Intent(activity, PicturePreviewActivity::class.java)
        // Captures transitionView's on-screen bounds; pack() turns them into a String extra that
        // the preview can unpack to animate from that view.
        val holder = ViewPosition.from(transitionView)
        // Copying into an ArrayList gives putExtra a Serializable list type, which an arbitrary
        // List may not be; the caller's list is left untouched.
        val images: ArrayList<String> = ArrayList()
        images.addAll(data)
        intent.putExtra("index", index)
        intent.putExtra("data", images)
        intent.putExtra("position", holder.pack())
        if (transitionView.tag != null) {
            intent.putExtra("tag", tag)
        }
        activity.startActivity(intent)
        // Passing 0 for both animations turns off the default activity transition, leaving the
        // animation driven by the packed position.
        activity.overridePendingTransition(0, 0)
    }

    /**
     * 全局搜索
     */
    fun openSearch() {
        if (ClickUtils.isFastClick()) {
            return
        }
        ARouter.getInstance().build("/global/search").navigation()
    }

    /**
     * 消息列表
     */
    fun openMessageList(type: String) {
        if (ClickUtils.isFastClick()) {
            return
        }
        ARouter.getInstance().build("/message/list").withString("type", type)
            .navigation()
    }

    /**
     * 搜索结果
     */
    fun openSearchResult(keyword: String) {
        if (ClickUtils.isFastClick()) {
            return
        }
        ARouter.getInstance().build("/global/search_result")
            .withString("keyword", keyword).navigation()
    }

    /**
     * 金币明细
     */
    fun openGoldDetailList() {
        if (ClickUtils.isFastClick()) {
            return
        }
        ARouter.getInstance().build("/withdraw/gold_detail_list").navigation()
    }

    fun openAvatarPreview(activity: Activity, avatarUrl: String, view: View) {
        if (ClickUtils.isFastClick()) {
            return
        }
        // Hands the ViewPosition object straight to AvatarPreviewActivity.startPreview instead of
        // packing it into an extra here.
        AvatarPreviewActivity.startPreview(activity, avatarUrl, ViewPosition.from(view))
    }

    fun openTagSearch(activity: Activity) {
        if (ClickUtils.isFastClick()) {
            return
        }
        // Request code 111 sends the chosen tag back to this activity's onActivityResult.
        ARouter.getInstance().build("/tag/search").navigation(activity, 111)
    }

    fun openPublish(draftBean: DraftBean) {
        if (ClickUtils.isFastClick()) {
            return
        }
        // Serializes the whole DraftBean to JSON with ParseJsonUtils; the receiving screen gets it
        // as the "draft" string extra.
        ARouter.getInstance().build("/publish/publish")
            .withString("draft", ParseJsonUtils.toJson(draftBean)).navigation()
    }

    fun openTopicSearch(activity: Activity, theme: String) {
        if (ClickUtils.isFastClick()) {
            return
        }
        // isSelect is true when theme is null or empty; for example, theme "" sends true and theme
        // "music" sends false. The result returns under request code 114.
        ARouter.getInstance().build("/topic/search").withBoolean(
            "isSelect",
            TextUtils.isEmpty(theme)
        ).navigation(activity, 114)
    }

    fun openArticleDetail(articleId: String, userId: String) {
        if (ClickUtils.isFastClick()) {
            return
        }
        ARouter.getInstance().build("/article/detail").withString("id", articleId)
            .withString("userId", userId).navigation()
    }

    fun openArticleDetailFromJson(json: String) {
        if (ClickUtils.isFastClick()) {
            return
        }
        // Same route as openArticleDetail, but it sends the article as a json extra instead of id
        // and userId.
        ARouter.getInstance().build("/article/detail").withString("json", json)
            .navigation()
    }

    fun openArticleComment(articleId: String, articleUserId: String, isOpen: Boolean) {
        if (ClickUtils.isFastClick()) {
            return
        }
        // isOpen is passed under the isOpenSoftKeyBoard key, next to the article id and its
        // author's id.
        ARouter.getInstance().build("/article/comment").withString("id", articleId)
            .withString("articleUserId", articleUserId)
            .withBoolean("isOpenSoftKeyBoard", isOpen).navigation()
    }

    fun openDandanVideoList(activity: Activity, videoJson: String, id: String, position: Int) {
        if (ClickUtils.isFastClick()) {
            return
        }
        // Only a BaseActivity can host the fragment through loadRootFragment; any other activity
        // gets nothing, and no error is raised.
        if (activity is BaseActivity) {
            // newInstance takes videoJson, id and position in that order, and the new fragment
            // becomes the activity's root fragment.
            activity.loadRootFragment(
                DandanVideoListFragment.newInstance(
                    videoJson,
                    id,
                    position
                )
            )
        }
    }

    fun openWithContext(context: Context) {
        if (ClickUtils.isFastClick()) {
            return
        }
        g.f.o.j.b.b.a(context)
    }

    /**
     * 看小说
     */
    fun openNovel(context: Context) {
        if (ClickUtils.isFastClick()) {
            return
        }
        // Opens the novel SDK's main screen directly with the given context, not through ARouter.
        com.bytedance.novel.NovelSDK.openNovelMain(context)
    }

    /**
     * 账号绑定
     */
    fun openAccountBind() {
        if (ClickUtils.isFastClick()) {
            return
        }
        ARouter.getInstance().build("/user/account_bind").navigation()
    }

    /**
     * 分享: over the screen last resumed, with the launcher icon as the picture
     */
    fun openShare() {
        if (ClickUtils.isFastClick()) {
            return
        }
        // BaseActivity.top gives the screen resumed last; when it holds nothing, the share quietly
        // does nothing.
        val activity = BaseActivity.top.get() ?: return
        val manager = activity.supportFragmentManager
        BottomShareDialog("android.resource://" + activity.packageName + "/" + R.mipmap.ic_launcher) {
            ReportDialog().show(manager, "dialog_ReportDialog")
        }.show(manager, "dialog_BottomShareDialog")
    }

    /**
     * 注册
     */
    fun openRegister(formType: Int) {
        if (ClickUtils.isFastClick()) {
            return
        }
        // formType is forwarded unchanged as an int extra for the register screen.
        ARouter.getInstance().build("/user/register").withInt("formType", formType)
            .navigation()
    }
}
