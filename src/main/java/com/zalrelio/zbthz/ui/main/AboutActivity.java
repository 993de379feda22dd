package com.zalrelio.zbthz.ui.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.sdx.statusbar.statusbar.StatusBarUtil;
import com.zalrelio.base.base.BaseActivityV;
import com.zalrelio.zbthz.BuildConfig;
import com.zalrelio.zbthz.R;
import com.zalrelio.zbthz.databinding.ActivityAboutBinding;

public final class AboutActivity extends BaseActivityV<ActivityAboutBinding> {

    @Override
    public final void initBase() {
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setCommonUI(this, true);
        getBinding().tvVersion.setText("v" + BuildConfig.VERSION_NAME);
    }

    @Override
    public final void setListener() {

    }

    @Override
    public final ActivityAboutBinding setContentView() {
        // Binds views by hand. Each required child is checked in order, and id keeps the last one
        // checked, so the exception names the first missing view.
        View view = getLayoutInflater().inflate(R.layout.activity_about, null, false);
        int id = R.id.tbl_title;
        if (ViewBindings.findChildViewById(view, id) != null) {
            id = R.id.tv_des;
            if (ViewBindings.findChildViewById(view, id) != null) {
                id = R.id.tv_des2;
                if (ViewBindings.findChildViewById(view, id) != null) {
                    id = R.id.tv_version;
                    TextView tvVersion = ViewBindings.findChildViewById(view, id);
                    if (tvVersion != null) {
                        // The title and description views must exist but are not stored. Only the
                        // root and tvVersion are kept.
                        return new ActivityAboutBinding((LinearLayout) view, tvVersion);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
