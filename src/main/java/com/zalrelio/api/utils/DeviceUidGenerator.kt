/*
 * Returns an id made once per install: the first call writes a random UUID, dashes removed (32 hex
 * characters), to the "install" file in filesDir, and each call returns that file's text.
 */
package com.zalrelio.api.utils

import android.content.Context
import android.util.Log
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.util.UUID

/**
 * The install id: made once per installation and kept in filesDir.
 */
class DeviceUidGenerator(private val context: Context) {

    fun generate(): String {
        // 首次启动时生成安装标识并保存，之后读取该文件
        if (DebugConfig.isDebug) {
            Log.d("DeviceUidGenerator", "From uuid")
        }
        val installFile = File(context.filesDir, "install")
        // Writing only when the file is missing keeps the id the same on every later call and
        // launch.
        if (!installFile.exists()) {
            val uid = UUID.randomUUID().toString().replace("-", "")
            if (DebugConfig.isDebug) {
                Log.d("DeviceUidGenerator", uid)
            }
            FileOutputStream(installFile).use { it.write(uid.toByteArray(Charsets.UTF_8)) }
        }
        return InputStreamReader(FileInputStream(installFile), Charsets.UTF_8).use { it.readText() }
    }
}
