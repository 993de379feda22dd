package com.brirefen.zbthz.ui.main

import ad.GdtStartListener
import ad.TTAdManagerHolder
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.c0
import androidx.core.view.j_2
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.SpanUtils
import com.brirefen.api.utils.AppContext
import com.brirefen.base.BaseApp
import com.brirefen.zbthz.R
import com.brirefen.zbthz.base.KQWLBaseActivityV
import com.brirefen.zbthz.databinding.ActivityUserGuideBinding
import com.brirefen.zbthz.databinding.DialogAgreementBinding
import com.qq.e.comm.managers.GDTAdSdk
import java.util.concurrent.TimeUnit
import mvp.GuideView
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import settings.SettingsManager

/**
 * Launch screen. A returning user gets the content, or the no-network view. A first launch, or a
 * null isFirst flag, gets the agreement dialog.
 */
open class UserGuideActivity : KQWLBaseActivityV<ActivityUserGuideBinding, UserGuidePresenter>(),
    GuideView {
    var agreementDialog: AgreementDialog? = null
    var rxPermissions: com.bumptech.glide.manager.q_2? = null
    /**
     * 2 means no recent back press. 1 means one press within the last 3 seconds. 0 means exit was
     * let through.
     */
    var exitPressCount: Int = 2
    /**
     * Milliseconds to wait before showing the content once the ad SDK path has run.
     */
    val SPLASH_DELAY: Long = 800
    override fun setListener() {

    }
    override fun setupContent() {
        presenter.flAd.visibility = View.VISIBLE
        // Retry re-runs the whole setup, including the first-launch check.
        presenter.nl.setNoNet { setupContent() }
        if (SettingsManager.getInstance().isFirst != null && !SettingsManager.getInstance().isFirst) {
            presenter.root.setBackgroundColor(getColor(R.color.black))
            if (!kotlin.reflect.w_2.Q(activity)) {
                //无网络
                presenter.nl.visibility = View.VISIBLE
                presenter.conContent.visibility = View.GONE
                presenter.flAd.visibility = View.GONE
            }else{
                presenter2.showContent()
            }
        } else {
            // 弹出隐私政策弹窗
            val dialog = AgreementDialog(activity)
            val dialogBinding = dialog.binding
            agreementDialog = dialog
            (dialogBinding as DialogAgreementBinding).btnAgree.setOnClickListener(
                DialogClickListener(dialog, 2, this)
            )

            val spannedText = (dialogBinding as? DialogAgreementBinding)?.tvAgreement
            // A fully transparent highlight, so tapping a link does not tint the text behind it.
            spannedText?.highlightColor = 0x00000000
            // 链接文本
            val spanUtils =
                SpanUtils.with(spannedText)
            // The text pieces are appended in the order 1, 4, 3, 8, 5. Only 4 and 8 are clickable,
            // with indexes 0 and 1. create() writes the result into tvAgreement.
            val string = getString(R.string.guide_agreement_1)
            spanUtils
                .append(string)
            val string1 = getString(R.string.guide_agreement_4)
            spanUtils.append(string1)
                .setClickSpan(
                    getColor(R.color.color_2978FF),
                    false,
                    LinkClickListener(this, 0)
                )
            val string2 = getString(R.string.guide_agreement_3)
            spanUtils.append(string2)
            val string3 = getString(R.string.guide_agreement_8)
            spanUtils
                .append(string3)
                .setClickSpan(
                    getColor(R.color.color_2978FF),
                    false,
                    LinkClickListener(this, 1)
                )
            val string4 = getString(R.string.guide_agreement_5)
            spanUtils.append(string4)
            spanUtils.create()
            dialogBinding.btnDisagree.setOnClickListener(
                DismissClickListener()
            )
            // Back and outside taps cannot close the dialog, so one of the two buttons must be
            // used.
            dialog.setCancelable(false)
            dialog.show()
        }
    }

    override fun createPresenter(): ViewBinding {
        // Theme and window setup come before inflation, because requestFeature is only allowed
        // before content is added.
        setTheme(R.style.CustomAppTheme)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val layoutParams = window.attributes
            j_2.s(layoutParams)
            window.attributes = layoutParams
        } else {
            window.requestFeature(Window.FEATURE_NO_TITLE)
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
        val decorView = window.decorView
        // Each flag is a distinct single bit, so adding them equals OR-ing them.
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // 隐藏 NavigationBar
                + View.SYSTEM_UI_FLAG_LAYOUT_STABLE // 保持布局稳定
                + View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) // 去除 StatusBar 的占位空间
        return ActivityUserGuideBinding.inflate(layoutInflater)
    }

    override fun createPresenter2(): c0 {
        return UserGuidePresenter(this)
    }

    override fun onDestroy() {
        // A dialog still showing when its activity is destroyed leaks its window.
        if (agreementDialog != null && agreementDialog!!.isShowing) {
            agreementDialog?.dismiss()
            agreementDialog = null
        }
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // While rxPermissions is set, back and home presses are consumed.
        if ((keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) && rxPermissions != null) {
            return true
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 3 秒内连续按两次返回键才退出
            when (exitPressCount) {
                2 -> {
                    exitPressCount -= 1
                    val aInt = 3000
                    Observable
                        .empty<Any>()
                        .delay(aInt.toLong(), TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .compose<Any>(bindToLifecycle())
                        .subscribe({ }, { })
                        { exitPressCount = 2 }
                    AppContext.showToast("再按一次退出应用")
                    return true
                }

                1 -> {
                    exitPressCount = 0
                    return super.onKeyDown(keyCode, event)
                }
            }
            return super.onKeyDown(keyCode, event)
        } else {
            return super.onKeyDown(keyCode, event)
        }
    }

    fun initAdSdk() {
        // When this is false, the content is shown with no delay.
        if (com.bumptech.glide.d.b) {
            if (TTAdManagerHolder.instance == null) {
                TTAdManagerHolder.instance = TTAdManagerHolder()
            }
            TTAdManagerHolder.instance!!
            val mAppName = BaseApp.context.getString(R.string.app_name)
            Log.d("TTAdManagerHolder", "TTAdManagerHolderinit aid:YOUR_GDT_APP_ID aname:" + mAppName)
            // The flag is static, so initialization happens once per process. Later calls only
            // wait SPLASH_DELAY.
            if (!TTAdManagerHolder.initialized) {
                GDTAdSdk.initWithoutStart(
                    BaseApp.context,
                    "YOUR_GDT_APP_ID"
                )
                GDTAdSdk.start(GdtStartListener { jumpToMainDelayed(SPLASH_DELAY) })
                // The flag is set right after start is called, not inside its callback.
                TTAdManagerHolder.initialized = true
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
        // showContent runs on the main thread whichever thread calls this.
        Handler(Looper.getMainLooper()).postDelayed({
            presenter2.showContent()
        }, delayMillis)
    }

}
