/*
 * A MineFragment click handler that ignores its argument and opens Setting2Activity.
 */
package com.brirefen.zbthz.ui.main

import function.UnaryFunction

internal class MineFragmentListener5(private val fragment: MineFragment) : UnaryFunction<Any?> {
    override fun invoke(o: Any?): Any {
        fragment.startActivityTo(Setting2Activity::class.java)
        return Unit
    }
}
