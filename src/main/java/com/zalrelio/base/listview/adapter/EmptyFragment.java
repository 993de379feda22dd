/*
 * A fragment with no behaviour of its own that shows the LayoutEmptyBinding layout; newInstance
 * returns a new instance on each call.
 */
package com.zalrelio.base.listview.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zalrelio.base.base.BaseFragmentV;
import com.zalrelio.base.databinding.LayoutEmptyBinding;

public class EmptyFragment extends BaseFragmentV<LayoutEmptyBinding> {



    public static Fragment newInstance() {
        return new EmptyFragment();
    }


    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initBase() {

    }

    @Override
    public void setListener() {

    }

    @Override
    protected LayoutEmptyBinding getBindingView(LayoutInflater ui, ViewGroup parent) {
        // attachToParent is false, so this does not add the view to parent itself.
        return LayoutEmptyBinding.inflate(ui, parent, false);
    }
}
