/*
 * Runs one of five login-screen actions, chosen by the number given at construction, using the
 * activity's binding, agreement flag and presenter. Every call reads the trimmed phone first, even
 * for actions that do not use it.
 */
package com.zalrelio.zbthz.ui.account

import android.widget.EditText
import android.widget.ImageView
import com.zalrelio.base.util.ToastUtil
import com.zalrelio.zbthz.R
import com.zalrelio.zbthz.widget.WebviewUrlActivity
import rx.functions.Action1

/**
 * The login screen's clicks: 0 send code, 1 privacy policy, 2 user agreement, 3 agree, 4 login.
 */
class LoginClickListener(private val activity: LoginActivity, private val action: Int) : Action1<Void> {

    override fun call(t: Void?) {
        val phone = activity.binding.etUserName.text.toString().trim()
        when (action) {
            // The lambda sends the phone value read in this call, not one read when the lambda
            // runs.
            0 -> activity.binding.tvGetAuthCode.setListener { activity.presenter2.sendCode(phone) }
            1 -> WebviewUrlActivity.startWebView(
                activity, activity.getString(R.string.guide_agreement_url), activity.getString(R.string.user_agree_1)
            )
            2 -> WebviewUrlActivity.startWebView(
                activity, activity.getString(R.string.guide_user_url), activity.getString(R.string.user_tip)
            )
            3 -> {
                // Each click flips the flag and then redraws the check icon, so the icon matches
                // isAgreed after this branch.
                activity.isAgreed = !activity.isAgreed
                activity.findViewById<ImageView>(R.id.ivLAgree)
                    .setImageResource(if (activity.isAgreed) R.mipmap.ic_check_on else R.mipmap.ic_check_off)
            }
            4 -> {
                val code = activity.findViewById<EditText>(R.id.etSmsCode).text.toString().trim()
                // Checks run in order and only the first failure shows a toast. With no agreement
                // and an empty phone, only the agreement toast appears; login runs only when all
                // three checks pass.
                when {
                    !activity.isAgreed -> ToastUtil.showToast("请先阅读并同意用户协议和隐私政策")
                    phone.isEmpty() -> ToastUtil.showToast("请输入手机号")
                    code.isEmpty() -> ToastUtil.showToast("请输入验证码")
                    else -> activity.presenter2.login(phone, code)
                }
            }
        }
    }
}
