/*
 * An entry activity that lets its library base class route callbacks through the app's shared
 * SocialHelper, and applies the common status bar style once created.
 */
package com.bridato.banavideo.wxapi

import android.os.Bundle

import com.bridato.banavideo.utils.SocialUtil

import core.ui.statusbar.StatusBarUtils

import net.arvin.socialhelper.SocialHelper
import net.arvin.socialhelper.WXHelperActivity

class WXEntryActivity : WXHelperActivity() {

    override fun getSocialHelper(): SocialHelper {
        return SocialUtil.socialHelper
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBar(this)
    }

}
