/*
 * Application class that sets up shared UI defaults at construction and network and ad settings at
 * startup. The init block runs before onCreate: it registers the default refresh header and footer
 * and an AutoSize listener whose callbacks do nothing. onCreate then sets the base URL and decides
 * whether ads are enabled.
 */
package com.zalrelio.zbthz

import android.app.Activity
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.zalrelio.api.utils.NetWorkConfig
import com.zalrelio.base.BaseApp
import com.zalrelio.base.util.Utils
import com.zalrelio.base.widget.MyRefreshFooter
import com.zalrelio.base.widget.MyRefreshHeader
import com.zalrelio.zbthz.util.ConfigUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.onAdaptListener

class App : BaseApp() {

    override fun onCreate() {
        super.onCreate()
        NetWorkConfig.baseUrl = "https://service.example/"
        initLocalConfig()

    }

    init {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
            MyRefreshHeader(context)
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            MyRefreshFooter(context)
        }
        AutoSizeConfig.getInstance().setOnAdaptListener(object : onAdaptListener {
            override fun onAdaptBefore(target: Any?, activity: Activity?) {
            }

            override fun onAdaptAfter(target: Any?, activity: Activity?) {
            }
        })
    }


    /**
     * Parses openTime as yyyy-MM-dd into epoch millis and turns ads on only once the current time
     * is strictly past that instant. At or before it, isOpenAd is set to false.
     */
    private fun initLocalConfig() {
        NetWorkConfig.CLIENTSECRET = "1"

        // 到达开放日期后开启广告
        val openTime = "2025-10-28"
        // With an empty openTime, ConfigUtil.isOpenAd keeps whatever value it already had.
        if (openTime.length > 0) {
            val time = Utils.string2Millis(openTime, TimeUtils.getSafeDateFormat("yyyy-MM-dd"))
            LogUtils.d("目标时间戳:", time)
            LogUtils.d("当前时间戳:", System.currentTimeMillis())
            if (time < System.currentTimeMillis()) {
                ConfigUtil.isOpenAd = true
            } else {
                ConfigUtil.isOpenAd = false
            }
        }
    }

}
