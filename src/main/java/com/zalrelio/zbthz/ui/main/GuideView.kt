/*
 * Screen callbacks, one of which UserGuidePresenter.showContent picks on each call.
 */
package com.zalrelio.zbthz.ui.main

import com.zalrelio.base.model.ILoading

interface GuideView : ILoading {
    fun initAdSdk()
    fun showSplash()
    fun goMain()
}
