/*
 * Returns a new AppContext on each invoke call, with packageName assigned before it is returned.
 */
package com.brirefen.api.utils

internal object AppContextInstanceInitializer : () -> AppContext {
    override operator fun invoke(): AppContext {
        return AppContext().apply {
            packageName = ""
        }
    }
}
