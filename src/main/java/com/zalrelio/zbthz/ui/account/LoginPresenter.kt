package com.zalrelio.zbthz.ui.account

import com.zalrelio.api.dao.ErrorThrowable
import com.zalrelio.api.manager.UserManager
import com.zalrelio.api.service.SignInService
import com.zalrelio.base.base.presenter.BasePresenterImpl
import com.zalrelio.base.util.ToastUtil

class LoginPresenter(view: LoginView) : BasePresenterImpl<LoginView>(view) {

    /**
     * Asks the sign-in service to text a code; false, with a toast, when no phone is typed.
     */
    fun sendCode(phone: String): Boolean {
        if (phone.isEmpty()) {
            ToastUtil.showToast("请输入手机号")
            return false
        }
        SignInService.getInstance().sendCode(phone)
        return true
    }

    /**
     * The right code keeps the user and the phone and closes the screen; a wrong one is shown.
     */
    fun login(phone: String, code: String) {
        val loginView = view ?: return
        try {
            UserManager.getInstance().user = SignInService.getInstance().signIn(phone, code)
            loginView.saveLoginPhone()
            loginView.finish()
        } catch (e: ErrorThrowable) {
            loginView.showError(e)
        }
    }
}
