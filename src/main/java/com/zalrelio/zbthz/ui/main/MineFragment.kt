/*
 * Builds a profile-style screen whose rows open web pages, other activities or the app store, and
 * which shows a banner only when the ad SDK has initialized. setListener wires the row clicks;
 * initBase creates bannerControl only when TTAdManagerHolder.sInit is true, and onDestroy releases
 * it if it was created.
 */
package com.zalrelio.zbthz.ui.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalrelio.base.base.BaseFragmentV
import com.zalrelio.zbthz.R
import com.zalrelio.zbthz.databinding.FragmentMineBinding
import com.zalrelio.zbthz.ui.ad.BannerControl
import com.zalrelio.zbthz.ui.ad.TTAdManagerHolder
import com.zalrelio.zbthz.util.AppStoreUtils
import com.zalrelio.zbthz.widget.WebviewUrlActivity

class MineFragment : BaseFragmentV<FragmentMineBinding>() {

    /**
     * Stays null when the ad SDK was not initialized, so every use goes through a safe call.
     */
    private var bannerControl: BannerControl? = null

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
        clickView(binding.flZan).subscribe {
            // Opens the store listing for this app's own package name.
            AppStoreUtils.jumpToStore(mContext, mContext.packageName)
        }
        clickView(binding.flSetting).subscribe {
            startActivity(Setting2Activity::class.java)
        }
        clickView(binding.flLevel).subscribe {
            startActivity(MaxLevelActivity::class.java)
        }
        clickView(binding.flSuggest).subscribe {
            startActivity(SuggestActivity::class.java)
        }
    }

    override fun initBase() {

        // The store row is shown only together with the banner and is hidden otherwise.
        if (TTAdManagerHolder.sInit) {
            bannerControl = BannerControl(mContext, binding.fl, 2)
            binding.flZan.visibility=View.VISIBLE
        }else{
            binding.flZan.visibility=View.GONE
        }

    }


    override fun onDestroy() {
        // Destroys the banner before the superclass teardown; a null control means no banner was
        // made.
        bannerControl?.destroy()
        super.onDestroy()
    }

    override fun getBindingView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?
    )= FragmentMineBinding.inflate(inflater,viewGroup,false)


    override fun getLayoutId(): Int {
        return 0
    }

    companion object {

        /**
         * Takes no arguments and returns a fresh fragment; the empty apply block sets nothing on
         * it.
         */
        @JvmStatic
        fun newInstance() =
            MineFragment().apply {

            }
    }
}
