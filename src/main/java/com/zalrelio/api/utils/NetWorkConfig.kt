/*
 * Global, mutable network settings read by other code; the timeouts are plain Long values with no
 * unit given here. The companion's init registers a pretty-printing Logger adapter tagged
 * "Retrofit" once, when the companion is first initialised.
 */
package com.zalrelio.api.utils

import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy

class NetWorkConfig {
    companion object {
        var isPrintLog = true
        var baseUrl = ""
        var connectTimeOut = 10L
        var writeTimeOut = 10L
        var readTimeOut = 10L
        var CLIENTID = "YOUR_CLIENT_ID"
        var CLIENTSECRET = "YOUR_CLIENT_SECRET"


        init {
            Logger.addLogAdapter(
                AndroidLogAdapter(
                    PrettyFormatStrategy
                        .newBuilder()
                        .tag("Retrofit")
                        .build()
                )
            )

        }
    }
}
