// Stand-in for the Kuaishou ad request: keeps the ad count the placeholders use.
package com.kwad.sdk.api;

public class KsScene {
    final int adNum;

    KsScene(Builder b) {
        adNum = b.adNum;
    }

    public static class Builder {
        private int adNum = 1;

        /**
         * posId, width, height and orientation are dropped, unlike the real request.
         */
        public Builder(long posId) {
        }

        public Builder adNum(int num) {
            adNum = num;
            return this;
        }

        public Builder width(int width) {
            return this;
        }

        public Builder height(int height) {
            return this;
        }

        public Builder screenOrientation(int orientation) {
            return this;
        }

        public KsScene build() {
            return new KsScene(this);
        }
    }
}
