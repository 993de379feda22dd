/*
 * Loads one express banner from the ad SDK into a given FrameLayout and tears it down on request.
 * The constructor decides whether to load at all, then waits for layout to pick a size from the
 * container's shape or the type hint. One of the three request methods loads the ad, and its
 * success callback stores it in mBannerAd and calls showBannerAd, which wires listeners, adds the
 * view and renders. destroy sets a flag so that ads arriving later are released instead of shown.
 */
package com.zalrelio.zbthz.ui.ad

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout

import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.zalrelio.zbthz.util.ConfigUtil
import com.zalrelio.zbthz.util.ServerConfigUtils
import com.zalrelio.zbthz.util.UIUtils

class BannerControl(
    var mContext: Context?,
    val fl: FrameLayout,
    val type: Int = -1
) {

    /**
     * Holds the latest loaded banner. Each new load destroys the previous one before replacing it,
     * so at most one banner is kept alive.
     */
    private var mBannerAd: TTNativeExpressAd? = null
    /**
     * Set by destroy and never cleared. showBannerAd checks it because load callbacks can arrive
     * after the host is gone.
     */
    private var isDestroyed = false

    val TAG = "穿山甲 Banner "

    /**
     * Values for the type argument, used only when either container dimension is zero. Any other
     * value, including the default -1, loads nothing in that case.
     */
    companion object {
        const val BANNER_TYPE_75 = 0
        const val BANNER_TYPE_150 = 1
        const val BANNER_TYPE_250 = 2
    }

    init {
        //未开启二次广告且服务端开启Banner时才加载
        if (!ConfigUtil.isSecondOpenAd && ServerConfigUtils.isOpenBanner()) {
            if (TTAdManagerHolder.sInit) {
                // Posting defers reading the size until the view has been laid out; read directly
                // in the constructor, width and height may still be zero.
                fl.post {
                    val width = fl.width.toFloat()
                    val height = fl.height
                    LogUtils.d("$width =====:===== $height")
                    if (height != 0 && width != 0f) {
                        // Ratios are compared exactly. A 1000x250 container gives 4.0 and loads
                        // the 75 banner, and 1000x500 gives 2.0 and loads the 150 banner. A
                        // 1000x260 container gives about 3.85 and falls through to the 250 banner.
                        val ratio = width / height
                        if (ratio == 4f) {
                            request75Ad()
                        } else if (ratio == 2f) {
                            request150Ad()
                        } else {
                            request250Ad()
                        }
                    } else {
                        // With a zero dimension the shape is unknown, so the caller's type picks
                        // the size.
                        when (type) {
                            BANNER_TYPE_75 -> {
                                request75Ad()
                            }

                            BANNER_TYPE_150 -> {
                                request150Ad()
                            }

                            BANNER_TYPE_250 -> {
                                request250Ad()
                            }
                        }
                    }

                }
            }
        }
    }

    /* 加载Banner并处理相关回调
    * */
    fun request250Ad() {

        // The slot size comes from the screen width, not the container. On a 1080 px screen the
        // width is 1080*300/375 = 864 px and the height is 864/1.2 = 720 px.
        val expressViewWidth: Float = UIUtils.getScreenWidthInPx(mContext).toFloat() * 300f / 375
        val expressViewHeight = expressViewWidth / 1.2f
        val codeId = "YOUR_BANNER_250_CODE_ID"
        val mTTAdNative = TTAdManagerHolder.getAdNative
        val adSlot = AdSlot.Builder()
            .setCodeId(codeId) //广告id
            .setImageAcceptedSize(expressViewWidth.toInt(), expressViewHeight.toInt())
            .setAdCount(1)
            .build()

        // 请求广告，对请求回调的广告作渲染处理
        mTTAdNative.loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            // On failure the container is emptied, so no earlier banner view remains in it.
            override fun onError(code: Int, message: String) {
                LogUtils.d(TAG, "banner load fail: errCode: $code, errMsg: $message")
                fl.removeAllViews()
            }

            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd?>) {
                // An empty list is logged and ignored; mBannerAd and the container stay as they
                // were.
                if (ads.isEmpty()) {
                    LogUtils.d(TAG, "banner load success, but list is null")
                    return
                }
                // The previous banner is destroyed before it is overwritten, so its resources are
                // released.
                if (mBannerAd != null) {
                    mBannerAd?.destroy()
                }
                LogUtils.d(TAG, "banner load success")
                mBannerAd = ads[0]

                // 设置广告交互监听并展示 下面单独写showBannerAd方法
                showBannerAd()
            }
        })
    }

    fun request150Ad() {

        val expressViewWidth: Float = UIUtils.getScreenWidthInPx(mContext).toFloat() * 300f / 375
        // On a 1080 px screen this gives 864 x 432 px.
        val expressViewHeight = expressViewWidth / 2
        val codeId = ""
        val mTTAdNative = TTAdManagerHolder.getAdNative
        val adSlot = AdSlot.Builder()
            .setCodeId(codeId) //广告id
            .setImageAcceptedSize(expressViewWidth.toInt(), expressViewHeight.toInt())
            .setAdCount(1)
            .build()

        // 请求广告，对请求回调的广告作渲染处理
        mTTAdNative.loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String) {
                LogUtils.d(TAG, "banner load fail: errCode: $code, errMsg: $message")
                fl.removeAllViews()
            }

            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd?>) {
                if (ads.isEmpty()) {
                    LogUtils.d(TAG, "banner load success, but list is null")
                    return
                }
                if (mBannerAd != null) {
                    mBannerAd?.destroy()
                }
                LogUtils.d(TAG, "banner load success")
                mBannerAd = ads[0]

                // 设置广告交互监听并展示 下面单独写showBannerAd方法
                showBannerAd()
            }
        })
    }

    fun request75Ad() {

        val expressViewWidth: Float = UIUtils.getScreenWidthInPx(mContext).toFloat() * 300f / 375
        // On a 1080 px screen this gives 864 x 216 px, the 4:1 shape the constructor maps to this
        // size.
        val expressViewHeight = expressViewWidth / 4
        val codeId = "YOUR_BANNER_75_CODE_ID"
        val mTTAdNative = TTAdManagerHolder.getAdNative
        val adSlot = AdSlot.Builder()
            .setCodeId(codeId) //广告id
            .setImageAcceptedSize(expressViewWidth.toInt(), expressViewHeight.toInt())
            .setAdCount(1)
            .build()

        // 请求广告，对请求回调的广告作渲染处理
        mTTAdNative.loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String) {
                LogUtils.d(TAG, "banner load fail: errCode: $code, errMsg: $message")
                fl.removeAllViews()
            }

            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd?>) {
                if (ads.isEmpty()) {
                    LogUtils.d(TAG, "banner load success, but list is null")
                    return
                }
                if (mBannerAd != null) {
                    mBannerAd?.destroy()
                }
                LogUtils.d(TAG, "banner load success")
                mBannerAd = ads[0]

                // 设置广告交互监听并展示 下面单独写showBannerAd方法
                showBannerAd()
            }
        })
    }

    /**
     * 展示Banner广告并处理相关回调
     */
    fun showBannerAd() {
        // A banner that arrives after destroy is released, not shown.
        if (isDestroyed) {
            mBannerAd?.destroy()
            return
        }
        // Listeners are attached before the view is added and render is called, so the render
        // outcome is reported through them.
        if (mBannerAd != null) {
            if (mBannerAd != null) {
                mBannerAd!!.setExpressInteractionListener(object :
                    TTNativeExpressAd.ExpressAdInteractionListener {
                    override fun onAdClicked(view: View, type: Int) {
                        LogUtils.d(TAG, "banner clicked")
                    }

                    override fun onAdShow(view: View, type: Int) {
                        LogUtils.d(TAG, "banner showed")
                    }

                    override fun onRenderFail(view: View, msg: String, code: Int) {
                        LogUtils.d(TAG, "banner renderFail, errCode$code, errMsg: $msg")
                    }

                    override fun onRenderSuccess(view: View, width: Float, height: Float) {
                        LogUtils.d(TAG, "banner render success")
                        fl.visibility = View.VISIBLE
                    }
                })
            }

            //(可选)
            if (mBannerAd != null) {
                // Choosing a dislike reason removes the banner and hides the container. Cancelling
                // the dislike dialog, or just showing it, changes nothing.
                mBannerAd!!.setDislikeCallback(mContext as Activity?,
                    object : TTAdDislike.DislikeInteractionCallback {
                        override fun onSelected(
                            position: Int,
                            value: String,
                            enforce: Boolean
                        ) {
                            LogUtils.d(TAG, "banner closed")
                            fl.removeAllViews()
                            fl.visibility = View.GONE
                        }

                        override fun onCancel() {
                        }

                        override fun onShow() {
                        }
                    })
            }
            // The container is cleared first so it only ever holds this one ad view. With no
            // express view, the container is hidden instead.
            if (mBannerAd?.expressAdView != null) {
                val view: View? = mBannerAd?.expressAdView
                checkNotNull(view)
                fl.removeAllViews()
                fl.addView(view)
                fl.visibility = View.VISIBLE
                if (mBannerAd != null) {
                    mBannerAd!!.render()
                }
            } else {
                fl.visibility = View.GONE
            }
        } else {
            LogUtils.d(TAG, "请先加载广告或等待广告加载完毕后再展示广告")
        }
    }

    /**
     * activity onDestroy时销毁Banner广告
     */
    fun destroy() {
        isDestroyed = true
        // The ad is released only when the SDK is initialised. The flag is set either way, so any
        // load still in flight is destroyed on arrival by showBannerAd.
        if (TTAdManagerHolder.sInit && mBannerAd != null) {
            mBannerAd!!.destroy()
        }
    }

}
