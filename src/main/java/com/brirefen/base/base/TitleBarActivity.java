package com.brirefen.base.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.app.c0;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.datepicker.r_2;
import com.brirefen.base.R$id;
import com.brirefen.base.R$layout;

import titlebar.TitleBarClickListener;
import titlebar.TitleBarViews;

/**
 * 标题栏
 */

public abstract class TitleBarActivity<T extends c0> extends BaseFuncActivity<T> {

    public final static int DEFAULT_STATE = 0;

    public abstract void initTitleBarContent();

    /**
     * Wraps the caller's view in the title-bar frame. The view fills the content area, and the
     * toolbar's children are replaced by the title layout.
     */
    @Override
    public void setContentView(View view) {
        int layId;
        layId = R$layout.activity_title_bar;
        int titleLayId;
        titleLayId = R$layout.titlebar_normal;
        // 1、加载TitleBar布局 和 contentView
        ViewGroup bLayoutView = (ViewGroup) LayoutInflater.from(this).inflate(layId, null);

        // 2、TitleBar
        Toolbar toolbar = bLayoutView.findViewById(R$id.toolbar);

        // 3、内容布局
        RelativeLayout contentView = bLayoutView.findViewById(R$id.content);
        // The caller's view is stretched to fill the content RelativeLayout.
        contentView.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setSupportActionBar(toolbar);
        // 加载TitleBar的ContentVIew
        TitleBarViews titleBarViews = new TitleBarViews();
        ViewGroup titleView = (ViewGroup) LayoutInflater.from(this).inflate(titleLayId, null);
        // Clears whatever the frame layout put inside the toolbar, so only the title layout
        // remains.
        toolbar.removeAllViews();
        toolbar.addView(titleView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        RelativeLayout titleBarLayout = titleView.findViewById(R$id.rlTitleBar);
        titleBarViews.leftView = titleView.findViewById(R$id.titleBarLeft);
        titleBarViews.centerView = titleView.findViewById(R$id.titleBarCenter);
        titleBarViews.rightView = titleView.findViewById(R$id.titleBarRight);
        EditText searchEditText = titleView.findViewById(R$id.etSearch);
        View leftView = titleBarViews.leftView;
        if (leftView != null) {
            // Slot indexes are 0 left, 1 centre and 2 right. A title layout may omit any slot,
            // hence the null checks.
            leftView.setOnClickListener(new TitleBarClickListener(titleBarViews, 0));
        }
        View centerView = titleBarViews.centerView;
        if (centerView != null) {
            centerView.setOnClickListener(new TitleBarClickListener(titleBarViews, 1));
        }
        View rightView = titleBarViews.rightView;
        if (rightView != null) {
            rightView.setOnClickListener(new TitleBarClickListener(titleBarViews, 2));
        }

        titleBarViews.setOnLeftClickListener(new r_2(13, this));

        // Runs before the frame is installed, so subclasses cannot yet reach these views through
        // the activity's findViewById.
        initTitleBarContent();
        // The frame, not the caller's view, becomes the window content.
        super.setContentView(bLayoutView);
    }

}
