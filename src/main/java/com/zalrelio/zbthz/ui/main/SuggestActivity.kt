/*
 * Feedback screen whose commit button checks for a connection and non-blank input, then shows a
 * loading dialog, waits a random 1 to 2 seconds, shows a success toast and closes. The input text
 * is checked but not passed anywhere. The dialog must be shown on the main thread: off it, the
 * show is posted to the main handler and the click thread blocks on a latch until the show has
 * run. Dimming is cleared only after showing, then a lifecycle-bound coroutine finishes the flow.
 */
package com.zalrelio.zbthz.ui.main

import android.app.Dialog
import android.os.Looper
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.NetworkUtils
import com.hss01248.dialog.ActivityStackManager
import com.hss01248.dialog.StyledDialog
import com.sdx.statusbar.statusbar.StatusBarUtil
import com.zalrelio.base.BaseApp
import com.zalrelio.base.R
import com.zalrelio.base.base.BaseActivityV
import com.zalrelio.base.util.ToastUtil
import com.zalrelio.zbthz.databinding.ActivitySuggestBinding
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SuggestActivity : BaseActivityV<ActivitySuggestBinding>() {
    override fun initBase() {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setCommonUI(this, true)
    }

    override fun setContentView(): ActivitySuggestBinding {
        return ActivitySuggestBinding.inflate(layoutInflater)
    }

    override fun setListener() {
        //限流
        clickView(binding.tvCommit)
            .subscribe {
                // The offline check runs before the input is read, so with no connection nothing
                // is validated and no loading dialog is built.
                if (!NetworkUtils.isConnected()) {
                    ToastUtil.showToast(getString(R.string.load_no_network))
                    return@subscribe
                }
                val input = binding.etInput.text.toString()
                if (input.isBlank()) {
                    ToastUtil.showToast("内容不能为空")
                } else {
                    val loading = StyledDialog.buildLoading(BaseApp.appContext.getString(R.string.load_loading))
                    // 加载框只能在主线程显示，其他线程等待主线程显示完成
                    if (Thread.currentThread().id == Looper.getMainLooper().thread.id) {
                        loading.show()
                    } else {
                        // A count of one makes await return as soon as the posted runnable calls
                        // countDown.
                        val latch = CountDownLatch(1)
                        val dialogs = arrayOfNulls<Dialog>(1)
                        StyledDialog.getMainHandler().post {
                            dialogs[0] = loading.show()
                            latch.countDown()
                        }
                        try {
                            // On interruption the trace is printed and the flow continues, even if
                            // the posted show has not yet run.
                            latch.await()
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                        }
                    }
                    // Both branches reach this line. A null window skips the call.
                    loading.dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                    // Because lifecycleScope is cancelled when the activity is destroyed, leaving
                    // during the wait skips the toast, dismiss and finish.
                    lifecycleScope.launch {
                        // 模拟异步请求，这里使用delay函数模拟
                        val delay = (1000L..2000L).random()
                        withContext(Dispatchers.IO) {
                            // Only the wait runs on IO. The coroutine then resumes on
                            // lifecycleScope's main dispatcher, so the toast and finish run on the
                            // main thread.
                            delay(delay)
                        }

                        ToastUtil.showToast("提交成功，感谢您的反馈")
                        StyledDialog.dismissLoading(ActivityStackManager.getInstance().topActivity)
                        finish()
                    }
                }
            }
    }
}
