/*
 * Runs the launch screen. On first launch it shows a privacy-agreement dialog whose agree button
 * saves the choice and reruns initBase; on later launches it shows either a no-network view with a
 * retry or the presenter's showContent. The overridden view methods carry the rest of start-up:
 * initAdSdk sets up the ad SDK before resuming showContent, showSplash places a splash ad in flAd,
 * and goMain opens PlayStartActivity. While kpControl is non-null the back key is swallowed;
 * otherwise two back presses within three seconds are needed to exit.
 */
package com.zalrelio.zbthz.ui.main

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.blankj.utilcode.util.SpanUtils
import com.zalrelio.api.utils.AppContext
import com.zalrelio.base.BaseApp
import com.zalrelio.base.dialog.CommonDialog
import com.zalrelio.base.util.ActivityCollector
import com.zalrelio.base.util.ToastUtil
import com.zalrelio.zbthz.R
import com.zalrelio.zbthz.base.KYTYBaseActivityV
import com.zalrelio.zbthz.databinding.ActivityUserGuideBinding
import com.zalrelio.zbthz.databinding.DialogAgreementPrivacyBinding
import com.zalrelio.zbthz.ui.ad.KpControl
import com.zalrelio.zbthz.ui.ad.TTAdManagerHolder
import com.zalrelio.zbthz.util.ConfigUtil
import com.zalrelio.zbthz.util.OnAdInitListener
import com.zalrelio.zbthz.util.PreferenceUtils
import com.zalrelio.zbthz.widget.WebviewUrlActivity
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

