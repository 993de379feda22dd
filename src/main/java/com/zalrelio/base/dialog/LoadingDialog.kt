/*
 * Builds its content in code when first created: a centred vertical column with an indeterminate
 * ProgressBar above the load_loading text.
 */
package com.zalrelio.base.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.zalrelio.base.R

/**
 * A spinner with the load_loading text.
 */
class LoadingDialog(context: Context, theme: Int) : Dialog(context, theme) {
    /**
     * Read only in onCreate, so set it before the first show; false keeps back presses from
     * closing the dialog.
     */
    @JvmField
    var cancelable = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.gravity = Gravity.CENTER
        layout.addView(ProgressBar(context))
        layout.addView(TextView(context).apply { setText(R.string.load_loading) })
        setContentView(layout)
        setCancelable(cancelable)
    }
}
