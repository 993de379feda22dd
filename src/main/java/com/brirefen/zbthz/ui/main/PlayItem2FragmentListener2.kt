/*
 * A PlayItem2Fragment click handler that ignores its argument and passes MaxLevelActivity with the
 * context to d.X.
 */
package com.brirefen.zbthz.ui.main

import function.UnaryFunction

internal class PlayItem2FragmentListener2(private val fragment: PlayItem2Fragment) :
    UnaryFunction<Any?> {
    override fun invoke(o: Any?): Any {
        com.bumptech.glide.d.X(fragment.mContext, MaxLevelActivity::class.java)
        return Unit
    }
}
