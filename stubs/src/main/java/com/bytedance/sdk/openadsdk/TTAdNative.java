// Stand-in for the CSJ (Pangle) ad SDK, which no package registry serves: the ad loader.
// Each load answers later on the main thread, as the SDK answers after its network request.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

public final class TTAdNative {

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    static final int CODE_NO_AD = 20001;
    static final String MSG_NO_AD = "暂无广告";
    static final String MSG_NOT_READY = "SDK 未启动";

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        this.context = context;
    }

    /**
     * "No ad" comes as onSplashLoadFail. A delivered ad comes as onSplashLoadSuccess, then
     * onSplashRenderSuccess. timeout is not waited for: the answer comes at once.
     */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        final int code = answer();
        mainHandler.post(() -> {
            if (code != 0) {
                listener.onSplashLoadFail(new CSJAdError(code, message(code)));
                return;
            }
            CSJSplashAd ad = new CSJSplashAd(new View(context));
            listener.onSplashLoadSuccess(ad);
            listener.onSplashRenderSuccess(ad);
        });
    }

    /**
     * A delivered banner comes as a list of one ad whose view has the slot's accepted image size.
     */
    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        final int code = answer();
        mainHandler.post(() -> {
            if (code != 0) {
                listener.onError(code, message(code));
                return;
            }
            View view = new View(context);
            view.setLayoutParams(new ViewGroup.LayoutParams(slot.imageWidth, slot.imageHeight));
            TTNativeExpressAd ad = new TTNativeExpressAd(view, slot.imageWidth, slot.imageHeight);
            listener.onNativeExpressAdLoad(Collections.singletonList(ad));
        });
    }

    /**
     * A delivered ad comes as onFullScreenVideoAdLoad, onFullScreenVideoCached() and
     * onFullScreenVideoCached(ad), in that order.
     */
    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        final int code = answer();
        mainHandler.post(() -> {
            if (code != 0) {
                listener.onError(code, message(code));
                return;
            }
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        });
    }

    /**
     * 0 when this load delivers an ad, else the error code it answers with. A load before the SDK
     * is started fails without using up a test's hand-over.
     */
    private static int answer() {
        if (!TTAdSdk.isSdkReady()) {
            return TTAdSdk.CODE_NOT_INIT;
        }
        return TTAdSdk.takeAdToDeliver() ? 0 : CODE_NO_AD;
    }

    private static String message(int code) {
        return code == CODE_NO_AD ? MSG_NO_AD : MSG_NOT_READY;
    }
}
