/*
 * Sets up the second main menu screen, built like Menu1Activity. It passes 1 instead of 0 to
 * MenuDialog and adds a settings button. It shows the saved score and shows the rate button only
 * when AppConfig.isEnabled is true. Each button opens a web page, another screen, the app store or
 * the dialog.
 */
package com.brirefen.zbthz.ui.main

import android.content.Context
import android.view.View
import binding.Menu2ViewBinding
import com.brirefen.base.base.BaseActivityV
import com.brirefen.zbthz.R
import com.brirefen.zbthz.widget.WebviewUrlActivity
import config.AppConfig
import util.MarketUtils

class Menu2Activity : BaseActivityV<Menu2ViewBinding>() {

    var dialog: MenuDialog? = null

    override fun initData() {
        com.bumptech.glide.c_2.M(this)
        com.bumptech.glide.c_2.I(this, true)

        // highest score kept in the "score1" preferences
        score=mContext?.getSharedPreferences("score1",Context.MODE_PRIVATE)?.getInt("score1",0)?:0
        // The score falls back to 0 when mContext is null or nothing was saved, so a fresh install
        // formats 0 into menu_score_history_.
        presenter.scoreText.text= String.format(getString(R.string.menu_score_history_),score)

        // This is the only setup difference from the first menu: the last argument is 1 rather
        // than 0.
        dialog = MenuDialog(this,mContext,1)

        if (AppConfig.isEnabled){
            presenter.rate.visibility=View.VISIBLE
        }else{
            // GONE also removes the rate button's space from the layout.
            presenter.rate.visibility=View.GONE
        }
    }

    override fun setListener() {
        throttleClicks(presenter.agreement).subscribe {
            WebviewUrlActivity.start(mContext,getString(R.string.guide_agreement_url),getString(R.string.user_agree_1))
        }
        throttleClicks(presenter.user).subscribe {
            WebviewUrlActivity.start(mContext,getString(R.string.guide_user_url),getString(R.string.user_tip))
        }
        throttleClicks(presenter.about).subscribe {
            startActivityTo(AboutActivity::class.java)
        }
        throttleClicks(presenter.setting).subscribe {
            // This settings button is the extra control on this menu and opens Setting2Activity.
            startActivityTo(Setting2Activity::class.java)
        }
        throttleClicks(presenter.rate).subscribe {
            // Opens the store page for this app's own package name.
            MarketUtils.openMarket(mContext,getPackageName())
        }
        throttleClicks(presenter.scoreButton).subscribe {
            dialog?.show()
        }
        throttleClicks(presenter.maxLevel).subscribe {
            startActivityTo(MaxLevelActivity::class.java)
        }
    }

    var score:Int=0

    override fun onDestroy() {
        // A dialog that is still showing is dismissed before super.onDestroy so its window is not
        // left attached to a destroyed activity.
        if (dialog!=null&&dialog?.isShowing==true){
            dialog?.dismiss()
            dialog=null
        }
        super.onDestroy()
    }

    override fun createPresenter(): Menu2ViewBinding {
        return Menu2ViewBinding.inflate(layoutInflater)
    }
}
