/* Stand-in for the Pangle (ByteDance) ad SDK: makes the ad loaders (see TTAdNative: no fill). */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdManager {
    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return (adSlot, listener) -> new Handler(Looper.getMainLooper()).post(() -> listener.onError(TTAdNative.NO_FILL, "no fill"));
    }
}
