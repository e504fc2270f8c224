package com.bridato.banavideo.utils

import net.arvin.socialhelper.SocialHelper

/**
 * The one WeChat sign-in and share helper of the app; WXEntryActivity hands it to the WeChat SDK.
 */
object SocialUtil {

    @JvmField
    val socialHelper: SocialHelper = SocialHelper.Builder()
        .setWxAppId("YOUR_WX_APP_ID")
        .setWxAppSecret("YOUR_WX_APP_SECRET")
        .build()
}
