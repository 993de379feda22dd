// Stand-in for the CSJ (Pangle) ad SDK, which no package registry serves: a loaded splash ad.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public final class CSJSplashAd {

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    /** An ad that opens a web page, not one that downloads an app. */
    private static final int INTERACTION_TYPE_BROWSER = 2;
    /** The close type reported when the user skips the splash. */
    private static final int CLOSE_TYPE_SKIP = 1;

    private final View splashView;
    private SplashAdListener splashAdListener;
    private TTAppDownloadListener downloadListener;

    /**
     * splashView stands for the SDK's splash, its whole area being the skip button: a click on it
     * closes the ad and the SplashAdListener, if set, gets onSplashAdClose.
     */
    CSJSplashAd(View splashView) {
        this.splashView = splashView;
        splashView.setOnClickListener(v -> {
            if (splashAdListener != null) {
                splashAdListener.onSplashAdClose(this, CLOSE_TYPE_SKIP);
            }
        });
    }

    public View getSplashView() {
        return splashView;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.splashAdListener = listener;
    }

    public int getInteractionType() {
        return INTERACTION_TYPE_BROWSER;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        this.downloadListener = listener;
    }
}
