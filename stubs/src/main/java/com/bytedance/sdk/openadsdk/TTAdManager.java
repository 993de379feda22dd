// Stand-in for the CSJ (Pangle) ad SDK, which no package registry serves: makes the
// loaders that request ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdManager {

    TTAdManager() {
    }

    /**
     * A loader whose ad views are made for context.
     */
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
