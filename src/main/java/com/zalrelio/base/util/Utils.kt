/*
 * Parses a time string with the given format into milliseconds through the utilcode TimeUtils.
 */
package com.zalrelio.base.util

import com.blankj.utilcode.util.TimeUtils
import java.text.DateFormat

object Utils {
    @JvmStatic
    fun string2Millis(time: String, format: DateFormat): Long = TimeUtils.string2Millis(time, format)
}
