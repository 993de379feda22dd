// Stand-in for the CSJ (Pangle) ad SDK, which no package registry serves: what a request is
// for.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD
}
