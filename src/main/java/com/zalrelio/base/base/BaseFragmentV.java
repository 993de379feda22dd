/*
 * Builds a fragment's view from a subclass-made ViewBinding, then hands setup to the subclass:
 * onCreateView stores the binding and returns its root, and onViewCreated calls initBase before
 * setListener, so listeners can use what initBase prepared. Every clickView stream ends when
 * onDestroyView fires the shared subject, so it stops with the view rather than the fragment.
 */
package com.zalrelio.base.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Fragment base: the view comes from getBindingView, then initBase and setListener run.
 */
public abstract class BaseFragmentV<VB extends ViewBinding> extends Fragment {
    protected VB binding;
    protected Context mContext;
    /**
     * A PublishSubject reaches only current subscribers, so a clickView stream made for a
     * recreated view is not ended by an earlier destroy.
     */
    private final PublishSubject<Void> viewDestroyed = PublishSubject.create();

    public abstract int getLayoutId();

    public abstract void initBase();

    public abstract void setListener();

    protected abstract VB getBindingView(LayoutInflater inflater, ViewGroup parent);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = getBindingView(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initBase();
        setListener();
    }

    /**
     * Clicks of the view, the first in each 500 ms, until the fragment's view is destroyed.
     */
    public Observable<Void> clickView(View view) {
        // Taps at 0, 200 and 600 ms emit the ones at 0 and 600 ms; the tap at 200 falls inside the
        // first 500 ms window.
        return RxView.clicks(view)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .takeUntil(viewDestroyed);
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(mContext, cls));
    }

    @Override
    public void onDestroyView() {
        // Fired before super, so clickView streams complete before the base fragment tears the
        // view down.
        viewDestroyed.onNext(null);
        super.onDestroyView();
    }
}
