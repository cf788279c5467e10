/* Stand-in for the JD (Jad Yun) ad SDK: its interstitial express ad (see JadExpressAd: a load answers no fill). */
package com.jd.ad.sdk.imp.interstitial;

import android.content.Context;

import com.jd.ad.sdk.imp.JadExpressAd;
import com.jd.ad.sdk.imp.JadListener;
import com.jd.ad.sdk.jad_jw.jad_dq;
import com.jd.ad.sdk.work.JadPlacementParams;

public final class JadInterstitial extends JadExpressAd {
    /** The SDK's inner ad; null while nothing is loaded. */
    public jad_dq mInterstitial;

    public JadInterstitial(Context context, JadPlacementParams params, JadListener listener) {
        super(context, params, listener);
    }

    public void showInterstitialAd(android.app.Activity activity) {
        // Nothing is loaded, so there is nothing to show.
    }
}
