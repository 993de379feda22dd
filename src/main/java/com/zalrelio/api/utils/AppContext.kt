/*
 * Holds process-wide app details in one lazily built instance. init copies the package name,
 * version name and version code from the package manager, and replaces the default deviceId with
 * one from DeviceUidGenerator. init must run before isNetworkAvailable, because context is
 * lateinit and reading it earlier throws.
 */
package com.zalrelio.api.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import kotlin.LazyThreadSafetyMode

class AppContext {
    companion object {
        val instance: AppContext by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { AppContext() }
        var platform: String = "ios"
    }

    lateinit var context: Context

    var deviceId = "kyty88888888kyty"
    var appPackageName = ""
    var appVersionCode = 1
    var appVersionName = "1.0.0"

    fun init(context: Context) {
        this.context = context
        appPackageName = context.packageName
        val packageInfo = context.packageManager.getPackageInfo(appPackageName, 0)
        appVersionName = packageInfo.versionName
        appVersionCode = packageInfo.versionCode
        deviceId = DeviceUidGenerator(context).generate()
    }

    /* 检测网络是否可用
    * */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // Returns false when there is no active network, because the capabilities are then null.
        // Otherwise any Wi-Fi, cellular or Ethernet transport counts as available, whether or not
        // that network actually reaches the internet.
        return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }

}
