/*
 * Shows a short toast through the application context, so no activity is needed.
 */
package com.zalrelio.base.util

import android.widget.Toast
import com.zalrelio.base.BaseApp

object ToastUtil {
    @JvmStatic
    fun showToast(msg: String?) {
        Toast.makeText(BaseApp.appContext, msg, Toast.LENGTH_SHORT).show()
    }
}
