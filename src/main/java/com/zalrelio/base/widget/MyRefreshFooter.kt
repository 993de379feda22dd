/*
 * A SmartRefreshLayout footer made of one centred TextView that fills its width and shows the load
 * state.
 */
package com.zalrelio.base.widget

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent

/**
 * The app's default load-more footer: one line of text that follows the loading state.
 */
class MyRefreshFooter(context: Context) : SimpleComponent(context, null, 0), RefreshFooter {
    private val tvState = TextView(context).apply { gravity = Gravity.CENTER; text = "上拉加载" }

    init {
        addView(tvState, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    override fun onStateChanged(layout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        // Only Loading shows 正在加载; any other state, such as None, puts back 上拉加载.
        tvState.text = if (newState == RefreshState.Loading) "正在加载" else "上拉加载"
    }
}
