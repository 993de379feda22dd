/*
 * A MineFragment click handler that opens the market listing for the fixed package name given
 * here.
 */
package com.brirefen.zbthz.ui.main

import function.UnaryFunction
import market.MarketUtils

internal class MineFragmentListener4(private val fragment: MineFragment) : UnaryFunction<Any?> {
    override fun invoke(o: Any?): Any {
        MarketUtils.openMarket(fragment.mContext, "example.demo.app")
        return Unit
    }
}
