// Stand-in for the AndroidAutoSize library, which no package registry serves: rescales a
// Resources' display metrics so a design size in dp fills the screen.
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSizeCompat {

    private AutoSizeCompat() {
    }

    /**
     * Sets res's density so that sizeInDp dp span the screen's width (isBaseOnWidth) or height:
     * density = pixels / sizeInDp, densityDpi = density * 160, and scaledDensity = density times
     * the configuration's font scale. The listener set on AutoSizeConfig, if any, is told before
     * and after, with res as the target and no activity.
     */
    @SuppressWarnings("deprecation")
    public static void autoConvertDensity(Resources res, float sizeInDp, boolean isBaseOnWidth) {
        if (sizeInDp <= 0) {
            throw new IllegalArgumentException("sizeInDp must be > 0: " + sizeInDp);
        }
        onAdaptListener listener = AutoSizeConfig.getInstance().getOnAdaptListener();
        if (listener != null) {
            listener.onAdaptBefore(res, null);
        }
        DisplayMetrics metrics = res.getDisplayMetrics();
        int pixels = isBaseOnWidth ? metrics.widthPixels : metrics.heightPixels;
        float density = pixels / sizeInDp;
        float fontScale = res.getConfiguration().fontScale;
        if (fontScale <= 0) {
            fontScale = 1f;
        }
        metrics.density = density;
        metrics.densityDpi = (int) (density * 160);
        metrics.scaledDensity = density * fontScale;
        if (listener != null) {
            listener.onAdaptAfter(res, null);
        }
    }
}
