// Stand-in for the CSJ (Pangle) ad SDK, which no package registry serves: what the app
// lets the SDK read on the device.
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {

    /**
     * Whether the SDK may read the list of installed apps.
     */
    public abstract boolean alist();
}
