package com.zalrelio.zbthz

import com.bytedance.sdk.openadsdk.TTAdSdk
import com.zalrelio.api.manager.UserManager
import com.zalrelio.zbthz.ui.ad.TTAdManagerHolder
import com.zalrelio.zbthz.util.ServerConfigUtils
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * Robolectric keeps static state between the tests of a run: each test starts from a fresh
 * process with this, and with every sound playable by Robolectric's MediaPlayer.
 */
object TestSupport {
    fun freshProcess() {
        TTAdManagerHolder.sInit = false
        TTAdManagerHolder.isInitSuccess = false
        TTAdSdk.deliverNextAd(false)
        ServerConfigUtils.adConfig = null
        UserManager.getInstance().clearUser()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
    }
}
