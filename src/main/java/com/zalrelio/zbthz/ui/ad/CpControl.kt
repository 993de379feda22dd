/*
 * Loads a single vertical full-screen video ad and shows it as soon as its media is cached, so for
 * the caller a request and its display are one step. showCpAd first checks that the SDK is
 * initialised and the server switch is on. It then clears any held ad and calls requestAd. The
 * SDK's cached callback stores the ad in the ad field and calls showCachedAd, which attaches
 * listeners that only log and shows the ad on mContext. The companion's isShowCp decides from a
 * running count whether a given step should trigger an interstitial.
 */
package com.zalrelio.zbthz.ui.ad

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.zalrelio.base.base.BaseActivityV
import com.zalrelio.zbthz.util.ConfigUtil
import com.zalrelio.zbthz.util.PreferenceUtils
import com.zalrelio.zbthz.util.ServerConfigUtils

class CpControl(var mContext: Context?) {
    val TAG = "穿山甲 插屏 "
    private var ad: TTFullScreenVideoAd? = null

    fun showCpAd() {
        if (TTAdManagerHolder.sInit && ServerConfigUtils.isOpenCp()) {
            // Dropping the previous ad first means showCachedAd cannot replay an old one while the
            // new request is still pending.
            ad = null
            requestAd()
        }
    }

    fun requestAd() {
        // mContext is cast to Activity on the next line, so requestAd throws if it was built with
        // a context that is not an Activity.
        val displayMetrics = DisplayMetrics()
        (mContext as Activity).windowManager.defaultDisplay.getRealMetrics(displayMetrics)
        val adNativeLoader = TTAdManagerHolder.getAdNative

        //创建全屏广告请求参数AdSlot
        val adSlot = AdSlot.Builder()
            .setCodeId("CSJ_FULLSCREEN_CODE_ID") //广告id
            .setOrientation(TTAdConstant.VERTICAL) //必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
            .setAdLoadType(TTAdLoadType.LOAD) //推荐使用，用于标注此次的广告请求用途为预加载（当做Feedslfows广告时，建议传入）还是实时加载，方便后续为开发者优化相关策略
            .setAdCount(1)
            .build()

        //请求广告
        adNativeLoader.loadFullScreenVideoAd(adSlot, object : TTAdNative.FullScreenVideoAdListener {

            override fun onError(code: Int, msg: String?) {
                LogUtils.d(TAG, "onError code: " + code + "  msg: " + msg)
            }

            //视频广告的素材加载完毕，比如视频等，此时调用showFullScreenVideoAd可以显示全屏广告
            override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
                // The loaded ad is not kept here; display waits for the cached callback, so
                // playback does not depend on the network.
                LogUtils.d(TAG,  "onFullScreenVideoAdLoad")
            }

            override fun onFullScreenVideoCached() {
                LogUtils.d(TAG,"onFullScreenVideoCached")
            }
            //视频广告完全加载完毕。视频文件在视频广告播出的时候，不需要从网络实时加载，可保证用户体验。
            override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
                if (ConfigUtil.isSecondOpenAd) {
                    // With isSecondOpenAd on and a null context, this returns before the ad is
                    // stored, so nothing is shown for this load.
                    val context = mContext ?: return
                    PreferenceUtils.markAdShownToday(context)
                }
                this@CpControl.ad = ad
                // Showing straight after caching makes every successful request an immediate
                // display.
                showCachedAd()
            }
        })
    }

    fun showCachedAd() {
        if (ad == null) {
            LogUtils.d(TAG, "请先加载广告或等待广告加载完毕后再展示广告")
            return
        }
        ad?.run {
            if (ad != null) {
                setFullScreenVideoAdInteractionListener(object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                    override fun onAdShow() {
                        LogUtils.d(TAG, "InterstitialFull onAdShow")
                    }

                    override fun onAdVideoBarClick() {
                        LogUtils.d(TAG, "InterstitialFull onAdVideoBarClick")
                    }

                    override fun onAdClose() {
                        LogUtils.d(TAG, "InterstitialFull onAdClose")
                    }

                    override fun onVideoComplete() {
                        LogUtils.d(TAG, "InterstitialFull onVideoComplete")
                    }

                    override fun onSkippedVideo() {
                        LogUtils.d(TAG, "InterstitialFull onSkippedVideo")
                    }
                })
            }
            // mContext must be a BaseActivityV here, or the cast throws before the ad can show.
            ad?.showFullScreenVideoAd(mContext as BaseActivityV<*>)
        }
    }

    /**
     * After this, showCachedAd only logs until a new load is cached.
     */
    fun destroy() {
        if (ad != null) {
            ad = null
        }
    }

    companion object {

        /**
         * 打开插屏广告 个数
         */
        fun isShowCp(num: Int): Boolean {
            // A zero interval would make the modulo below divide by zero, so it disables
            // interstitials instead.
            if (ConfigUtil.cpDuration == 0) {
                return false
            }
            return if (num == 0) {
                false
            } else {
                // True on every cpDuration-th count: with cpDuration 3, num 3 and 6 give true and
                // num 4 gives false; num 0 is excluded above.
                0 == num % ConfigUtil.cpDuration
            }

        }
    }
}
