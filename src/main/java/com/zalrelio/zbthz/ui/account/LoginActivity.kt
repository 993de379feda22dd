package com.brirefen.zbthz.ui.account

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.c0
import androidx.constraintlayout.widget.ConstraintLayout

import com.brirefen.api.utils.AppContext
import com.brirefen.zbthz.R
import com.brirefen.zbthz.base.KQWLBaseActivityV
import com.brirefen.zbthz.widget.TitleBarLayout
import com.brirefen.zbthz.widget.VerifyCodeTextView
import com.brirefen.zbthz.widget.WithClearEditText

import databinding.ActivityLoginBinding

import login.LoginClickListener
import login.LoginPresenter

import contract.LoginView

import viewutil.ViewBindings

import viewbinding.ViewBinding

/**
 * presenter here is the view binding: its fields are the views bound in createPresenter.
 */
class LoginActivity : KQWLBaseActivityV<ActivityLoginBinding, LoginPresenter>(), LoginView {
    var isAgreed = false

    /**
     * The numbers 0 to 4 pair each view with its action in LoginClickListener. Keep them in step
     * when adding or reordering views.
     */
    override fun bindClickListeners() {
        throttleClicks(presenter.tvGetAuthCode).subscribe(LoginClickListener(this, 0))
        throttleClicks(presenter.tvPrivatePro).subscribe(LoginClickListener(this, 1))
        throttleClicks(presenter.tvUserPro).subscribe(LoginClickListener(this, 2))
        // rlLAgree and btnOLogin are looked up by id because the binding holds neither of them.
        throttleClicks(findViewById(R.id.rlLAgree)).subscribe(LoginClickListener(this, 3))
        throttleClicks(findViewById(R.id.btnOLogin)).subscribe(LoginClickListener(this, 4))
    }

    override fun initData() {
        // Restores the phone number saved by saveLoginPhone. The default means nothing is
        // prefilled when none was stored.
        val loginPhone = AppContext.getValue(AppContext.getInstance().getContext(), false, "app_phone", "") as String
        if (!loginPhone.isEmpty()) {
            presenter.etUserName.setText(loginPhone)
            // Puts the cursor after the prefilled number. The length check keeps setSelection from
            // running on empty text.
            if (presenter.etUserName.text != null && presenter.etUserName.text.length > 0) presenter.etUserName.setSelection(presenter.etUserName.text.length)
        }
    }

    override fun createPresenter(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_login, null, false)
        // 逐个检查必需的子控件，缺失时抛出带控件名的异常
        var id = R.id.btnOLogin
        // id is updated before every lookup, so if a lookup fails it still holds the first missing
        // view.
        if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
            id = R.id.con_normal
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) != null) {
                id = R.id.etSmsCode
                if (ViewBindings.findChildViewById<WithClearEditText>(view, id) != null) {
                    id = R.id.etUserName
                    val etUserName = ViewBindings.findChildViewById<WithClearEditText>(view, id)
                    if (etUserName != null) {
                        id = R.id.ivLAgree
                        if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
                            id = R.id.ivOLogo
                            if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
                                id = R.id.linearLayout2
                                if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
                                    id = R.id.llOLAgree
                                    if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
                                        id = R.id.llOLMobile
                                        if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
                                            id = R.id.rlLAgree
                                            if (ViewBindings.findChildViewById<RelativeLayout>(view, id) != null) {
                                                id = R.id.tbl_title
                                                if (ViewBindings.findChildViewById<TitleBarLayout>(view, id) != null) {
                                                    id = R.id.tvCoutryCode
                                                    if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                                        id = R.id.tv_forget_password
                                                        if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                                            id = R.id.tvGetAuthCode
                                                            val tvGetAuthCode = ViewBindings.findChildViewById<VerifyCodeTextView>(view, id)
                                                            if (tvGetAuthCode != null) {
                                                                id = R.id.tvOLOther
                                                                if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                                                    id = R.id.tv_private_pro
                                                                    val tvPrivatePro = ViewBindings.findChildViewById<TextView>(view, id)
                                                                    if (tvPrivatePro != null) {
                                                                        id = R.id.tv_user_pro
                                                                        val tvUserPro = ViewBindings.findChildViewById<TextView>(view, id)
                                                                        if (tvUserPro != null) {
                                                                            // Only these five views are kept; the others are
                                                                            // checked for presence only. The cast throws if the
                                                                            // layout root is not a ConstraintLayout.
                                                                            return ActivityLoginBinding(view as ConstraintLayout, etUserName,
                                                                                tvGetAuthCode, tvPrivatePro, tvUserPro)
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. id names that view in the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun createPresenter2(): c0 = LoginPresenter(this)

    /**
     * Input of only spaces passes the check and is saved trimmed to nothing, which initData then
     * treats as no saved phone.
     */
    fun saveLoginPhone() {
        if (presenter.etUserName.text != null && !presenter.etUserName.text.toString().isEmpty()) {
            val phone = presenter.etUserName.text.toString().trim()
            AppContext.putValue(AppContext.getInstance().getContext(), false, "app_phone", phone)
        }
    }

    companion object {
        const val REQUEST_CODE_LOGIN: Int = 0
    }
}
