package com.brirefen.zbthz.ui.ad;

import com.bumptech.glide.c_2;
import com.brirefen.base.base.BaseActivityV;
import com.brirefen.zbthz.R$color;

import databinding.AdActivityBinding;

import z0.a_2;

public final class CpAdActivity extends BaseActivityV<AdActivityBinding> {

    @Override
    public final void initView() {
        // Both backgrounds are set white between the true and the false calls. Keep that order.
        c_2.I(this, true);
        presenter.contentLayout.setBackgroundColor(getColor(R$color.white));
        presenter.container.setBackgroundColor(getColor(R$color.white));
        c_2.I(this, false);
    }

    @Override
    public final a_2 createPresenter() {
        // The inflated binding serves as the presenter.
        return AdActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void initListeners() {

    }

}
