/*
 * Builds a horizontal row of equal-width tabs from a list of TabEntity, each tab a vertical
 * icon-over-title pair, and repaints them to mark one as selected. setTabData replaces both the
 * entity list and the child views. setCurrentTab then pairs entity i with child i, so the two must
 * stay in step. A tap selects its own tab first and only then tells the listener.
 */
package com.zalrelio.zbthz.widget.tablayout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A row of tabs, each an icon over a title; the selected one shows its selected icon and colour.
 */
class CustomizeTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    private val tabs = ArrayList<TabEntity>()
    private var listener: OnTabSelectListener? = null

    fun interface OnTabSelectListener {
        fun onTabSelect(position: Int)
    }

    fun setListener(listener: OnTabSelectListener) {
        this.listener = listener
    }

    fun setTabData(entities: List<TabEntity>) {
        tabs.clear()
        tabs.addAll(entities)
        removeAllViews()
        orientation = HORIZONTAL
        entities.forEachIndexed { i, _ ->
            val tab = LinearLayout(context)
            tab.orientation = VERTICAL
            tab.gravity = Gravity.CENTER
            tab.addView(ImageView(context))
            tab.addView(TextView(context).apply { gravity = Gravity.CENTER })
            tab.setOnClickListener {
                // Repainting before notifying lets the listener see the row already updated. A
                // programmatic setCurrentTab call never reaches the listener.
                setCurrentTab(i)
                listener?.onTabSelect(i)
            }
            addView(tab, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        if (entities.isNotEmpty()) setCurrentTab(0)
    }

    /**
     * A position outside 0 until the tab count paints every tab unselected. Before any tab data is
     * set, this does nothing.
     */
    fun setCurrentTab(position: Int) {
        tabs.forEachIndexed { i, entity ->
            val tab = getChildAt(i) as LinearLayout
            val selected = i == position
            (tab.getChildAt(0) as ImageView).setImageResource(
                if (selected) entity.selectedIcon else entity.unselectedIcon
            )
            (tab.getChildAt(1) as TextView).apply {
                text = entity.title
                setTextColor(if (selected) entity.selectedColor else entity.unselectedColor)
            }
        }
    }
}
