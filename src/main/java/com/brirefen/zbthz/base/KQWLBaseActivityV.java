package com.brirefen.zbthz.base;

import androidx.appcompat.app.c0;

import com.bumptech.glide.d;
import com.brirefen.api.utils.AppContext;
import com.brirefen.base.base.BaseFuncActivityV;
import com.brirefen.zbthz.ui.account.LoginActivity;
import com.brirefen.zbthz.ui.main.MainActivity2;

import manager.ActivityStack;

import session.SessionManager;

import z0.a_2;

public abstract class KQWLBaseActivityV<V extends a_2, T extends c0> extends BaseFuncActivityV<V, T> {

    @Override
    public final void goLogin() {
        SessionManager sessionManager = SessionManager.getInstance();
        // The in-memory user and the stored "USER" value are cleared only when someone is logged
        // in.
        if (sessionManager.user != null) {
            sessionManager.user = null;
            AppContext.saveValue(AppContext.getInstance().getContext(), true, "USER", "");
        }
        // When the top activity is MainActivity2, this screen is neither finished nor replaced by
        // the login screen.
        if (!(ActivityStack.activities.lastElement() instanceof MainActivity2)) {
            finish();
            d.X(activity, LoginActivity.class);
        }
    }

}
