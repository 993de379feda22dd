/*
 * A MineFragment click handler that ignores its argument and opens MaxLevelActivity.
 */
package com.brirefen.zbthz.ui.main

import function.UnaryFunction

internal class MineFragmentListener6(private val fragment: MineFragment) : UnaryFunction<Any?> {
    override fun invoke(o: Any?): Any {
        fragment.startActivityTo(MaxLevelActivity::class.java)
        return Unit
    }
}
