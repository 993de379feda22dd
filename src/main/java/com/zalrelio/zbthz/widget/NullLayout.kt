/*
 * Shows an empty-state block: it inflates null_layout into itself, reads the tip text, icon and
 * tip bottom margin from the KqwlNullLayout attributes, and applies them to the inflated views.
 * setTip and setIcon keep the stored tip and icon in step with the views. setNoNet replaces both
 * with the no-network message and image, then shows the refresh text, whose click calls the
 * listener.
 */
package com.zalrelio.zbthz.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalrelio.zbthz.R

class NullLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Non-null and assigned in init; the inflated layout must contain tv_content, img_content and
     * tv_refresh, or the lookups fail.
     */
    var tvTip: TextView
    var imageView: ImageView
    private var tip: String? = null
    private var icon: Int = 0

    var tvRefresh: TextView

    init {
        // Inflation has to come before the findViewById calls below, which search this view's new
        // children.
        LayoutInflater.from(context).inflate(R.layout.null_layout, this)
        context.obtainStyledAttributes(
            attrs, R.styleable.KqwlNullLayout,
            DEFAULT_VALUE, DEFAULT_VALUE
        ).apply {
            try {
                val _tip = getString(R.styleable.KqwlNullLayout_nl_tip)
                val _icon =
                    getResourceId(R.styleable.KqwlNullLayout_nl_icon, com.zalrelio.base.R.mipmap.ic_no)
                val _bottom = getDimension(R.styleable.KqwlNullLayout_nl_bottom, 0f)
                tvTip = findViewById(R.id.tv_content)
                imageView = findViewById(R.id.img_content)
                tvRefresh = findViewById(R.id.tv_refresh)
                // A dimension of zero, whether unset or set to 0, keeps the margin from the layout
                // file.
                if (_bottom != 0f) {
                    val params = tvTip.layoutParams as LayoutParams
                    // getDimension already gives pixels; adding 0.5 before toInt rounds to the
                    // nearest pixel: 27.5 gives 28.
                    params.bottomMargin = (0.5f + _bottom).toInt()
                    tvTip.layoutParams = params
                }
                tip = _tip
                icon = _icon
                tvTip.text = tip
                imageView.setImageResource(icon)
            } finally {
                // Recycling in finally releases the TypedArray even when a lookup or cast throws.
                recycle()
            }
        }
    }

    fun setTip(tip: String) {
        this.tip = tip
        tvTip.text = tip
    }

    fun setIcon(icon: Int) {
        this.icon = icon
        imageView.setImageResource(icon)
    }

    fun setNoNet(listener: NoNetListener) {
        tvRefresh.visibility = View.VISIBLE
        tvTip.text = context.getString(com.zalrelio.base.R.string.common_no_net)
        imageView.setImageResource(R.mipmap.no_net)
        tvRefresh.setOnClickListener { listener.refresh() }
    }


    fun interface NoNetListener {
        fun refresh()
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
