package com.zalrelio.api.model

/**
 * The server's ad switches; null means the server did not say.
 */
class ConfigBean(
    var isOpenCp: Boolean? = null,
    var isOpenSplash: Boolean? = null,
    var isOpenBanner: Boolean? = null
)
