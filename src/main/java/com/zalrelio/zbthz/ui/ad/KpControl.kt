/*
 * Requests a splash ad as soon as it is constructed, but only if the SDK has been initialised. It
 * places the ad's view into the given FrameLayout, then moves on to PlayStartActivity and finishes
 * the current Activity. Load and render failures go through goToMainActivity, whose isOpen flag
 * lets it navigate at most once per instance. After a successful render, the nested
 * SplashAdListener takes over and navigates when the ad closes, while SplashDownloadListener logs
 * progress for download-type ads. The SDK sets the order: load success adds the view, render
 * success wires the listeners, and the close callback ends the screen.
 */
package com.zalrelio.zbthz.ui.ad

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.hss01248.dialog.ScreenUtil
import com.zalrelio.base.util.ToastUtil
import com.zalrelio.zbthz.ui.main.PlayStartActivity
import com.zalrelio.zbthz.util.UIUtils
import java.lang.ref.WeakReference

/**
 * 开屏广告
 */
class KpControl(var mContext: Context?, val fl: FrameLayout) {
    val TAG = "穿山甲开屏"
    /**
     * Passed as the timeout argument of loadSplashAd.
     */
    val AD_TIME_OUT = 3000
    private var ad: CSJSplashAd? = null
    private var isOpen = false

    /**
     * When sInit is false, no request is made, so none of this class's callbacks will ever call
     * goToMainActivity.
     */
    init {
        if (TTAdManagerHolder.sInit)
            requestAd()
    }

    fun requestAd() {
        val displayMetrics = DisplayMetrics()
        ScreenUtil.getWindowManager()
            .defaultDisplay.getRealMetrics(displayMetrics)
        val statusBarHeight: Int = UIUtils.getStatusBarHeight(mContext).toInt()
        val adWidth: Int = UIUtils.getScreenWidthInPx(mContext)
        // Height adds the status bar to the screen height: a screen height of 2340 px with an 80
        // px status bar requests 2420 px.
        val adHeight: Int = UIUtils.getScreenHeight(mContext) + statusBarHeight

        //全屏广告
        val adSlot = AdSlot.Builder()
            .setCodeId("CSJ_SPLASH_CODE_ID")
            .setImageAcceptedSize(adWidth, adHeight)
            .build()

        val adNativeLoader = TTAdManagerHolder.getAdNative
        val splashListener =
            SplashAdListener(mContext)
        adNativeLoader.loadSplashAd(
            adSlot,
            object : TTAdNative.CSJSplashAdListener {
                override fun onSplashLoadSuccess(csjSplashAd: CSJSplashAd?) {
                    Log.e(TAG, "CSJActivity-onSplashLoadSuccess")
                    // A null ad returns here without attaching a view or navigating.
                    if (csjSplashAd == null) return
                    ad = csjSplashAd
                    // The splash view is shown in fl as soon as it loads; listeners are attached
                    // only later, in onSplashRenderSuccess.
                    UIUtils.setAdView(fl, csjSplashAd.splashView)
                }

                override fun onSplashLoadFail(error: CSJAdError) {
                    Log.e(TAG, "CSJActivity-onSplashLoadFail, errorCode: " + error.code + ", errorMsg: " + error.msg)
                    goToMainActivity()
                }

                override fun onSplashRenderSuccess(ad: CSJSplashAd) {
                    Log.e(TAG, "CSJActivity-onSplashRenderSuccess")
                    // After a successful render, it is this listener's close callback that moves
                    // on to PlayStartActivity.
                    ad.setSplashAdListener(splashListener)
                    // The download listener is attached only to ads whose interaction type is a
                    // download.
                    if (ad.interactionType == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                        ad.setDownloadListener(SplashDownloadListener())
                    }
                }

                override fun onSplashRenderFail(ad: CSJSplashAd, csjAdError: CSJAdError) {
                    Log.e(TAG,
                        "CSJActivity-onSplashRenderFail, errorCode: " + csjAdError.code + ", errorMsg: " + csjAdError.msg
                    )
                    goToMainActivity()
                }
            },
            AD_TIME_OUT
        )
    }


    fun goToMainActivity() {
        // isOpen makes repeated failure callbacks start PlayStartActivity only once; mContext must
        // be an Activity for the finish cast on the next line.
        if (!isOpen) {
            mContext?.startActivity(Intent(mContext, PlayStartActivity::class.java))
            (mContext as Activity).finish()
            isOpen = true
        }
    }


    fun showBannerAd() {

    }

    fun destroy() {

    }


    /**
     * Holds the Activity weakly so a pending ad does not keep it alive; the context must be a
     * non-null Activity, or the cast in init throws.
     */
    class SplashAdListener(context: Context?): CSJSplashAd.SplashAdListener {
        val TAG: String = "KpControl"
        var mContextRef: WeakReference<Activity>

        private fun showToast(context: Context?, msg: String) {
            if (context != null && !TextUtils.isEmpty(msg)) {
                ToastUtil.showToast(msg)
            }
        }

        /**
         * Does not consult KpControl's isOpen flag; if the Activity has already been collected,
         * both the start and the finish are skipped.
         */
        private fun goToMainActivity() {
            if (mContextRef.get() != null) {
                mContextRef.get()!!
                    .startActivity(Intent(mContextRef.get(), PlayStartActivity::class.java))
            }

            mContextRef.get()?.finish()
        }

        init {
            mContextRef = WeakReference(context as Activity)
        }

        override fun onSplashAdShow(ad: CSJSplashAd) {
            Log.d(TAG, "onAdShow")
        }

        override fun onSplashAdClick(ad: CSJSplashAd) {
            Log.d(TAG, "onAdClicked")
        }

        override fun onSplashAdClose(ad: CSJSplashAd, closeType: Int) {
            goToMainActivity()
        }
    }


    class SplashDownloadListener: TTAppDownloadListener {
        val TAG: String = "KpControl"
        private var hasShow = false

        override fun onIdle() {}
        override fun onDownloadActive(
            totalBytes: Long,
            currBytes: Long,
            fileName: String,
            appName: String
        ) {
            // hasShow limits the progress log to the first active callback of each listener
            // instance; the other callbacks log every time.
            if (!hasShow) {
                Log.d(TAG, "下载中...")
                hasShow = true
            }
        }

        override fun onDownloadPaused(
            totalBytes: Long,
            currBytes: Long,
            fileName: String,
            appName: String
        ) {
            Log.d(TAG, "下载暂停...")
        }

        override fun onDownloadFailed(
            totalBytes: Long,
            currBytes: Long,
            fileName: String,
            appName: String
        ) {
            Log.d(TAG, "下载失败...")
        }

        override fun onInstalled(fileName: String, appName: String) {
            Log.d(TAG, "安装完成...")
        }

        override fun onDownloadFinished(totalBytes: Long, fileName: String, appName: String) {
            Log.d(TAG, "下载完成...")
        }
    }
}
