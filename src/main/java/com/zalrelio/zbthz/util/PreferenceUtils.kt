package com.zalrelio.zbthz.util

import android.content.Context
import com.blankj.utilcode.util.TimeUtils

/**
 * The user's saved choices, in the "setting" preferences.
 */
object PreferenceUtils {
    private fun prefs(context: Context) = context.getSharedPreferences("setting", Context.MODE_PRIVATE)

    fun isOpenMusic(context: Context) = prefs(context).getBoolean("isOpenMusic", false)

    fun setOpenMusic(context: Context, open: Boolean) =
        prefs(context).edit().putBoolean("isOpenMusic", open).apply()

    fun isEasy(context: Context) = prefs(context).getBoolean("isEasy", true)

    /**
     * True until the user agrees to the agreement on the first launch.
     */
    fun isFirst(context: Context) = prefs(context).getBoolean("isFirst", true)

    fun setFirst(context: Context, first: Boolean) =
        prefs(context).edit().putBoolean("isFirst", first).apply()

    fun markAdShownToday(context: Context) =
        prefs(context).edit().putString("adShownDay", TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"))).apply()

    /**
     * The phone of the last login, "" when none was saved.
     */
    fun getLoginPhone(context: Context) = prefs(context).getString("app_phone", "") ?: ""

    fun setLoginPhone(context: Context, phone: String) =
        prefs(context).edit().putString("app_phone", phone).apply()
}
