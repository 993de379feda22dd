package com.brirefen.zbthz.ui.main

import android.app.Dialog
import android.os.Looper
import android.view.WindowManager
import androidx.core.view.r1_2
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.NetworkUtils
import com.hss01248.dialog.ActivityStackManager
import com.hss01248.dialog.StyledDialog
import com.brirefen.api.utils.AppContext
import com.brirefen.base.BaseApp
import com.brirefen.base.R
import com.brirefen.base.base.BaseActivityV
import com.brirefen.zbthz.databinding.ActivitySuggestBinding
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SuggestActivity : BaseActivityV<ActivitySuggestBinding>() {
    override fun setupContent() {
        com.bumptech.glide.c_2.M(this)
        com.bumptech.glide.c_2.I(this, true)
    }

    override fun createPresenter(): ViewBinding {
        return ActivitySuggestBinding.inflate(layoutInflater)
    }

    override fun setListener() {
        //限流
        presenter.tvCommit.throttleClicks()
            .subscribe {
                // The offline check runs before the input is read, so with no connection nothing
                // is validated and no loading dialog is built.
                if (!NetworkUtils.isConnected()) {
                    AppContext.showToast(getString(R.string.load_no_network))
                    return@subscribe
                }
                val input = presenter.etInput.text.toString()
                if (input.isBlank()) {
                    AppContext.showToast("内容不能为空")
                } else {
                    val loading = StyledDialog.buildLoading(BaseApp.context.getString(R.string.load_loading))
                    // 加载框只能在主线程显示，其他线程等待主线程显示完成
                    if (Thread.currentThread().id == Looper.getMainLooper().thread.id) {
                        loading.d()
                    } else {
                        val latch = CountDownLatch(1)
                        val dialogs = arrayOfNulls<Dialog>(1)
                        StyledDialog.getMainHandler().post(r1_2(loading, dialogs, latch))
                        try {
                            latch.await()
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                        }
                    }
                    // Both branches reach this line. A null window skips the call.
                    loading.H.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                    lifecycleScope.launch {
                        // 模拟异步请求，这里使用delay函数模拟
                        val delay = (1000L..2000L).random()
                        withContext(Dispatchers.IO) {
                            delay(delay)
                        }

                        AppContext.showToast("提交成功，感谢您的反馈")
                        StyledDialog.dismissLoading(ActivityStackManager.getInstance().topActivity)
                        finish()
                    }
                }
            }
    }
}
