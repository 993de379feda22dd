/*
 * Shows the menu screen: initData puts the best score stored under "score1" in shared preferences
 * into the score label and builds the MenuDialog, and setListener wires five rows to the agreement
 * and user pages, the about screen, this app's store listing and that dialog. Until initData runs,
 * the dialog click does nothing, and onDestroy dismisses the dialog if it is still showing.
 */
package com.brirefen.zbthz.ui.main

import binding.ActivityMenuBinding
import com.brirefen.base.base.BaseActivityV
import com.brirefen.zbthz.R
import com.brirefen.zbthz.widget.WebviewUrlActivity
import market.MarketUtils
import viewbinding.ViewBinding

class MenuActivity : BaseActivityV<ActivityMenuBinding>() {
    /**
     * 分数
     */
    private var score = 0

    private var dialog: MenuDialog? = null
    override fun createPresenter(): ViewBinding {
        return ActivityMenuBinding.inflate(
            layoutInflater, null, false
        )
    }

    override fun setListener() {

        clicks(presenter.flPrivacy).subscribe {

            WebviewUrlActivity.start(mContext, getString(R.string.guide_agreement_url), getString(R.string.user_agree_1))
        }


        clicks(presenter.flUser).subscribe {

            WebviewUrlActivity.start(mContext, getString(R.string.guide_user_url), getString(R.string.user_tip))
        }

        clicks(presenter.flAbout).subscribe {
            startActivityTo(AboutActivity::class.java)
        }


        clicks(presenter.flRate).subscribe {

            MarketUtils.openMarket(mContext, packageName)
        }


        clicks(presenter.flDialog).subscribe {
            dialog?.show()

        }


    }

    override fun initData() {
        com.bumptech.glide.c_2.M(this)
        com.bumptech.glide.c_2.I(this, true)

        // A null context or a missing key both give 0.
        score = mContext
            ?.getSharedPreferences("score1", MODE_PRIVATE)
            ?.getInt("score1", 0)?: 0
        // With a stored 42, the format string gets 42 as its only argument.
        presenter.tvMaxScore.text = String.format(getString(R.string.menu_score_history_), score )


        dialog = MenuDialog(this, mContext, 2)


    }

    override fun onDestroy() {
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
            dialog = null
        }
        super.onDestroy()
    }

    companion object {
        const val menuFlag = 0
    }
}
