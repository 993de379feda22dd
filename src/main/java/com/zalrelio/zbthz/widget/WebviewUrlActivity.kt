/*
 * Hosts a WebView that loads the page named in the launch intent. initBase sets up the status bar,
 * configures the WebView, reads the extras and loads the URL. The back key steps through the page
 * history before the activity handles it, and onDestroy tears the WebView down. A granted result
 * for permission request 99 starts a camera capture that writes into a file in app-specific
 * storage.
 */
package com.zalrelio.zbthz.widget

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.MediaStore
import android.view.KeyEvent
import android.webkit.WebSettings
import android.widget.Toast
import androidx.core.content.FileProvider
import com.sdx.statusbar.statusbar.StatusBarUtil
import com.zalrelio.base.base.BaseActivityV
import com.zalrelio.zbthz.R
import com.zalrelio.zbthz.databinding.ActivityWebviewUrlBinding
import java.io.File

/**
 * Reads a "url" extra and an optional "title" extra; startWebView() builds both.
 */
open class WebviewUrlActivity : BaseActivityV<ActivityWebviewUrlBinding>() {

    /**
     * Holds the "url" extra; when it is null or empty nothing is loaded and the WebView stays
     * blank.
     */
    private var url: String? = null

    /**
     * Set only after the camera permission is granted; it is the file the camera app writes the
     * photo into.
     */
    private var imageFile: File? = null

    override fun setListener() {}
    override fun initBase() {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setCommonUI(this, true)
        binding.container.setBackgroundColor(getColor(R.color.white))
        binding.webView.isVerticalScrollBarEnabled = false
        binding.webView.settings.apply {
            // Lets http resources load inside https pages instead of being blocked.
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            javaScriptEnabled = true
            // 启用数据库
            databaseEnabled = true
            domStorageEnabled = true
            // 使用 LOAD_NO_CACHE 强制不使用缓存
            cacheMode = WebSettings.LOAD_NO_CACHE
            // Together with overview mode, the page honours its viewport width and starts zoomed
            // out to fit the screen.
            setUseWideViewPort(true)
            setLoadWithOverviewMode(true)
            //设置缩放图适合手机屏幕
            setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN)
            // Pinch zoom stays available while the on-screen zoom buttons are hidden.
            setBuiltInZoomControls(true)
            setDisplayZoomControls(false)
        }
        // Inside apply, bare calls such as hasExtra and action refer to the intent.
        intent.apply {
            url = intent.getStringExtra("url")
            // The title bar changes only when a title was passed, so a null title from
            // startWebView leaves the default title.
            if (hasExtra("title")) {
                val title = intent.getStringExtra("title")
                binding.tblTitle.setTvTitle(title)
            }
            if (Intent.ACTION_VIEW == action) {
                intent.data?.let {
                    it.host
                    intent.dataString
                    it.getQueryParameter("id")
                    it.path
                    it.encodedPath
                    it.query
                }
            }
        }
        if (!url.isNullOrEmpty()) {
            binding.webView.loadUrl(url!!)
        }
    }

    override fun setContentView(): ActivityWebviewUrlBinding {
        return ActivityWebviewUrlBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pausing and clearing history before destroy stops page activity; the WebView cannot be
        // used after destroy.
        binding.webView.onPause()
        binding.webView.clearHistory()
        binding.webView.destroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // 检查是否按下了返回键，并且WebView可以返回
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
            // 让WebView返回上一个页面
            binding.webView.goBack()
            return true
        }
        // 对于其他按键或者WebView不能返回的情况，调用父类的方法
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 权限请求结果在此处处理
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            // Any request code other than 99 is passed to the superclass.
            99 -> {
                // 判断用户是否同意了权限申请
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The file name is fixed, so each capture replaces the previous image.jpg.
                    imageFile = File(getExternalFilesDir(null), "image.jpg").apply {
                        FileProvider.getUriForFile(this@WebviewUrlActivity, "$packageName.fileprovider", this)
                    }
                    val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                        // The content URI comes from the FileProvider authority
                        // "<packageName>.fileprovider", which must match the manifest entry, or
                        // getUriForFile throws.
                        putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(applicationContext, "${packageName}.fileprovider", imageFile!!))
                    }
                    // The capture result comes back with request code 3.
                    startActivityForResult(captureIntent, 3)
                } else {
                    // Shows a short toast saying the camera permission is turned off.
                    Toast.makeText(this, "相机权限禁用了。请务必开启相机权", Toast.LENGTH_SHORT).show()
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    companion object {
        private const val DEFAULT_CODE: Int = 0

        /**
         * start webview action
         *
         * @param context content
         * @param url     url
         * @param title   title(if null, no title is passed)
         */
        @JvmStatic
        fun startWebView(context: Context, url: String?, title: String?) {
            // The title key is added only for a non-null title, so hasExtra("title") on the
            // receiving side tells an absent title from an empty one.
            val bundle = Bundle().apply {
                putString("url", url)
                title?.let {
                    putString("title", it)
                }
            }
            // The intent names WebviewUrlActivity itself, so this helper never opens a subclass.
            context.startActivity(Intent(context, WebviewUrlActivity::class.java).apply {
                putExtras(bundle)
            })
        }
    }
}
