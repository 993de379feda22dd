/*
 * Starts an activity by its class from any kind of Context.
 */
package com.zalrelio.zbthz.util

import android.app.Activity
import android.content.Context
import android.content.Intent

object LaunchUtil {
    @JvmStatic
    fun launchActivity(context: Context, cls: Class<*>) {
        val intent = Intent(context, cls)
        // Starting an activity from a non-Activity context needs the new-task flag, or the
        // platform throws.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
