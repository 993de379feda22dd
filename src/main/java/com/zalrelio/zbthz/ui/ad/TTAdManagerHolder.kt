/*
 * Initialises the ad SDK once per process and hands out TTAdNative loaders to the ad controllers.
 * init stores the app id and name in companion fields. doInit then builds a TTAdConfig, calls
 * TTAdSdk.init and TTAdSdk.start, and reports the start result to the OnAdInitListener. The
 * companion flags sInit and isInitSuccess are shared state that the ad controllers read, so init
 * must run before ads are requested through getAdNative. When ConfigUtil.isGro is set, mediation
 * is switched on with a JSON config read from the app's assets.
 */
package com.zalrelio.zbthz.ui.ad

import android.content.Context
import android.util.Log
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTCustomController
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig
import com.zalrelio.api.utils.AppContext
import com.zalrelio.zbthz.util.ConfigUtil
import com.zalrelio.zbthz.util.OnAdInitListener
import org.json.JSONObject
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

/**
 * 可以用一个单例来保存TTAdManager实例，在需要初始化sdk的时候调用
 */


class TTAdManagerHolder {


    private var listener: OnAdInitListener? = null

    fun init(
        context: Context, aid: String, aname: String, listener: OnAdInitListener
    ) {
        // appid and appName live in the companion and are overwritten on every call, but
        // buildConfig reads them only during the first doInit.
        appid = aid
        appName = aname
        Log.d(TAG, "TTAdManagerHolderinit aid:$aid aname:$aname")


        doInit(context, listener)
    }


    private fun doInit(context: Context, listener: OnAdInitListener) {
        // sInit is set right after TTAdSdk.init, before start reports back. It means "init
        // called", not "ready"; isInitSuccess holds the start result. A second call does not retry
        // and reports that result at once.
        if (!sInit) {
            val config = buildConfig(context)
            TTAdSdk.init(context, config)
            sInit = true
            TTAdSdk.start(object :TTAdSdk.Callback{
                override fun success() {
                    isInitSuccess = true
                    Log.i(TAG, "success: " + TTAdSdk.isSdkReady())
                    listener.success()
                }

                override fun fail(code: Int, msg: String) {
                    isInitSuccess = false
                    Log.i(TAG, "fail:  code = " + code + " msg = " + msg)
                    listener.fail()
                }

            })
        }else{
            if (isInitSuccess) listener.success() else listener.fail()
        }
    }


    //设置广告请求参数
    private fun buildConfig(context: Context): TTAdConfig {
        val ttAdConfig = TTAdConfig.Builder()
            .appId(appid)
            .appName(appName)
            .titleBarTheme(TTAdConstant.TITLE_BAR_THEME_DARK)
            .allowShowNotify(true) //是否允许sdk展示通知栏提示
            .debug(false) //测试阶段，建议设置为true；上线前需要改成false
            .directDownloadNetworkType(
                TTAdConstant.NETWORK_STATE_WIFI//允许直接下载的网络状态集合
            )
            .customController(object : TTCustomController() {
                // alist is overridden to return false; the other TTCustomController hooks keep
                // their defaults.
                override fun alist(): Boolean {
                    return false
                }
            })
            .supportMultiProcess(false) //是否支持多进程，true支持
        if (ConfigUtil.isGro) {
            // If reading the asset fails, null is passed as the custom local config.
            ttAdConfig.useMediation(true).setMediationConfig(
                MediationConfig.Builder().setCustomLocalConfig(readCsjConfigFromAssets(context))
                    .build())
        }
        return ttAdConfig.build()
    }


    private fun readCsjConfigFromAssets(context: Context): JSONObject? {
        val fileName = "site_config_5748907.json"
        try {
            context.assets.open(fileName).use { inputStream ->
                BufferedReader(InputStreamReader(inputStream)).use { reader ->
                    val sb = StringBuilder()
                    var line: String?
                    while(reader.readLine().also { line = it } != null) {
                        sb.append(line)
                    }
                    // Only IOException is caught below; a malformed file throws JSONException out
                    // through buildConfig.
                    return JSONObject(sb.toString())
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Reached only when opening or reading the asset fails.
        return null
    }




    companion object {
        private const val TAG = "TTAdManagerHolder"
        var isInitSuccess = false
        private var _Instance: TTAdManagerHolder? = null

        /**
         * 是否初始化
         */
        var sInit: Boolean = false
        private var appid: String? = null
        private var appName: String? = null
        /**
         * Creates the one shared holder on first use; init is an instance method, so callers reach
         * it through Inst().
         */
        fun Inst(): TTAdManagerHolder {
            if (null == _Instance) {
                _Instance = TTAdManagerHolder()
            }
            return _Instance!!
        }

        /**
         * Calls createAdNative on every read instead of caching a loader, using the context from
         * AppContext.
         */
        val getAdNative: TTAdNative
            get() = get().createAdNative(AppContext.instance.context)


        //获取 TTAdManager 实例
        fun get(): TTAdManager {
            return TTAdSdk.getAdManager()
        }
    }
}
