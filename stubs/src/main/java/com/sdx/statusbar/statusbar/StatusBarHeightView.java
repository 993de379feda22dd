// Stand-in for the sdx status bar library, which no package registry serves: a view as tall as
// the status bar, put at the top of layouts that draw behind it.
package com.sdx.statusbar.statusbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class StatusBarHeightView extends View {

    public StatusBarHeightView(Context context) {
        super(context);
    }

    public StatusBarHeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusBarHeightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The width is measured as for any view; the height is always the status bar height.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, statusBarHeight());
    }

    /**
     * The platform's status_bar_height dimension in pixels, 0 when the platform has none.
     */
    private int statusBarHeight() {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }
}
