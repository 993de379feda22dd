/*
 * Moves on only when pendingWin is exactly true, so null or false does nothing. It stops the timer
 * on levels 2, 5 and 8, clears the flag so that repeat clicks are ignored, then bumps the round,
 * refreshes the level and shows the level number.
 */
package com.brirefen.zbthz.ui.main

import com.brirefen.zbthz.R
import function.UnaryFunction

internal class PlayItem1FragmentListener1(private val fragment: PlayItem1Fragment) :
    UnaryFunction<Any?> {
    override fun invoke(o: Any?): Any {
        if (fragment.pendingWin == true) {
            if (fragment.level == 2 || fragment.level == 5 || fragment.level == 8) fragment.timer?.stop()
            fragment.pendingWin = null
            fragment.round++
            fragment.refreshLevel()
            fragment.binding.tvLevel.text = fragment.formatString(R.string.level__, fragment.level)
        }
        return Unit
    }
}
