// Stand-in for the CSJ/Pangle ad request: keeps the ad count and express size that the placeholders use.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    final int adCount;
    final float expressWidth;
    final float expressHeight;

    AdSlot(Builder b) {
        adCount = b.adCount;
        expressWidth = b.expressWidth;
        expressHeight = b.expressHeight;
    }

    public static class Builder {
        private int adCount = 1;
        private float expressWidth;
        private float expressHeight;

        public Builder setAdCount(int count) {
            adCount = count;
            return this;
        }

        /** Size in dp; a height of 0 means automatic. */
        public Builder setExpressViewAcceptedSize(float width, float height) {
            expressWidth = width;
            expressHeight = height;
            return this;
        }

        /**
         * This and the other setters below that only return this ignore their argument in this
         * stub, unlike the real SDK, which keeps them for the ad request.
         */
        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setDownloadType(int type) {
            return this;
        }

        public Builder setUserID(String userId) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setMediaExtra(String extra) {
            return this;
        }

        public Builder setIsAutoPlay(boolean autoPlay) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
