/*
 * Base activity for screens built from a ViewBinding. onCreate locks portrait, takes the binding
 * from the subclass's setContentView(), shows its root, sets activity, and then calls initBase
 * followed by setListener. Every start and finish plays a slide animation, taps outside a focused
 * text field hide the keyboard, and clickView throttles clicks. onDestroy dismisses the loading
 * dialog, unregisters from EventBus if registerEventBus() was called, and clears activity.
 */
package com.zalrelio.base.base

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.viewbinding.ViewBinding
import com.jakewharton.rxbinding.view.RxView
import com.zalrelio.base.R
import com.zalrelio.base.dialog.LoadingDialog
import com.trello.rxlifecycle.android.ActivityEvent
import com.trello.rxlifecycle.components.support.RxAppCompatActivity
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import rx.Observable

/**
 * 功能    ：Activity基类 绑定viewbinding
 */
abstract class BaseActivityV<V : ViewBinding> : RxAppCompatActivity(), IBasePage {

    lateinit var binding: V
    lateinit var mContext: Context
    override val layoutId: Int = 0
    @JvmField
    var loadingDialog: LoadingDialog? = null
    @JvmField
    var activity: BaseActivityV<*>? = null

    /**
     * This flag is only set by registerEventBus(), and onDestroy uses it to decide whether to
     * unregister.
     */
    var registerEventBus: Boolean =false

    open fun back(view: View) {
        finish()
    }

    override fun startActivity(intent: Intent) {
        super.startActivity(intent)
        overridePendingTransition(R.anim.anim_activity_right_in, R.anim.anim_activity_left_out)
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        super.startActivityForResult(intent, requestCode)
        overridePendingTransition(R.anim.anim_activity_right_in, R.anim.anim_activity_left_out)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.anim_activity_left_in, R.anim.anim_activity_right_out)
    }

    fun clickView(view: View?): Observable<Void> {
        // A null view throws at once instead of returning an Observable.
        if (null == view) throw NullPointerException("view == null")
        // throttleFirst keeps the first click in each 500 ms window: taps at 0, 200 and 600 ms
        // emit only those at 0 and 600. The subscription ends at DESTROY.
        return RxView.clicks(view)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        val decorView = window.decorView
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // setContentView() must return a non-null binding. Its root becomes the content view before
        // any init hook runs.
        mContext = this
        binding = setContentView()
        setContentView(binding.root)
        // Set before initBase and setListener, so startActivity and dismissLoading work from them.
        activity = this
        initBase()
        setListener()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                val outLocation = intArrayOf(0, 0)
                v.getLocationInWindow(outLocation)
                val left = outLocation[0]
                val top = outLocation[1]
                val bottom = top + v.getHeight()
                val right = left + v.getWidth()
                // A touch on the field's exact edge counts as outside, so the keyboard is hidden.
                if (!(ev.x > left && ev.x < right)
                        || !(ev.y > top && ev.y < bottom)) {
                    // 隐藏键盘
                    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                    inputMethodManager?.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
            super.dispatchTouchEvent(ev)
        } else {
            if (window.superDispatchTouchEvent(ev)) {
                true
            } else {
                onTouchEvent(ev)
            }
        }
    }

    override fun onDestroy() {
        // This must run before activity is cleared, because dismissLoading does nothing once
        // activity is null.
        dismissLoading()
        this.loadingDialog = null
        super.onDestroy()
        if (registerEventBus) EventBus.getDefault().unregister(this)
        if (activity != null) activity = null
    }

    open fun hideLoading() {
        dismissLoading()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        for (it in grantResults) {
            if (it != 0) {
                break
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    fun startActivity(cls: Class<*>) {
        // Goes through the overridden startActivity(Intent), so the opening animation plays.
        startActivity(Intent(activity, cls))
    }

    /**
     * Called once in onCreate; its result becomes binding and its root the content view.
     */
    abstract fun setContentView(): V

    fun registerEventBus() {
        // EventBus throws if this object is already registered or has no subscriber methods, so
        // call this once per instance.
        registerEventBus = true
        EventBus.getDefault().register(this)
    }

    fun closeCurrActivity() {
        finish()
    }

    fun startActivityWithAnim(intent: Intent) {
        // Calls the superclass directly, so any subclass override of startActivity(Intent) is
        // skipped.
        super.startActivity(intent)
        overridePendingTransition(R.anim.anim_activity_right_in, R.anim.anim_activity_left_out)
    }

    fun dismissLoading() {
        // The dialog is dismissed only when it exists, is showing, and activity is still set.
        if (this.loadingDialog != null && this.loadingDialog!!.isShowing && this.activity != null) {
            this.loadingDialog!!.dismiss()
        }
    }
}
