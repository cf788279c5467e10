/* Stand-in for the Pangle (ByteDance) ad SDK: makes the ad loaders (see TTAdNative: no fill). */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdManager {
    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative() {
            @Override
            public void loadExpressDrawFeedAd(AdSlot adSlot, NativeExpressAdListener listener) {
                new Handler(Looper.getMainLooper()).post(() -> listener.onError(NO_FILL, "no fill"));
            }

            @Override
            public void loadFeedAd(AdSlot adSlot, FeedAdListener listener) {
                new Handler(Looper.getMainLooper()).post(() -> listener.onError(NO_FILL, "no fill"));
            }

            @Override
            public void loadDrawFeedAd(AdSlot adSlot, DrawFeedAdListener listener) {
                new Handler(Looper.getMainLooper()).post(() -> listener.onError(NO_FILL, "no fill"));
            }
        };
    }
}
