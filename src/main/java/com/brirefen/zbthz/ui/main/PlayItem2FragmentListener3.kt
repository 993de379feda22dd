/*
 * A PlayItem2Fragment click handler that ignores its argument and opens Menu2Activity.
 */
package com.brirefen.zbthz.ui.main

import function.UnaryFunction

internal class PlayItem2FragmentListener3(private val fragment: PlayItem2Fragment) :
    UnaryFunction<Any?> {
    override fun invoke(o: Any?): Any {
        fragment.startActivityTo(Menu2Activity::class.java)
        return Unit
    }
}
