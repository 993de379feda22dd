/*
 * A MineFragment click handler that ignores its argument and opens AboutActivity.
 */
package com.brirefen.zbthz.ui.main

import function.UnaryFunction

internal class MineFragmentListener3(private val fragment: MineFragment) : UnaryFunction<Any?> {
    override fun invoke(o: Any?): Any {
        fragment.startActivityTo(AboutActivity::class.java)
        return Unit
    }
}
