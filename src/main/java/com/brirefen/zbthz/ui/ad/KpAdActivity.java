package com.brirefen.zbthz.ui.ad;

import com.bumptech.glide.c_2;
import com.bumptech.glide.manager.q_2;
import com.brirefen.base.base.BaseActivityV;
import com.brirefen.zbthz.R$color;

import databinding.AdActivityBinding;

import z0.a_2;

public class KpAdActivity extends BaseActivityV<AdActivityBinding> {

    @Override
    public final void initView() {
        // Same white-background sequence as CpAdActivity, followed by building q_2 around the
        // activity and adLayout.
        c_2.I(this, true);
        presenter.contentLayout.setBackgroundColor(getColor(R$color.white));
        presenter.container.setBackgroundColor(getColor(R$color.white));
        c_2.I(this, false);
        q_2 loader = new q_2(activity, presenter.adLayout);
    }

    @Override
    public final a_2 createPresenter() {
        return AdActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void initListeners() {

    }

}
