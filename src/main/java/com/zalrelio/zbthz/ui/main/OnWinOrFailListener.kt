/*
 * Callback that reports whether a chosen option won (true) or failed.
 */
package com.zalrelio.zbthz.ui.main

interface OnWinOrFailListener {
    fun onOptionResult(isWin: Boolean)
}
