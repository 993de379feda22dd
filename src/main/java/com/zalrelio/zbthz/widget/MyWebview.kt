package com.zalrelio.zbthz.widget

import android.content.Context
import android.webkit.WebView

/**
 * A WebView made early, so the first page that needs one starts faster.
 */
class MyWebview(context: Context) : WebView(context)
