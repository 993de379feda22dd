/*
 * Opens the store page for a package. jumpToStore picks a store package list from the device
 * brand, and jumpToSpecificStore tries a market intent limited to the first package in that list,
 * then a second package for one list, and finally the web store page through openWebMarket.
 * isIntentAvailable checks with PackageManager that an activity resolves each intent before it is
 * started. Any exception is reported and also sent to the web fallback.
 */
package com.zalrelio.zbthz.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.util.Log

object AppStoreUtils {

    private const val TAG = "AppStoreUtils"
    private const val MARKET_SCHEME = "market://details?id="
    private const val WEB_URL = "https://play.google.com/store/apps/details?id="

    private val storePackages = mapOf(
        "huawei" to listOf("com.huawei.appmarket"),
        "xiaomi" to listOf("com.xiaomi.market"),
        "oppo" to listOf("com.heytap.market", "com.oppo.market"),
        "vivo" to listOf("com.bbk.appstore"),
        "samsung" to listOf("com.sec.android.app.samsungapps"),
        "meizu" to listOf("com.meizu.mstore"),
        "lenovo" to listOf("com.lenovo.leos.appstore"),
        "zte" to listOf("zte.com.market"),
        "nubia" to listOf("cn.nubia.appstore"),
        "tencent" to listOf("com.tencent.android.qqdownloader"),
        "360" to listOf("com.qihoo.appstore"),
        "baidu" to listOf("com.baidu.appsearch")
    )

    /**
     * 自动识别品牌并跳转到对应应用商店
     *
     * @param context 上下文
     * @param appPkg 目标应用包名
     */
    @JvmStatic
    fun jumpToStore(context: Context, appPkg: String) {
        // Brands match by substring of the lowercased Build.BRAND, and unlisted brands give null,
        // which leaves the intent open to any app that handles market links.
        val brand = Build.BRAND.lowercase()
        val storePkgs = when {
            brand.contains("huawei") -> storePackages["huawei"]
            brand.contains("xiaomi") -> storePackages["xiaomi"]
            brand.contains("oppo") -> storePackages["oppo"]
            brand.contains("vivo") -> storePackages["vivo"]
            brand.contains("samsung") -> storePackages["samsung"]
            else -> null
        }
        jumpToSpecificStore(context, appPkg, storePkgs)
    }

    /**
     * 跳转到指定应用商店
     *
     * @param context 上下文
     * @param appPkg 目标应用包名
     * @param storePkg 指定应用商店包名列表
     * @param onError 异常回调
     */
    fun jumpToSpecificStore(
        context: Context,
        appPkg: String,
        storePkg: List<String>? = null,
        onError: ((Exception) -> Unit)? = null
    ) {
        try {
            val uri = Uri.parse("$MARKET_SCHEME$appPkg")
            // Only the first listed store package is tried at first, and the second is used only
            // in the fallback below.
            val targetPkg = storePkg?.get(0)

            val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                targetPkg?.let { setPackage(it) }
            }

            if (isIntentAvailable(context, intent)) {
                context.startActivity(intent)
            } else {
                // The two-entry list gets its second package when the first does not resolve, and
                // every other failure, including a null list with no handler, goes straight to the
                // web page.
                if (targetPkg == "com.heytap.market" && storePkg!!.size > 1) {
                    intent.setPackage(storePkg[1])
                    if (isIntentAvailable(context, intent)) {
                        context.startActivity(intent)
                        return
                    }
                }
                openWebMarket(context, appPkg, onError)
            }
        } catch (e: Exception) {
            // invoke returns Unit, so the log line is written only when no onError was given, and
            // the web page is then tried either way.
            onError?.invoke(e) ?: Log.e(TAG, "跳转失败", e)
            openWebMarket(context, appPkg, onError)
        }
    }

    private fun openWebMarket(
        context: Context,
        appPkg: String,
        onError: ((Exception) -> Unit)? = null
    ) {
        try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(WEB_URL + appPkg)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            onError?.invoke(e) ?: Log.e(TAG, "网页跳转失败", e)
        }
    }

    /**
     * MATCH_DEFAULT_ONLY limits matches to activities in the default category, which are the ones
     * an implicit startActivity can reach.
     */
    private fun isIntentAvailable(context: Context, intent: Intent): Boolean {
        val packageManager = context.packageManager
        val resolveInfo: ResolveInfo? = packageManager.resolveActivity(
            intent,
            PackageManager.MATCH_DEFAULT_ONLY
        )
        return resolveInfo != null
    }
}
