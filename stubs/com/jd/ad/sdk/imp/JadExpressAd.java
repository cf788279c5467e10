/*
 * Stand-in for the JD (Jad Yun) ad SDK: what its express ads (splash, interstitial, banner, feed)
 * share. No ad service here: a load answers no fill, on the main thread, so no ad is ever loaded
 * and getJadExtra() stays null.
 */
package com.jd.ad.sdk.imp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jd.ad.sdk.work.JadPlacementParams;

public abstract class JadExpressAd {
    public static final int NO_FILL = 30001;

    protected final Context context;
    protected final JadPlacementParams params;
    protected JadListener listener;

    protected JadExpressAd(Context context, JadPlacementParams params, JadListener listener) {
        this.context = context;
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            JadListener l = listener;
            if (l != null) {
                l.onAdLoadFailed(NO_FILL, "no fill");
            }
        });
    }

    /** The loaded ad's price; null while no ad is loaded. */
    public Extra getJadExtra() {
        return null;
    }

    public void destroy() {
        listener = null;
    }

    public static final class Extra {
        private final int price;

        public Extra(int price) {
            this.price = price;
        }

        public int getPrice() {
            return price;
        }
    }
}
