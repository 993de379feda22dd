package com.brirefen.base.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.c0;

import com.bumptech.glide.c_2;
import com.google.android.material.datepicker.r_2;
import com.brirefen.api.dao.ErrorThrowable;
import com.brirefen.base.model.ILoading;

import java.util.ArrayList;

public abstract class BaseFuncActivity<T extends c0> extends BActivity implements ILoading {
    public T presenter;

    public abstract T createPresenter();

    public ArrayList editTexts;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate so the presenter is already assigned while the base setup
        // runs.
        presenter = createPresenter();
        super.onCreate(savedInstanceState);
        rootView.setOnClickListener(new r_2(11, this));
        // Runs after super.onCreate. The scan is depth-first, so editTexts holds fields in layout
        // order, nested ones included.
        collectEditTexts((ViewGroup) rootView);
    }

    /**
     * Appends without clearing, so a second call on the same layout adds the same fields again.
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
    public final void onDestroy() {
        super.onDestroy();
        // createPresenter may return null, so detachView is guarded.
        if (null != presenter) {
            presenter.detachView();
        }
    }

    @Override
    public final void showLoading() {

    }

    @Override
    public final void hideLoading() {

    }

    @Override
    public final void showError(ErrorThrowable e) {
        c_2.P(e.msg);
    }

}
