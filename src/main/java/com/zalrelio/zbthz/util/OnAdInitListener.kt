/*
 * Callback with one method for success and one for failure.
 */
package com.zalrelio.zbthz.util

interface OnAdInitListener {
    fun success()
    fun fail()
}
