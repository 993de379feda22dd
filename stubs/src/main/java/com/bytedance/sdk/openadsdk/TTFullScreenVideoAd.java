// Stand-in for the CSJ (Pangle) ad SDK, which no package registry serves: a loaded
// full-screen video ad.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public final class TTFullScreenVideoAd {

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    private FullScreenVideoAdInteractionListener interactionListener;

    TTFullScreenVideoAd() {
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.interactionListener = listener;
    }

    /**
     * Tells the interaction listener, if set, onAdShow.
     */
    public void showFullScreenVideoAd(Activity activity) {
        if (interactionListener != null) {
            interactionListener.onAdShow();
        }
    }
}
