/*
 * Opens the current level's url with a null first argument, and passes null if levelInfo is unset.
 */
package com.brirefen.zbthz.ui.main

import function.UnaryFunction

internal class PlayItem1FragmentListener4(private val fragment: PlayItem1Fragment) :
    UnaryFunction<Any?> {
    override fun invoke(o: Any?): Any {
        fragment.openPage(null, fragment.levelInfo?.url)
        return Unit
    }
}
