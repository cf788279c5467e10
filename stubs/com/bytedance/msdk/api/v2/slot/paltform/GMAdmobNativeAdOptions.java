/* Stand-in for the GroMore (ByteDance mediation) SDK: options for its AdMob network's native ads. */
package com.bytedance.msdk.api.v2.slot.paltform;

public final class GMAdmobNativeAdOptions {
    private boolean returnUrlsForImageAssets;

    public GMAdmobNativeAdOptions setReturnUrlsForImageAssets(boolean value) {
        this.returnUrlsForImageAssets = value;
        return this;
    }

    public boolean isReturnUrlsForImageAssets() {
        return returnUrlsForImageAssets;
    }
}
