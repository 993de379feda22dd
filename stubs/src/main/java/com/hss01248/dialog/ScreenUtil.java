// Stand-in for the hss01248 dialog library, which no package registry serves: the window manager
// of the context given to StyledDialog.init.
package com.hss01248.dialog;

import android.content.Context;
import android.view.WindowManager;

public final class ScreenUtil {

    private ScreenUtil() {
    }

    /**
     * Throws IllegalStateException when StyledDialog.init was not called.
     */
    public static WindowManager getWindowManager() {
        return (WindowManager) StyledDialog.getContext().getSystemService(Context.WINDOW_SERVICE);
    }
}
