/*
 * Screen callbacks for loading state, server errors as ErrorThrowable, and sending the user to
 * login.
 */
package com.zalrelio.base.model

import com.zalrelio.api.dao.ErrorThrowable

interface ILoading {
    fun showLoading()
    fun hideLoading()
    fun showError(e: ErrorThrowable)
    fun goLogin()
}
