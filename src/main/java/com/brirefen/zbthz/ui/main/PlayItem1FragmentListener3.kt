/*
 * A PlayItem1Fragment click handler that opens the market listing for the package name of the
 * fragment's own context.
 */
package com.brirefen.zbthz.ui.main

import function.UnaryFunction
import market.MarketUtils

internal class PlayItem1FragmentListener3(private val fragment: PlayItem1Fragment) :
    UnaryFunction<Any?> {
    override fun invoke(o: Any?): Any {
        MarketUtils.openMarket(
            fragment.mContext,
            fragment.mContext.packageName
        )
        return Unit
    }
}
