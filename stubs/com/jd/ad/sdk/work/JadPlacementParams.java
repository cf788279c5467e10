/* Stand-in for the JD (Jad Yun) ad SDK: the request of an express ad (splash, interstitial, banner, feed). */
package com.jd.ad.sdk.work;

public final class JadPlacementParams {
    private final String placementId;
    private final float width;
    private final float height;

    JadPlacementParams(String placementId, float width, float height) {
        this.placementId = placementId;
        this.width = width;
        this.height = height;
    }

    public String getPlacementId() {
        return placementId;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public static final class Builder {
        private String placementId;
        private float width;
        private float height;

        public Builder setPlacementId(String placementId) {
            this.placementId = placementId;
            return this;
        }

        public Builder setSize(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setTolerateTime(float seconds) {
            return this;
        }

        public Builder setSkipTime(int seconds) {
            return this;
        }

        public Builder setSplashAdClickAreaType(int type) {
            return this;
        }

        public Builder setCloseHide(boolean hide) {
            return this;
        }

        public JadPlacementParams build() {
            return new JadPlacementParams(placementId, width, height);
        }
    }
}
