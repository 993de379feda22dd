// Stand-in for the CSJ (Pangle) ad SDK, which no package registry serves: the "not
// interested" menu of an ad.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
