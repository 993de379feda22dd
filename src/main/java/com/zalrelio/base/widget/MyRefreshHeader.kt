/*
 * A SmartRefreshLayout header made of one centred TextView that fills its width and follows the
 * refresh state.
 */
package com.zalrelio.base.widget

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent

/**
 * The app's default pull-to-refresh header: one line of text that follows the refresh state.
 */
class MyRefreshHeader(context: Context) : SimpleComponent(context, null, 0), RefreshHeader {
    private val tvState = TextView(context).apply { gravity = Gravity.CENTER; text = "下拉刷新" }

    init {
        addView(tvState, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    override fun onStateChanged(layout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        // ReleaseToRefresh shows 释放刷新 and Refreshing shows 正在刷新; every other state, such as
        // PullDownToRefresh or None, takes the else branch and shows 下拉刷新.
        tvState.text = when (newState) {
            RefreshState.ReleaseToRefresh -> "释放刷新"
            RefreshState.Refreshing -> "正在刷新"
            else -> "下拉刷新"
        }
    }
}
