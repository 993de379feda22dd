/*
 * Reads the screen size and status bar height from a context, places an ad view in a container,
 * and dismisses dialogs only when they are showing.
 */
package com.zalrelio.zbthz.util

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

object UIUtils {
    /**
     * A null context throws NullPointerException from !! instead of giving a default.
     */
    fun getScreenWidthInPx(context: Context?): Int = context!!.resources.displayMetrics.widthPixels

    fun getScreenHeight(context: Context?): Int = context!!.resources.displayMetrics.heightPixels

    fun getStatusBarHeight(context: Context?): Float {
        val res = context!!.resources
        // Looks up the platform's status_bar_height dimen by name; an id of 0 means it was not
        // found, and 0 is returned.
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimension(id) else 0f
    }

    /**
     * Puts the ad view alone into the container, taking it from any earlier parent.
     */
    fun setAdView(container: FrameLayout, adView: View?) {
        if (adView == null) return
        (adView.parent as? ViewGroup)?.removeView(adView)
        container.removeAllViews()
        container.addView(adView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
    }

    fun dismissDialog(dialog: Dialog?) {
        // Dismisses only a non-null dialog that is showing; otherwise the call does nothing.
        if (dialog != null && dialog.isShowing) dialog.dismiss()
    }
}
