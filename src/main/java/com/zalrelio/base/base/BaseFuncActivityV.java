package com.brirefen.base.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.c0;

import com.google.android.material.datepicker.r_2;
import com.brirefen.api.dao.ErrorThrowable;
import com.brirefen.api.utils.AppContext;
import com.brirefen.base.R$string;
import com.brirefen.base.R$style;
import com.brirefen.base.model.ILoading;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import dialog.LoadingDialog;
import z0.a_2;

public abstract class BaseFuncActivityV<V extends a_2, T extends c0> extends BaseActivityV<V> implements ILoading {
    public T presenter2;

    public abstract T createPresenter2();

    public ArrayList editTexts;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, the same ordering rule as in BaseFuncActivity.
        presenter2 = createPresenter2();
        super.onCreate(savedInstanceState);
        // The same view gets the click listener and is scanned for edit texts below.
        super.presenter.b().setOnClickListener(new r_2(12, this));
        collectEditTexts((ViewGroup) super.presenter.b());
    }

    /**
     * Depth-first and append-only, so calling it twice lists the same fields twice.
     */
    public final void collectEditTexts(ViewGroup layout) {
        if (editTexts == null) editTexts = new ArrayList();
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof EditText) {
                editTexts.add((EditText) child);
            }
            if (child instanceof ViewGroup) {
                collectEditTexts((ViewGroup) child);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when createPresenter2 returned null.
        if (null != presenter2) {
            presenter2.detachView();
        }
    }

    @Override
    public final void showLoading() {
        // The first call creates, shows and caches the dialog. Later calls reuse it and call
        // show() only when it is hidden, so repeated calls never open a second dialog. Nothing is
        // shown while activity is null.
        String loadingStr = getString(R$string.load_loading);
        if (null != activity) {
            if (loadingDialog == null) {
                // get() is called while this is still strongly held, so it yields this activity.
                Reference reference = new WeakReference<>(this);
                LoadingDialog newDialog = new LoadingDialog((Context) reference.get(), R$style.ProgressDialogTheme);
                newDialog.cancelable = true;
                newDialog.show();
                loadingDialog = newDialog;
            }
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
    }

    @Override
    public final void showError(ErrorThrowable e) {
        // The loading dialog is dismissed before the toast, so a failed request does not leave the
        // spinner open.
        hideLoadingDialog();
        AppContext.showToast(e.msg);
    }

}
