/*
 * A PlayItem1Fragment click handler that ignores its argument and passes MaxLevelActivity with the
 * context to d.X.
 */
package com.brirefen.zbthz.ui.main

import function.UnaryFunction

internal class PlayItem1FragmentListener2(private val fragment: PlayItem1Fragment) :
    UnaryFunction<Any?> {
    override fun invoke(o: Any?): Any {
        com.bumptech.glide.d.X(fragment.mContext, MaxLevelActivity::class.java)
        return Unit
    }
}
