/*
 * Inflates the title layout into this frame, keeps its title text view for setTvTitle to fill, and
 * makes the back image finish the hosting screen.
 */
package com.zalrelio.zbthz.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.zalrelio.zbthz.R

/**
 * A title bar: the back arrow finishes its activity, the title is set by setTvTitle.
 */
class TitleBarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val tvTitle: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_title_bar, this, true)
        tvTitle = findViewById(R.id.tv_title)
        // The safe cast means that, when the view's context is not itself an Activity (a wrapper,
        // for instance), tapping back does nothing.
        findViewById<ImageView>(R.id.img_back).setOnClickListener { (context as? Activity)?.finish() }
    }

    fun setTvTitle(title: String?) {
        tvTitle.text = title
    }
}
