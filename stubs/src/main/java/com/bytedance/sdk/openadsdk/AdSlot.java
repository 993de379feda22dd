// Stand-in for the CSJ (Pangle) ad SDK, which no package registry serves: what one ad
// request asks for.
package com.bytedance.sdk.openadsdk;

public final class AdSlot {

    /**
     * Values are only kept in package-private fields. This stub has no getters, unlike the SDK's
     * AdSlot, which offers getters such as getCodeId.
     */
    final String codeId;
    final int imageWidth;
    final int imageHeight;
    final int adCount;
    final int orientation;
    final TTAdLoadType adLoadType;

    private AdSlot(Builder builder) {
        codeId = builder.codeId;
        imageWidth = builder.imageWidth;
        imageHeight = builder.imageHeight;
        adCount = builder.adCount;
        orientation = builder.orientation;
        adLoadType = builder.adLoadType;
    }

    public static final class Builder {
        private String codeId;
        private int imageWidth;
        private int imageHeight;
        private int adCount;
        private int orientation;
        private TTAdLoadType adLoadType;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            this.imageWidth = width;
            this.imageHeight = height;
            return this;
        }

        public Builder setAdCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType adLoadType) {
            this.adLoadType = adLoadType;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
