/*
 * Runs a login screen that sits in a bottom sheet, while a looping background animation plays
 * behind it. The sheet is hidden in initView, expanded in initData, and the activity finishes once
 * the sheet collapses. The Alipay and WeChat buttons both require the protocol checkbox, show a
 * loading dialog, exchange third-party credentials with ApiService, and hand the returned JSON to
 * deliverLoginResult. That method stores the user, posts LoginSuccessEvent and finishes. The
 * background loop is started in onResume and stopped in onPause, through animHandler messages and
 * an end listener on the third animator.
 */
package com.bridato.banavideo.ui.login

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bridato.banavideo.MyApplication
import com.bridato.banavideo.R
import com.bridato.banavideo.event.LoginSuccessEvent
import com.bridato.banavideo.utils.SocialUtil
import com.bridato.banavideo.widget.WSURLSpan
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.dorbero.base.mei.BaseApplication
import com.dorbero.base.mei.base.BaseActivity
import com.dorbero.base.mei.entity.UserInfoEntity
import com.dorbero.base.mei.utils.ParseJsonUtils
import com.dorbero.base.mei.widget.radius.RadiusLinearLayout
import com.umeng.analytics.MobclickAgent
import com.zhouyou.http.callback.SimpleCallBack
import com.zhouyou.http.exception.ApiException
import app.config.AppConfig
import app.config.Router
import app.config.ApiService
import app.dialog.LoadingDialog
import app.image.AlipayAuthHelper
import common.config.AdConfigManager
import app.media.picture.core.upload.UploadManager
import core.ui.statusbar.StatusBarUtils
import common.ui.ToastUtils
import net.arvin.socialhelper.callback.SocialLoginCallback
import net.arvin.socialhelper.entities.ThirdInfoEntity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/ws/login")
class LoginActivity : BaseActivity() {

    /**
     * Animators for bg_one_image, bg_two_image and bg_three_image; they are built in initView,
     * chained by animHandler and the end listener, and cancelled in onPause.
     */
    private var bgOneAnimator: ObjectAnimator? = null
    private var bgTwoAnimator: ObjectAnimator? = null
    private var bgThreeAnimator: ObjectAnimator? = null

    @JvmField
    @Autowired(name = "id")
    var routeId: String? = null

    override fun isRegisterEventBus() = true

    override fun layoutResId(): Int {
        return R.layout.activity_login
    }

    private lateinit var containerLayout: RelativeLayout
    /**
     * Set in initView; initData reads it, so initView must run first or the lateinit access
     * throws.
     */
    private lateinit var behavior: BottomSheetBehavior<RelativeLayout>
    override fun finish() {
        super.finish()
    }

    /**
     * Offsets are fixed, so they must match the text of register_notice: with start = 4 and end =
     * 5, the user agreement link covers chars 0 to 4, the colour span covers only char 5, and the
     * privacy link runs from char 7 to the end.
     */
    private fun buildPrivacyText(): SpannableStringBuilder {
        val ssb = SpannableStringBuilder(getString(R.string.register_notice))
        val start = 4
        var end: Int = start + 1
        val userAgreement = WSURLSpan(AppConfig.userAgreementUrl, "用户协议")
        val linkColor = resources.getColor(R.color.privacy_link)
        val linkColorSpan = ForegroundColorSpan(linkColor)
        ssb.setSpan(userAgreement, 0, start, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        ssb.setSpan(linkColorSpan, end, end + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        val privacyPolicy = WSURLSpan(AppConfig.privacyPolicyUrl, "隐私条款")
        ssb.setSpan(privacyPolicy, end + 2, ssb.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        return ssb
    }

    /**
     * Message 1 shows image two and schedules message 2 after 3600 ms; message 2 shows image
     * three, whose animator's end listener restarts the cycle.
     */
    private val animHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when {
                msg.what == 1 -> {
                    findViewById<ImageView>(R.id.bg_two_image)
                        .visibility = View.VISIBLE
                    bgTwoAnimator?.start()
                    // 延迟后开始第三个动画
                    sendEmptyMessageDelayed(2, 3600)
                    // Drops any other queued message 1 so a duplicate cannot start image two
                    // again.
                    removeMessages(1)
                }
                msg.what == 2 -> {
                    findViewById<ImageView>(R.id.bg_three_image)
                        .visibility = View.VISIBLE
                    bgThreeAnimator?.start()
                    removeMessages(2)
                }
            }
        }
    }

    /**
     * Hides images two and three, then starts image one. Timeline: image one runs 0 to 3500 ms;
     * image two starts at 3150 ms (350 ms overlap) and runs to 7150 ms; image three starts at 6750
     * ms and ends at 9750 ms, which calls this again.
     */
    private fun resetBackgroundAnimation() {
        findViewById<ImageView>(R.id.bg_two_image).visibility = View.GONE
        findViewById<ImageView>(R.id.bg_three_image).visibility = View.GONE
        bgOneAnimator?.start()
        // 延迟后开始第二个动画
        animHandler.sendEmptyMessageDelayed(1, 3150)
    }

    override fun initData() {
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun initView() {
        ARouter.getInstance().inject(this)
        containerLayout = findViewById(R.id.rl_container)
        behavior = BottomSheetBehavior.from(containerLayout)
        // With peek height 0 and the hidden state set before the callback is attached, the
        // STATE_EXPANDED in initData slides the sheet in from fully off-screen.
        behavior.peekHeight = 0
        behavior.state = BottomSheetBehavior.STATE_HIDDEN
        behavior.setBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            // Dragging the sheet away to hidden is turned into collapsed, which in turn finishes
            // the activity, so either ending closes the screen.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        finish()
                    }
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                }
            }

