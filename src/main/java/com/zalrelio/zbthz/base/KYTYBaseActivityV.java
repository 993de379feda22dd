/*
 * Base activity that keeps screens behind a logged-in user. When there is no user, both isLogin
 * overloads show a login prompt, open LoginActivity and return false. goLogin clears the stored
 * user and, unless the current activity is MainActivity2, closes this activity and opens
 * LoginActivity.
 */
package com.zalrelio.zbthz.base;

import androidx.viewbinding.ViewBinding;

import com.zalrelio.api.manager.UserManager;
import com.zalrelio.api.model.User;
import com.zalrelio.base.R;
import com.zalrelio.base.base.BaseFuncActivityV;
import com.zalrelio.base.base.presenter.BasePresenterImpl;
import com.zalrelio.base.util.ActivityCollector;
import com.zalrelio.base.util.ToastUtil;
import com.zalrelio.zbthz.ui.account.LoginActivity;
import com.zalrelio.zbthz.ui.main.MainActivity2;
import com.zalrelio.zbthz.util.LaunchUtil;

public abstract class KYTYBaseActivityV<V extends ViewBinding, T extends BasePresenterImpl<?>> extends BaseFuncActivityV<V, T> {


    @Override
    public abstract void initBase();




    public boolean isLogin(User user) {
        if (user == null) {
            ToastUtil.showToast(getString(R.string.common_please_login));
            startActivity(LoginActivity.class);
            return false;
        } else {
            return true;
        }
    }


    /**
     * Unlike isLogin(User), this reads the user from UserManager instead of taking it from the
     * caller.
     */
    public boolean isLogin() {
        if (UserManager.getInstance().getUser() == null) {
            ToastUtil.showToast(getString(R.string.common_please_login));
            startActivity(LoginActivity.class);
            return false;
        } else {
            return true;
        }
    }


    @Override
    public void goLogin() {
        UserManager.getInstance().clearUser();
        // The user has already been cleared here, so on MainActivity2 the session ends without any
        // navigation.
        if (ActivityCollector.currentActivity() instanceof MainActivity2) {
            return;
        }
        closeCurrActivity();
        LaunchUtil.launchActivity(mContext, LoginActivity.class);
    }
}
