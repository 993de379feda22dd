/*
 * Runs dismissWin first and then dismisses winDialog; the !! throws if winDialog is null.
 */
package com.brirefen.zbthz.ui.main

import function.UnaryFunction

internal class PlayItem2FragmentWinListener(private val fragment: PlayItem2Fragment) :
    UnaryFunction<Any?> {
    override fun invoke(o: Any?): Any {
        fragment.dismissWin()
        fragment.winDialog!!.dismiss()
        return Unit
    }
}
