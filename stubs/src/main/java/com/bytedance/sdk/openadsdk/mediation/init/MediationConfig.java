// Stand-in for the CSJ (Pangle) ad SDK, which no package registry serves: the mediation
// settings given at init.
package com.bytedance.sdk.openadsdk.mediation.init;

import org.json.JSONObject;

public final class MediationConfig {

    private final JSONObject customLocalConfig;

    private MediationConfig(Builder builder) {
        customLocalConfig = builder.customLocalConfig;
    }

    public static final class Builder {
        private JSONObject customLocalConfig;

        /**
         * The local mediation config; null means none.
         */
        public Builder setCustomLocalConfig(JSONObject customLocalConfig) {
            this.customLocalConfig = customLocalConfig;
            return this;
        }

        public MediationConfig build() {
            return new MediationConfig(this);
        }
    }
}
