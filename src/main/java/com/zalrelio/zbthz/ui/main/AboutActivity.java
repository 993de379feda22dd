package com.brirefen.zbthz.ui.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.c_2;
import com.brirefen.base.base.BaseActivityV;
import com.brirefen.zbthz.R$id;
import com.brirefen.zbthz.R$layout;
import com.brirefen.zbthz.widget.TitleBarLayout;

import databinding.AboutActivityBinding;

import w0.x_2;

import z0.a_2;

public final class AboutActivity extends BaseActivityV<AboutActivityBinding> {

    @Override
    public final void initView() {
        c_2.M(this);
        c_2.I(this, true);
        // The version text is fixed here and does not follow the build.
        presenter.tvVersion.setText("v1.0.3");
    }

    @Override
    public final void initListeners() {

    }

    @Override
    public final a_2 createPresenter() {
        // Binds views by hand. Each required child is checked in order, and id keeps the last one
        // checked, so the exception names the first missing view.
        View view = getLayoutInflater().inflate(R$layout.activity_about, null, false);
        int id = R$id.tbl_title;
        if ((TitleBarLayout) x_2.e(view, id) != null) {
            id = R$id.tv_des;
            if ((TextView) x_2.e(view, id) != null) {
                id = R$id.tv_des2;
                if ((TextView) x_2.e(view, id) != null) {
                    id = R$id.tv_version;
                    TextView tvVersion = (TextView) x_2.e(view, id);
                    if (tvVersion != null) {
                        // The title and description views must exist but are not stored. Only the
                        // root and tvVersion are kept.
                        return new AboutActivityBinding((LinearLayout) view, tvVersion);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