open class UserGuideActivity : KYTYBaseActivityV<ActivityUserGuideBinding, UserGuidePresenter>(),
    GuideView {
    /**
     * Kept so onDestroy can dismiss the agreement dialog if it is still showing.
     */
    var agreementDialog: CommonDialog<DialogAgreementPrivacyBinding>? = null
    var kpControl: KpControl? = null
    /**
     * 2 means no recent back press, 1 means one press within the last three seconds, and 0 means
     * the exit press was passed on.
     */
    var exitPressCount: Int = 2
    /**
     * Milliseconds to wait before showContent when ads are enabled; 0 is used when they are off.
     */
    val SPLASH_DELAY: Long = 800
    override fun setListener() {

    }
    override fun initBase() {
        binding.flAd.visibility = View.VISIBLE
        // The retry action reruns the whole method, so the network state is checked again.
        binding.nl.setNoNet { initBase() }
        // isFirst stays true until the agree button calls setFirst(false), so the dialog appears
        // on every launch until it is accepted.
        if (!PreferenceUtils.isFirst(mContext)) {
            binding.root.setBackgroundColor(getColor(R.color.black))
            if (!AppContext.instance.isNetworkAvailable()) {
                //无网络
                binding.nl.visibility = View.VISIBLE
                binding.conContent.visibility = View.GONE
                binding.flAd.visibility = View.GONE
            }else{
                binding.nl.visibility = View.GONE
                binding.conContent.visibility = View.VISIBLE
                presenter2.showContent()
            }
        } else {
            // 弹出隐私政策弹窗
            val dialog = object : CommonDialog<DialogAgreementPrivacyBinding>(this) {
                override fun setBinding() = DialogAgreementPrivacyBinding.inflate(layoutInflater)

                override fun onInitDialog() {}
            }
            val dialogBinding = dialog.dialogBinding
            agreementDialog = dialog
            dialogBinding.tvAgree.setOnClickListener {
                // 同意后记住选择，关闭弹窗并继续启动
                PreferenceUtils.setFirst(mContext, false)
                dialog.dismiss()
                // On this rerun initBase takes the not-first branch, so start-up carries on
                // without restarting the activity.
                initBase()
            }

            val spannedText = dialogBinding.tvContent
            // A fully transparent highlight means tapping a link span leaves no coloured
            // background.
            spannedText.highlightColor = 0x00000000
            // 链接文本
            val spanUtils =
                SpanUtils.with(spannedText)
            // The text pieces are appended in the order 1, 4, 3, 8, 5. Only 4 and 8 are clickable,
            // with indexes 0 and 1. create() writes the result into tvContent.
            spanUtils
                .append(getString(R.string.guide_agreement_1))
            spanUtils.append(getString(R.string.guide_agreement_4))
                .setClickSpan(
                    getColor(R.color.color_2978FF),
                    false,
                ) {
                    // The link URL and the page title both come from string resources and open in
                    // the in-app web view.
                    WebviewUrlActivity.startWebView(this, getString(R.string.guide_user_url), getString(R.string.user_tip))
                }
            spanUtils.append(getString(R.string.guide_agreement_3))
            spanUtils
                .append(getString(R.string.guide_agreement_8))
                .setClickSpan(
                    getColor(R.color.color_2978FF),
                    false,
                ) {
                    WebviewUrlActivity.startWebView(this, getString(R.string.guide_agreement_url), getString(R.string.user_agree_1))
                }
            spanUtils.append(getString(R.string.guide_agreement_5))
            spanUtils.create()
            dialogBinding.tvExit.setOnClickListener {
                // The dialog cannot be cancelled, so closing every activity tracked by
                // ActivityCollector is the only other way out.
                ActivityCollector.finishAll()
            }
            dialog.setCancelable(false)
            dialog.show()
        }
    }

    override fun setContentView(): ActivityUserGuideBinding {
        // The theme is set before the layout below is inflated.
        setTheme(R.style.CustomAppTheme)
        // From Android P, content extends into the display cutout. On older versions the window
        // drops its title and goes fullscreen, and requestFeature must run before any content is
        // set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val layoutParams = window.attributes
            layoutParams.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = layoutParams
        } else {
            window.requestFeature(Window.FEATURE_NO_TITLE)
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
        val decorView = window.decorView
        // The flags are distinct bits, so adding them gives the same value as a bitwise OR.
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // 隐藏 NavigationBar
                + View.SYSTEM_UI_FLAG_LAYOUT_STABLE // 保持布局稳定
                + View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) // 去除 StatusBar 的占位空间
        return ActivityUserGuideBinding.inflate(layoutInflater)
    }

    override fun createPresenter2(): UserGuidePresenter {
        return UserGuidePresenter(this)
    }

    override fun onDestroy() {
        // Only a dialog that is still showing is dismissed and released.
        if (agreementDialog != null && agreementDialog!!.isShowing) {
            agreementDialog?.dismiss()
            agreementDialog = null
        }
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // While kpControl is set, back and home presses are consumed.
        if ((keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) && kpControl != null) {
            return true
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 3 秒内连续按两次返回键才退出
            when (exitPressCount) {
                // On the first press the count drops to 1, and the onCompleted handler resets it
                // to 2 after 3000 ms. For example, presses at 0 s and 2 s exit, while a second
                // press at 4 s only shows the toast again.
                2 -> {
                    exitPressCount -= 1
                    Observable
                        .empty<Any>()
                        .delay(3000L, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .compose<Any>(bindToLifecycle())
                        .subscribe({ }, { })
                        { exitPressCount = 2 }
                    ToastUtil.showToast("再按一次退出应用")
                    return true
                }

                // A second press inside the window lets the default back handling run.
                1 -> {
                    exitPressCount = 0
                    return super.onKeyDown(keyCode, event)
                }
            }
            // A count of 0, or any other value, also falls through to the default handling.
            return super.onKeyDown(keyCode, event)
        } else {
            return super.onKeyDown(keyCode, event)
        }
    }

    override fun initAdSdk() {
        if (ConfigUtil.isOpenAd) {
            val mAppName = BaseApp.appContext.getString(R.string.app_name)
            // Setup is skipped when sInit is already set. On success and on failure alike,
            // start-up continues after SPLASH_DELAY, so a failed init does not block launch.
            if (!TTAdManagerHolder.sInit) {
                TTAdManagerHolder.Inst().init(
                    BaseApp.appContext, ConfigUtil.app_id, mAppName,
                    object : OnAdInitListener {
                        override fun success() = jumpToMainDelayed(SPLASH_DELAY)

                        override fun fail() = jumpToMainDelayed(SPLASH_DELAY)
                    })
            } else {
                jumpToMainDelayed(SPLASH_DELAY)
            }
        } else {
            jumpToMainDelayed(0)
        }
    }

    /**
     * 延迟后在主线程继续启动流程。
     *
     * @param delayMillis 延迟的毫秒数
     */
    fun jumpToMainDelayed(delayMillis: Long) {
        // Posting to the main looper runs showContent on the main thread, whatever thread the SDK
        // callback came from.
        Handler(Looper.getMainLooper()).postDelayed({
            presenter2.showContent()
        }, delayMillis)
    }

    /**
     * 开屏广告显示在 fl_ad 中，显示期间屏蔽返回键
     */
    override fun showSplash() {
        // Setting kpControl to a non-null value is what makes onKeyDown consume back and home
        // presses.
        kpControl = KpControl(this, binding.flAd)
    }

    override fun goMain() {
        // Calling finish removes this screen, so pressing back in PlayStartActivity does not
        // return to it.
        startActivity(PlayStartActivity::class.java)
        finish()
    }
}
