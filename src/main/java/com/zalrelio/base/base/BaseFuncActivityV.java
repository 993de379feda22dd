package com.zalrelio.base.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.viewbinding.ViewBinding;

import com.zalrelio.api.dao.ErrorThrowable;
import com.zalrelio.base.R;
import com.zalrelio.base.base.presenter.BasePresenterImpl;
import com.zalrelio.base.dialog.LoadingDialog;
import com.zalrelio.base.model.ILoading;
import com.zalrelio.base.util.ToastUtil;

import java.util.ArrayList;


public abstract class BaseFuncActivityV<V extends ViewBinding, T extends BasePresenterImpl<?>> extends BaseActivityV<V> implements ILoading {
    public T presenter2;

    public abstract T createPresenter2();

    public ArrayList<EditText> editTexts;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, the same ordering rule as in BaseFuncActivity.
        presenter2 = createPresenter2();
        super.onCreate(savedInstanceState);
        // The same view gets the click listener and is scanned for edit texts below.
        getBinding().getRoot().setOnClickListener(v -> hideKeyboard());
        collectEditTexts((ViewGroup) getBinding().getRoot());
    }

    /**
     * Depth-first and append-only, so calling it twice lists the same fields twice.
     */
    public final void collectEditTexts(ViewGroup layout) {
        if (editTexts == null) editTexts = new ArrayList<>();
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

    /**
     * A tap on the root takes the focus from the collected fields and closes the keyboard.
     */
    private void hideKeyboard() {
        for (EditText editText : editTexts) {
            editText.clearFocus();
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getBinding().getRoot().getWindowToken(), 0);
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
        String loadingStr = getString(R.string.load_loading);
        if (null != activity) {
            if (loadingDialog == null) {
                LoadingDialog newDialog = new LoadingDialog(this, R.style.ProgressDialogTheme);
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
        hideLoading();
        ToastUtil.showToast(e.msg);
    }

}
