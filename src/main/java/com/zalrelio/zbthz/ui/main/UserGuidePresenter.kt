package com.zalrelio.zbthz.ui.main

import com.zalrelio.base.base.presenter.BasePresenterImpl
import com.zalrelio.zbthz.ui.ad.TTAdManagerHolder
import com.zalrelio.zbthz.util.ConfigUtil
import com.zalrelio.zbthz.util.ServerConfigUtils

class UserGuidePresenter(view: GuideView) : BasePresenterImpl<GuideView>(view) {

    /**
     * With ads open, the ad SDK starts first (it comes back here); once started, the splash shows
     * when the server opens it; otherwise the main screen opens at once.
     */
    fun showContent() {
        val guide = view ?: return
        if (ConfigUtil.isOpenAd && !TTAdManagerHolder.sInit) {
            guide.initAdSdk()
        } else if (TTAdManagerHolder.sInit && ServerConfigUtils.isOpenSplash()) {
            guide.showSplash()
        } else {
            guide.goMain()
        }
    }
}
