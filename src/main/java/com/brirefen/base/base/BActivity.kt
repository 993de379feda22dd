/*
 * Base activity that makes each subclass portrait-only, plays slide animations when screens open
 * and close, hides the keyboard when a touch lands outside a focused text field, and puts a
 * status-bar-sized spacer above the content. In onCreate it inflates getLayoutId() into rootView
 * and passes it through the overridden setContentView, which wraps it. Only after that do
 * setupViews and loadData run. Plain startActivity calls are throttled to one per 500 ms using the
 * timestamp kept in d.a, while startActivityForResult and startActivityWithAnim skip that check.
 */
package com.brirefen.base.base

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import com.bumptech.glide.d
import com.brirefen.api.utils.DebugConfig
import com.brirefen.base.R
import com.trello.rxlifecycle.components.support.RxAppCompatActivity
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.Locale
import java.util.concurrent.Executors
import setup.ActivitySetup

abstract class BActivity : RxAppCompatActivity(), ActivitySetup {

    /**
     * Assigned in onCreate before setupViews runs. Reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rootView: View

    companion object {
        /**
         *  线程池
         */
        protected val executorService = Executors.newSingleThreadExecutor()
    }

    open fun back(view: View) {
        finish()
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.anim_activity_left_in, R.anim.anim_activity_right_out)
    }

    override fun startActivity(intent: Intent) {
        // 距上次跳转不足500毫秒时忽略本次跳转
        val currentTimeMillis = System.currentTimeMillis()
        val isFastClick: Boolean
        // A start is allowed only when at least 500 ms have passed since the time in d.a, and then
        // d.a moves to now. Example: with d.a at 1000, a start at 1400 is dropped and d.a stays
        // 1000, while one at 1500 proceeds and sets d.a to 1500. Despite its name, isFastClick is
        // true when the start is allowed.
        if (currentTimeMillis - d.a >= 500L) {
            d.a = currentTimeMillis
            isFastClick = true
        } else {
            isFastClick = false
        }
        com.blankj.utilcode.util.d.a("isFastClick: $isFastClick")
        if (!isFastClick) return
        super.startActivity(intent)
        overridePendingTransition(R.anim.anim_activity_right_in, R.anim.anim_activity_left_out)
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        super.startActivityForResult(intent, requestCode)
        overridePendingTransition(R.anim.anim_activity_right_in, R.anim.anim_activity_left_out)
    }

    /**
     * Calls the superclass directly, so it bypasses the 500 ms throttle but plays the same opening
     * animation.
     */
    fun startActivityWithAnim(intent: Intent) {
        super.startActivity(intent)
        overridePendingTransition(R.anim.anim_activity_right_in, R.anim.anim_activity_left_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        val decorView = window.decorView
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // The layout is inflated with a null parent, so params on the layout's root are dropped;
        // setContentView re-adds it with match-parent params.
        rootView = LayoutInflater.from(this).inflate(getLayoutId(), null)
        setContentView(rootView)
        setupViews()
        loadData()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        for (it in grantResults) {
            if (it != 0) {
                break
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * The edge checks are strict, so a touch exactly on an edge counts as outside. Example: a
     * field at left 100, top 200, 300 wide and 50 high spans x 100–400 and y 200–250, so a touch
     * at (50, 220) hides the keyboard.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return if (ev.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (view is EditText) {
                val location = intArrayOf(0, 0)
                view.getLocationInWindow(location)
                val left = location[0]
                val top = location[1]
                val bottom = top + view.getHeight()
                val right = left + view.getWidth()
                if (!(ev.x > left && ev.x < right && ev.y > top && ev.y < bottom)) {
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                    imm?.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
            super.dispatchTouchEvent(ev)
        } else {
            // Non-DOWN events go straight to the window and fall back to onTouchEvent when no view
            // consumes them.
            if (window.superDispatchTouchEvent(ev)) {
                true
            } else {
                onTouchEvent(ev)
            }
        }
    }

    override fun setContentView(view: View) {
        val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val layout = LinearLayout(this)
        layout.orientation = LinearLayout.VERTICAL
        layout.layoutParams = layoutParams
        layout.addView(view, layoutParams)

        val color = resources.getColor(R.color.base_white)
        val identifier = resources.getIdentifier("status_bar_height", "dimen", "android")
        // If the platform dimen is missing, the spacer gets height 0 and takes no space.
        val statusBarHeight = if (identifier > 0) {
                    resources.getDimensionPixelSize(identifier)
            } else 0
        val fakeStatusBar = View(this)
        val fakeStatusBarParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, statusBarHeight)
        fakeStatusBar.layoutParams = fakeStatusBarParams
        fakeStatusBar.setBackgroundColor(color)
        layout.addView(fakeStatusBar, 0)

        //添加以下代码即可实现黑色字体的顶部状态栏
        val mProductModel = Build.BRAND
        val msg = "手机型号：$mProductModel"
        if (DebugConfig.isDebug) {
            Log.d("StatusBarCompat", msg)
        }
        //判断手机品牌-小米 或者直接Build.MANUFACTURER==xiaomi：
        if (mProductModel.lowercase(Locale.getDefault()).contains("mi")) {
            val window = window
            val clazz: Class<*> = window.javaClass
            try {
                //设置状态栏黑色文字
                val isMIUI6Above = true
                val darkModeFlag: Int
                val miuiLayoutParams: Class<*> = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
                val field: Field = miuiLayoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
                darkModeFlag = field.getInt(miuiLayoutParams)
                val extraFlagField: Method = clazz.getMethod("setExtraFlags", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                // The dark-mode flag is passed as both value and mask, which sets it, because
                // isMIUI6Above is fixed true. If the reflection fails, the error is only logged in
                // debug, and the transparent setup below is not applied.
                extraFlagField.invoke(window, if (isMIUI6Above) darkModeFlag else 0, darkModeFlag)
            } catch (e: Exception) {
                val msgError = "setStatusBarTextColorBlack($e)"
                if (DebugConfig.isDebug) {
                    Log.w("StatusBarCompat", msgError)
                }
            }
        } else {
            //实现透明状态栏
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // This replaces the flags set in onCreate, so content lays out under the transparent
        // status bar, where the spacer sits.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View
                .SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Set StatusBarColor
        window.statusBarColor = Color.TRANSPARENT
           }
        super.setContentView(layout)
    }
}
