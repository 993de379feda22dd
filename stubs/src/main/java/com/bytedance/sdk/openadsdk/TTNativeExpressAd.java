// Stand-in for the CSJ (Pangle) ad SDK, which no package registry serves: a loaded express
// (banner) ad.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class TTNativeExpressAd {

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    private View expressAdView;
    private final float width;
    private final float height;
    private ExpressAdInteractionListener interactionListener;
    private Activity dislikeActivity;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;

    TTNativeExpressAd(View expressAdView, float width, float height) {
        this.expressAdView = expressAdView;
        this.width = width;
        this.height = height;
    }

    /**
     * The ad's view, null after destroy().
     */
    public View getExpressAdView() {
        return expressAdView;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.interactionListener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislikeActivity = activity;
        this.dislikeCallback = callback;
    }

    /**
     * Tells the interaction listener onRenderSuccess, with the requested size. Does nothing after
     * destroy().
     */
    public void render() {
        if (expressAdView != null && interactionListener != null) {
            interactionListener.onRenderSuccess(expressAdView, width, height);
        }
    }

    /**
     * Takes the view out of its parent and drops it and the listeners.
     */
    public void destroy() {
        if (expressAdView != null && expressAdView.getParent() instanceof ViewGroup) {
            ((ViewGroup) expressAdView.getParent()).removeView(expressAdView);
        }
        expressAdView = null;
        interactionListener = null;
        dislikeActivity = null;
        dislikeCallback = null;
    }
}
