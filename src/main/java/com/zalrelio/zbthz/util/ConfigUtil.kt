/*
 * Holds fixed values for the API and web hosts, the channel, and the app and ad unit ids, plus
 * mutable flags such as isOpenAd, isWhite and cpDuration that any code in the process can read and
 * change at run time.
 */
package com.zalrelio.zbthz.util

object ConfigUtil {
    const val HOST = "https://appapi.service.example/"
    const val H5_HOST = "http://www.baidu.com/"
    const val CLIENT_SECRET = "1"
    const val CHANNEL = "1"
    const val openTime: String = "2025-10-28"
    const val app_id = "YOUR_APP_ID"
    var isGro = true
    var cpDuration = 0
    var isOpenAd = false
    var isSecondOpenAd = false
    var hasGuide = true
    const val kp_id = "YOUR_SPLASH_AD_ID"
    const val cp_id = "YOUR_INTERSTITIAL_AD_ID"
    const val banner_75_id = "YOUR_BANNER_75_AD_ID"
    const val banner_150_id = ""
    const val banner_250_id = "YOUR_BANNER_250_AD_ID"
    var isWhite = true
}
