/*
 * Full-screen activity for an ad; start opens it only after the ad manager reports it is
 * initialised, and otherwise does nothing. initBase paints the status bar strip and the root white
 * or black according to ConfigUtil.isWhite, applies the matching status bar style, then creates
 * the CpControl with the activity context.
 */
package com.zalrelio.zbthz.ui.ad

import android.content.Context

import com.zalrelio.base.base.BaseActivityV
import com.zalrelio.zbthz.R
import com.zalrelio.zbthz.databinding.ActivityAdStartupBinding
import com.zalrelio.zbthz.util.ConfigUtil
import com.zalrelio.zbthz.util.LaunchUtil
import com.sdx.statusbar.statusbar.StatusBarUtil

class AdCpActivity : BaseActivityV<ActivityAdStartupBinding>() {
    companion object {

        fun start(context: Context) {
            if (TTAdManagerHolder.sInit)
                LaunchUtil.launchActivity(context, AdCpActivity::class.java)
        }
    }

    /**
     * Stays null until initBase runs; it is assigned there and nowhere else in this class.
     */
    var control: CpControl? = null

    override fun setContentView(): ActivityAdStartupBinding =
        ActivityAdStartupBinding.inflate(layoutInflater)

    override fun initBase() {
        if (ConfigUtil.isWhite) {
            StatusBarUtil.setCommonUI(this, true)
            binding.statusBar.setBackgroundColor(getColor(R.color.white))
            binding.root.setBackgroundColor(getColor(R.color.white))

        } else {
            binding.statusBar.setBackgroundColor(getColor(R.color.black))
            binding.root.setBackgroundColor(getColor(R.color.black))
            StatusBarUtil.setCommonUI(this, false)
        }
        StatusBarUtil.setCommonUI(this, ConfigUtil.isWhite)
        control = CpControl(mContext)
    }

    override fun setListener() {

    }
}
