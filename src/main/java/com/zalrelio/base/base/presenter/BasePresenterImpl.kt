/*
 * Holds a view reference; detachView sets it to null.
 */
package com.zalrelio.base.base.presenter

open class BasePresenterImpl<V>(var view: V?) {

    fun detachView() {
        view = null
    }
}
