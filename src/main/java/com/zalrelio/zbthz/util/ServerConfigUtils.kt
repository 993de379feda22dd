/*
 * Decides which ad types are on from the server config held in adConfig: with no config yet every
 * ad counts as on, and otherwise only a flag that is exactly true does.
 */
package com.zalrelio.zbthz.util

import com.zalrelio.api.model.ConfigBean

/**
 * 广告配置
 */
object ServerConfigUtils {

    var adConfig: ConfigBean? = null

    /**
     * cp广告
     */
    fun isOpenCp(): Boolean = isOpen(adConfig?.isOpenCp)

    /**
     * 开屏
     */
    fun isOpenSplash(): Boolean = isOpen(adConfig?.isOpenSplash)

    /**
     * banner
     */
    fun isOpenBanner(): Boolean = isOpen(adConfig?.isOpenBanner)

    private fun isOpen(any: Boolean? = null): Boolean = adConfig == null || any == true
}
