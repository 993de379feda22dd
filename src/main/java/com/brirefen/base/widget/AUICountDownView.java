package com.brirefen.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.datepicker.r_2;
import com.brirefen.base.R$id;
import com.brirefen.base.R$layout;

import countdown.CountdownListener;

public class AUICountDownView extends FrameLayout {

    public final View cancelButton;
    public boolean cancelVisible = true;

    public AUICountDownView(Context context) {
        // Every constructor chains to the three-argument one, so the layout is always inflated.
        this(context, null);
    }

    public AUICountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AUICountDownView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // attachToRoot is true, so the panel's views become direct children of this FrameLayout.
        LayoutInflater.from(context).inflate(R$layout.ugsv_recorder_panel_countdown, this, true);
        // Starts hidden and takes no layout space until a caller makes it visible.
        setVisibility(View.GONE);
        TextView textView = (TextView) findViewById(R$id.ugsv_recorder_panel_countdown_time);
        cancelButton = findViewById(R$id.ugsv_recorder_panel_countdown_cancel);
        cancelButton.setOnClickListener(new r_2(9, this));
    }

    public void setOnCountdownListener(CountdownListener l) {
    }

    /**
     * GONE rather than INVISIBLE, so a hidden cancel button frees its space.
     */
    public void setCancelVisible(boolean visible) {
        if (visible) {
            cancelButton.setVisibility(View.VISIBLE);
        } else {
            cancelButton.setVisibility(View.GONE);
        }

    }
}
