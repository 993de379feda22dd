/*
 * A MineFragment click handler that ignores its argument and opens SuggestActivity.
 */
package com.brirefen.zbthz.ui.main

import function.UnaryFunction

internal class MineFragmentListener7(private val fragment: MineFragment) : UnaryFunction<Any?> {
    override fun invoke(o: Any?): Any {
        fragment.startActivityTo(SuggestActivity::class.java)
        return Unit
    }
}
