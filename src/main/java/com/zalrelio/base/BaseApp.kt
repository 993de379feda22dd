package com.brirefen.base

import android.app.Application
import android.content.Context
import android.util.Log
import com.blankj.utilcode.util.d
import com.blankj.utilcode.util.k_2
import com.hss01248.dialog.StyledDialog
import com.brirefen.api.utils.AppContext
import com.brirefen.api.utils.DebugConfig
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.util.UUID
import lifecycle.ActivityLifecycleTracker

open class BaseApp : Application() {

    companion object {
        lateinit var appContext: Context
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned before the rest of onCreate so later steps can read the lateinit appContext
        // without it throwing.
        appContext = applicationContext
        k_2.d(this)
        //关闭logCat
        d.c.c = false
        DebugConfig.isDebug = false

        val appInfo = AppContext.instance
        appInfo.context = this
        appInfo.packageName = packageName
        //获取软件版本号
        val versionName: String = packageManager.getPackageInfo(appInfo.packageName, 0).versionName

        // 首次启动时生成安装标识并保存，之后读取该文件
        if (DebugConfig.isDebug) {
            Log.d("DeviceUidGenerator", "From uuid")
        }
        // The install file lives in filesDir, so it survives restarts and updates but is
        // recreated, with a new id, once app data is cleared.
        val installFile = File(filesDir, "install")
        if (!installFile.exists()) {
            // A random UUID with its hyphens removed, i.e. 32 hex characters.
            val uid = UUID.randomUUID().toString().replace("-", "")
            if (DebugConfig.isDebug) {
                Log.d("DeviceUidGenerator", uid)
            }
            FileOutputStream(installFile).use { it.write(uid.toByteArray(Charsets.UTF_8)) }
        }
        InputStreamReader(FileInputStream(installFile), Charsets.UTF_8).use { it.readText() }

        StyledDialog.init(this)

        registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
    }
}
