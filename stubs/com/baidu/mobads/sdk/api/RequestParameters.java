/* Stand-in for the Baidu Mobads SDK: options of a native request. */
package com.baidu.mobads.sdk.api;

public final class RequestParameters {
    private final int downloadAppConfirmPolicy;
    private final int adsCount;

    private RequestParameters(Builder builder) {
        this.downloadAppConfirmPolicy = builder.downloadAppConfirmPolicy;
        this.adsCount = builder.adsCount;
    }

    public int getAPPConfirmPolicy() {
        return downloadAppConfirmPolicy;
    }

    public int getAdsCount() {
        return adsCount;
    }

    public static final class Builder {
        private int downloadAppConfirmPolicy = 1;
        private int adsCount = 1;

        public Builder downloadAppConfirmPolicy(int policy) {
            this.downloadAppConfirmPolicy = policy;
            return this;
        }

        public Builder setAdsCount(int count) {
            this.adsCount = Math.max(1, count);
            return this;
        }

        public RequestParameters build() {
            return new RequestParameters(this);
        }
    }
}
