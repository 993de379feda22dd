/*
 * Callbacks that LoginPresenter calls, in this order, after a successful sign-in.
 */
package com.zalrelio.zbthz.ui.account

import com.zalrelio.base.model.ILoading

interface LoginView : ILoading {
    fun saveLoginPhone()
    fun finish()
}
