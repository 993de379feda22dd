/*
 * Sets up process-wide state at application start: it keeps the application context in a static
 * field, initializes utility and dialog libraries, switches logging and the debug flag off, and
 * registers ActivityCollector for activity lifecycle callbacks.
 */
package com.zalrelio.base

import android.app.Application
import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.hss01248.dialog.StyledDialog
import com.zalrelio.api.utils.AppContext
import com.zalrelio.api.utils.DebugConfig
import com.zalrelio.base.util.ActivityCollector

open class BaseApp : Application() {

    companion object {
        /**
         * Assigned first in onCreate; reading it before that throws
         * UninitializedPropertyAccessException.
         */
        lateinit var appContext: Context
    }

    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
        Utils.init(this)
        //关闭logCat
        LogUtils.getConfig().setLogSwitch(false)
        DebugConfig.isDebug = false

        // 应用信息与安装标识（DeviceUidGenerator）
        AppContext.instance.init(this)

        StyledDialog.init(this)

        registerActivityLifecycleCallbacks(ActivityCollector)
    }
}
