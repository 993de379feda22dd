/*
 * Ties an ILoading view to the base presenter and adds nothing of its own.
 */
package com.zalrelio.zbthz.ui.main

import com.zalrelio.base.base.presenter.BasePresenterImpl
import com.zalrelio.base.model.ILoading

class MainPresenter(view: ILoading) : BasePresenterImpl<ILoading>(view)
