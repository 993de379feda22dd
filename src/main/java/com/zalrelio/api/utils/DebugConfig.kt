/*
 * Process-wide flag, false by default; DeviceUidGenerator logs only when it is true.
 */
package com.zalrelio.api.utils

object DebugConfig {
    var isDebug = false
}
