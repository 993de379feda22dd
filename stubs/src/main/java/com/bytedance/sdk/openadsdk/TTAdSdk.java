// Stand-in for the CSJ (Pangle) ad SDK, which no package registry serves: the SDK's
// entry point. It never reaches an ad server: every ad load answers "no ad" unless a test has
// called deliverNextAd(true) first.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    static final int CODE_NOT_INIT = 4000;

    private static final TTAdManager AD_MANAGER = new TTAdManager();
    private static TTAdConfig config;
    private static boolean ready;
    private static boolean deliverNextAd;

    private TTAdSdk() {
    }

    /**
     * Keeps the config for start().
     */
    public static void init(Context context, TTAdConfig config) {
        TTAdSdk.config = config;
    }

    /**
     * Calls back at once: success() when init was called with a config before, else fail().
     */
    public static void start(Callback callback) {
        if (config == null) {
            ready = false;
            callback.fail(CODE_NOT_INIT, "TTAdSdk.init was not called before start");
            return;
        }
        ready = true;
        callback.success();
    }

    /**
     * Whether start() has succeeded.
     */
    public static boolean isSdkReady() {
        return ready;
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }

    /**
     * Test-only: the app never calls this. true makes the next ad load (splash, banner or
     * full-screen video, whichever comes first once the SDK is started) deliver one ad instead of
     * answering "no ad"; that load uses it up. false takes back one not used yet.
     */
    public static void deliverNextAd(boolean deliver) {
        deliverNextAd = deliver;
    }

    /**
     * Whether the load asking now delivers an ad; uses up the test's hand-over.
     */
    static boolean takeAdToDeliver() {
        boolean deliver = deliverNextAd;
        deliverNextAd = false;
        return deliver;
    }
}