            override fun onSlide(view: View, slideOffset: Float) {}
        })

        // Ten alpha keyframes spread evenly over each duration: k1 holds opaque and fades out in
        // the last ninth (about 389 ms of 3500); k2 fades in from 0.1 in the first ninth and out
        // in the last; k3 fades in and stays opaque. s1/s2 shrink from 1.2 to 1.0, and s3/s4 zoom
        // from 1.0 to 1.2.
        val k1 = PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f, 0f)
        val k2 =
            PropertyValuesHolder.ofFloat(View.ALPHA, 0.1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f, 0f)
        val k3 =
            PropertyValuesHolder.ofFloat(View.ALPHA, 0.1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f)
        val s1 = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.2f, 1.0f)
        val s2 = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.2f, 1.0f)
        val s3 = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.2f)
        val s4 = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.2f)
        bgOneAnimator = ObjectAnimator.ofPropertyValuesHolder(
            findViewById<ImageView>(R.id.bg_one_image),
            k1,
            s1,
            s2
        ).setDuration(3500)
        bgTwoAnimator = ObjectAnimator.ofPropertyValuesHolder(
            findViewById<ImageView>(R.id.bg_two_image),
            k2,
            s3,
            s4
        ).setDuration(4000)
        bgThreeAnimator = ObjectAnimator.ofPropertyValuesHolder(
            findViewById<ImageView>(R.id.bg_three_image),
            k3,
            s1,
            s2
        ).setDuration(3000)
        // Closes the loop: when image three finishes, the sequence restarts from image one.
        bgThreeAnimator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // 第三个动画播放结束后重新开始第一个
                resetBackgroundAnimation()
            }
        })

        val privacy = findViewById<TextView>(R.id.tv_privacy)
        privacy.text = buildPrivacyText()
        val tvPrivacy = findViewById<TextView>(R.id.tv_privacy)
        // LinkMovementMethod is what makes the WSURLSpan ranges clickable; highlightColor sets the
        // pressed-link background.
        tvPrivacy.movementMethod = LinkMovementMethod.getInstance()
        tvPrivacy.highlightColor =
            resources.getColor(R.color.privacy_link)
        // SMS login visibility comes from isOpenSmsVerify, except when isCJBVersion holds, in
        // which case isOpenCJBSmsVerify decides.
        findViewById<TextView>(R.id.tv_phone_login).visibility =
            if (MyApplication.isOpenSmsVerify) View.VISIBLE else View.GONE
        if (MyApplication.isCJBVersion) {
            findViewById<TextView>(R.id.tv_phone_login).visibility =
                if (MyApplication.isOpenCJBSmsVerify) View.VISIBLE else View.GONE
        }
        findViewById<TextView>(R.id.tv_phone_login).setOnClickListener(fun(view: View) {
            Router.openRegister(1)
        })
        findViewById<TextView>(R.id.tv_pass_login).setOnClickListener(fun(view: View) {
            Router.openPasswordLogin()
        })
        // Opens EnvironmentConstantActivity only when BaseApplication.isDebug is set; it returns
        // true so the long press is consumed in either case.
        findViewById<ImageView>(R.id.iv_banner).setOnLongClickListener { v ->
            if (BaseApplication.isDebug) {
                startActivity(
                    Intent(
                        mContext,
                        EnvironmentConstantActivity::class.java
                    )
                )
            }
            true
        }

        // Forwards to the WeChat icon's click handler so the checkbox check and login flow apply
        // to the whole row.
        findViewById<RadiusLinearLayout>(R.id.layout_wx_login).setOnClickListener {
            findViewById<ImageView>(R.id.iv_wx_login).performClick()
        }

        findViewById<TextView>(R.id.tv_zfb_login).setOnClickListener {
            if (!findViewById<CheckBox>(R.id.cb_protocol).isChecked) {
                ToastUtils.show("请勾选用户协议 | 隐私条款")
                return@setOnClickListener
            }
            // The dialog stays up through both the auth and the server call; every failure path
            // dismisses it, and the success path dismisses it in deliverLoginResult.
            showLoadingDialog()
            AlipayAuthHelper.getInstance().auth(this, object : AlipayAuthHelper.AuthCallback {
                override fun onFail() {
                    ToastUtils.show("授权失败")
                    dismissLoadingDialog()
                }

                override fun onSuccess(authCode: String?) {
                    // AdConfigManager is reset before the server login, and the new user is saved
                    // in deliverLoginResult.
                    AdConfigManager.getInstance().reset()
                    ApiService.getInstance()
                        .aliLogin(authCode, false, object :
                            SimpleCallBack<String>() {
                            override fun onError(e: ApiException?) {
                                dismissLoadingDialog()
                                ToastUtils.show("登录失败，请切换其他登录方式")
                            }

                            override fun onSuccess(st: String?) {
                                deliverLoginResult(st)
                            }
                        })
                }
            })
        }

        findViewById<ImageView>(R.id.iv_wx_login).setOnClickListener {
            if (!findViewById<CheckBox>(R.id.cb_protocol).isChecked) {
                ToastUtils.show("请勾选用户协议 | 隐私条款")
                return@setOnClickListener
            }
            showLoadingDialog()
            SocialUtil.socialHelper.loginWX(this, object : SocialLoginCallback {
                override fun loginSuccess(entity: ThirdInfoEntity?) {
                    AdConfigManager.getInstance().reset()
                    ApiService.getInstance().wxLogin(entity, object : SimpleCallBack<String>() {
                        override fun onError(e: ApiException?) {
                            dismissLoadingDialog()
                            ToastUtils.show("登录失败，请切换其他登录方式")
                        }

                        override fun onSuccess(st: String?) {
                            deliverLoginResult(st)
                        }

                    })
                }

                // Shows the helper's error text as given, then clears the dialog.
                override fun socialError(st: String?) {
                    ToastUtils.show(st)
                    dismissLoadingDialog()
                }
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST -> {
                    // Only the first selected item's path is uploaded; an empty list would throw
                    // at selectList[0].
                    val selectList = PictureSelector.obtainMultipleResult(intent)
                    for (media in selectList) {
                    }
                    for (i in selectList.indices.reversed()) {

                    }
                    UploadManager.getInstance().upload(selectList[0].path, object : UploadManager.UploadCallback {
                        override fun onSuccess(path: String?) {

                        }

                        override fun onFailure(msg: String?) {

                        }

                    })
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate so the window exists when the status bar is set to light mode.
        StatusBarUtils.setLightMode(this, true)
    }

    override fun onDestroy() {
        // Dismissed before super.onDestroy so a pending dialog does not outlive the activity's
        // window.
        dismissLoadingDialog()
        super.onDestroy()
    }

    /**
     * Delivered on the main thread; any non-null event closes this screen, including logins
     * completed by the phone or password screens opened from here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccessEvent(event: LoginSuccessEvent?) {
        if (event != null) {
            finish()
        }
    }

    /**
     * Cancels the animators and drops queued messages 1 and 2 so nothing fires while the screen is
     * not visible; onResume restarts the cycle from image one.
     */
    override fun onPause() {
        super.onPause()
        bgOneAnimator?.cancel()
        bgTwoAnimator?.cancel()
        bgThreeAnimator?.cancel()
        animHandler.removeMessages(1)
        animHandler.removeMessages(2)
    }

    override fun onResume() {
        resetBackgroundAnimation()
        super.onResume()
    }

    /**
     * Shared success path for Alipay and WeChat. It returns early if the activity is already
     * destroyed. On an OK result with data it saves the user, signs in to analytics with the
     * account, adds the token header, binds the user id, posts LoginSuccessEvent and finishes.
     * Otherwise it shows the server's message.
     */
    private fun deliverLoginResult(userInfo: String?) {
        if (isDestroy()) {
            return
        }
        val result = ParseJsonUtils.parseDataToResult(userInfo, UserInfoEntity::class.java)
        if (result.isOk() && result.data != null) {
            dismissLoadingDialog()
            val user = result.data as UserInfoEntity
            AdConfigManager.getInstance().saveUserInfo(user)
            MobclickAgent.onProfileSignIn(user.account)
            // Exceptions from adding the header are swallowed so the rest of the login still
            // completes.
            try {
                BaseApplication.addHttpTokenHeader()
            } catch (e: Exception) {
            }
            MyApplication.bindUserId(applicationContext, user.userId)
            EventBus.getDefault().post(LoginSuccessEvent())
            finish()
        } else {
            ToastUtils.show(result.msg)
            dismissLoadingDialog()
        }
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * At most one dialog is tracked; showLoadingDialog dismisses any existing one before creating
     * and showing a new one.
     */
    private var loadingDialog: LoadingDialog? = null
    fun dismissLoadingDialog() {
        loadingDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    fun showLoadingDialog() {
        dismissLoadingDialog()
        loadingDialog = LoadingDialog(mContext)
        loadingDialog?.show()
    }

}
