/* Stand-in for the JD (Jad Yun) ad SDK: loads self-rendered native ads. No ad service here: a request answers no fill, on the main thread. */
package com.jd.ad.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jd.ad.sdk.core.an.JadNativeAdCallback;
import com.jd.ad.sdk.imp.JadExpressAd;
import com.jd.ad.sdk.model.JadNativeSlot;
import com.jd.ad.sdk.model.error.JadErrorBuilder;

public final class JadNative {
    private static final JadNative INSTANCE = new JadNative();

    private JadNative() {
    }

    public static JadNative getInstance() {
        return INSTANCE;
    }

    public void loadFeedAd(Context context, JadNativeSlot slot, JadNativeAdCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.nativeAdDidFail(null, JadErrorBuilder.buildError(JadExpressAd.NO_FILL, "no fill")));
    }
}
