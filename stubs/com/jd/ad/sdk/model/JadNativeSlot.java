/* Stand-in for the JD (Jad Yun) ad SDK: the request of a self-rendered native ad. */
package com.jd.ad.sdk.model;

public final class JadNativeSlot {
    private final String placementId;

    JadNativeSlot(String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public static final class Builder {
        private String placementId;

        public Builder setPlacementId(String placementId) {
            this.placementId = placementId;
            return this;
        }

        public Builder setImageSize(float width, float height) {
            return this;
        }

        public JadNativeSlot build() {
            return new JadNativeSlot(placementId);
        }
    }
}
