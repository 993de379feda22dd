/*
 * Drives the login screen. setContentView inflates the layout and checks every required child
 * before it builds the binding. initBase fills the phone field from PreferenceUtils, and
 * setListener sends clicks on five views to LoginClickListener instances tagged 0 to 4. The
 * LoginPresenter made in createPresenter2 gets the activity as its LoginView. saveLoginPhone
 * writes the same stored phone that initBase reads.
 */
package com.zalrelio.zbthz.ui.account

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.zalrelio.zbthz.R
import com.zalrelio.zbthz.base.KYTYBaseActivityV
import com.zalrelio.zbthz.databinding.ActivityLoginBinding
import com.zalrelio.zbthz.util.PreferenceUtils
import com.zalrelio.zbthz.widget.TitleBarLayout
import com.zalrelio.zbthz.widget.VerifyCodeTextView
import com.zalrelio.zbthz.widget.WithClearEditText

/**
 * binding holds the views bound in setContentView.
 */
class LoginActivity : KYTYBaseActivityV<ActivityLoginBinding, LoginPresenter>(), LoginView {
    var isAgreed = false

    /**
     * Each subscription passes the activity and a distinct integer from 0 to 4 to
     * LoginClickListener. rlLAgree and btnOLogin are looked up with findViewById because the
     * binding built in setContentView holds only etUserName, tvGetAuthCode, tvPrivatePro and
     * tvUserPro.
     */
    override fun setListener() {
        clickView(binding.tvGetAuthCode).subscribe(LoginClickListener(this, 0))
        clickView(binding.tvPrivatePro).subscribe(LoginClickListener(this, 1))
        clickView(binding.tvUserPro).subscribe(LoginClickListener(this, 2))
        clickView(findViewById(R.id.rlLAgree)).subscribe(LoginClickListener(this, 3))
        clickView(findViewById(R.id.btnOLogin)).subscribe(LoginClickListener(this, 4))
    }

    override fun initBase() {
        // The field is filled only when the saved phone is non-empty. The cursor is then moved to
        // the end: a saved 11-character number gives setSelection(11), so typing continues after
        // the last digit.
        val loginPhone = PreferenceUtils.getLoginPhone(mContext)
        if (!loginPhone.isEmpty()) {
            binding.etUserName.setText(loginPhone)
            if (binding.etUserName.text != null && binding.etUserName.length() > 0) binding.etUserName.setSelection(binding.etUserName.length())
        }
    }

    /**
     * id is reassigned just before each lookup. When a lookup returns null, id still holds that
     * child's id, so the exception below names the first missing view. Children not passed to
     * ActivityLoginBinding are only checked for presence and are not kept.
     */
    override fun setContentView(): ActivityLoginBinding {
        val view = layoutInflater.inflate(R.layout.activity_login, null, false)
        // 逐个检查必需的子控件，缺失时抛出带控件名的异常
        var id = R.id.btnOLogin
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
                                                                            // The root must be a ConstraintLayout; any other
                                                                            // root type makes this cast throw ClassCastException
                                                                            // instead of the NullPointerException below.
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
        // This line is reached only after some lookup returned null, and getResourceName turns the
        // failing id into its readable resource name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The presenter receives this activity through the LoginView interface it implements.
     */
    override fun createPresenter2() = LoginPresenter(this)

    /**
     * Input of only spaces passes the check and is saved trimmed to nothing, which initBase then
     * treats as no saved phone.
     */
    override fun saveLoginPhone() {
        if (binding.etUserName.text != null && !binding.etUserName.text.toString().isEmpty()) {
            // The emptiness check runs on the untrimmed text while the stored value is trimmed, so
            // ' 138 ' is saved as '138'.
            val phone = binding.etUserName.text.toString().trim()
            PreferenceUtils.setLoginPhone(mContext, phone)
        }
    }

    companion object {
        const val REQUEST_CODE_LOGIN: Int = 0
    }
}
