/*
 * Builds a menu screen that shows the stored best score, opens the agreement and user pages in a
 * web view, starts the about, settings and max-level screens, and links to the app store. initBase
 * sets the status-bar theme, reads the score and then builds the score dialog, which the score
 * entry in setListener shows later. The dialog is kept in a field so that onDestroy can dismiss it
 * if it is still on screen.
 */
package com.zalrelio.zbthz.ui.main

import android.view.Gravity
import androidx.core.view.isVisible
import com.zalrelio.base.base.BaseActivityV
import com.zalrelio.base.dialog.CommonDialog
import com.zalrelio.base.util.DataUtil
import com.zalrelio.zbthz.R
import com.zalrelio.zbthz.databinding.ActivityMenu2Binding
import com.zalrelio.zbthz.databinding.DialogAgreementPrivacyBinding
import com.zalrelio.zbthz.ui.ad.TTAdManagerHolder
import com.zalrelio.zbthz.util.AppStoreUtils
import com.zalrelio.zbthz.util.ConfigUtil
import com.zalrelio.zbthz.widget.WebviewUrlActivity
import com.sdx.statusbar.statusbar.StatusBarUtil

class Menu2Activity : BaseActivityV<ActivityMenu2Binding>() {

    /**
     * Built in initDialog and null until then, so a score click before that point does nothing
     * because of the safe call.
     */
    private var dialog: CommonDialog<DialogAgreementPrivacyBinding>? = null
    /**
     * Best score read in initBase. The menu label and the dialog text both format this value.
     */
    var score = 0

    override fun setContentView(): ActivityMenu2Binding {
        return ActivityMenu2Binding.inflate(layoutInflater)
    }

    override fun initBase() {
        StatusBarUtil.setTranslucentStatus(this)
        // When isWhite is false, the status bar is set up with false and the root gets the dark
        // color_161616 background. Otherwise only setCommonUI(true) runs and the layout keeps its
        // own background.
        if (!ConfigUtil.isWhite) {
            StatusBarUtil.setCommonUI(this, false)
            binding.root.setBackgroundColor(getColor(R.color.color_161616))
        } else {
            StatusBarUtil.setCommonUI(this, true)
        }
        score = DataUtil.readMax1Score(mContext)
        binding.tvMaxScore.text = String.format(getString(R.string.menu_score_history_), score)
        initDialog()
    }

    fun initDialog() {
        // initBase assigns score before it calls this method, so the dialog text built in
        // onInitDialog uses the loaded value.
        dialog = object : CommonDialog<DialogAgreementPrivacyBinding>(mContext) {
            override fun onInitDialog() {
                // The agree button only closes the dialog. The exit button is hidden a few lines
                // below.
                dialogBinding.tvAgree.setOnClickListener { this@Menu2Activity.dialog?.dismiss() }
                dialogBinding.tvContent.gravity = Gravity.CENTER
                dialogBinding.tvExit.isVisible = false
                dialogBinding.tvTitle.text = getString(R.string.menu_score_history)
                dialogBinding.tvContent.text =
                    getString(R.string.menu_score_history_, score) + "\n" +
                            getString(R.string.menu_score_history_tip)
                dialogBinding.tvAgree.text = getString(com.zalrelio.base.R.string.common_sure)
            }

            override fun setBinding(): DialogAgreementPrivacyBinding {
                return DialogAgreementPrivacyBinding.inflate(layoutInflater)
            }
        }

        // The store-rating entry is shown only if TTAdManagerHolder.sInit is true at this moment.
        // It is not checked again later.
        if (TTAdManagerHolder.sInit) {
            binding.flZan.isVisible = true
        } else {
            binding.flZan.isVisible = false
        }
    }

    override fun setListener() {
        clickView(binding.flPrivacy).subscribe {
            WebviewUrlActivity.startWebView(
                mContext,
                getString(R.string.guide_agreement_url),
                getString(R.string.user_agree_1)
            )
        }
        clickView(binding.flUser).subscribe {
            WebviewUrlActivity.startWebView(
                mContext,
                getString(R.string.guide_user_url),
                getString(R.string.user_tip)
            )
        }
        clickView(binding.flAbout).subscribe {
            startActivity(AboutActivity::class.java)
        }
        clickView(binding.flSetting).subscribe {
            startActivity(Setting2Activity::class.java)
        }
        clickView(binding.flZan).subscribe {
            AppStoreUtils.jumpToStore(mContext, packageName)
        }
        clickView(binding.flScore).subscribe {
            dialog?.show()
        }
        clickView(binding.flLevel).subscribe {
            startActivity(MaxLevelActivity::class.java)
        }
    }

    override fun onDestroy() {
        if (dialog != null && dialog!!.isShowing) {
            dialog?.dismiss()
            dialog = null
        }
        super.onDestroy()
    }

}
