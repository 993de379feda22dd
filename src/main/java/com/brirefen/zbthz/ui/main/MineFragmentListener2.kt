/*
 * A MineFragment click handler that ignores its argument, opens the web page screen with the user
 * URL and its tip title, and returns Unit.
 */
package com.brirefen.zbthz.ui.main

import com.brirefen.zbthz.R
import com.brirefen.zbthz.widget.WebviewUrlActivity
import function.UnaryFunction

internal class MineFragmentListener2(private val fragment: MineFragment) : UnaryFunction<Any?> {
    override fun invoke(o: Any?): Any {
        WebviewUrlActivity.start(
            fragment.mContext,
            fragment.getString(R.string.guide_user_url),
            fragment.getString(R.string.user_tip)
        )
        return Unit
    }
}
