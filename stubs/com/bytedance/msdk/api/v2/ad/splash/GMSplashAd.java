/* Stand-in for the GroMore (ByteDance mediation) SDK: a splash ad. loadAd answers with an ad made
 * from the ad unit (see GMStandIn); showAd puts its view into the container; after
 * StandInAds.SPLASH_MILLIS its time is over (onAdDismiss), a tap is a click.
 */
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.base.TTLoadBase;
import com.bytedance.msdk.api.v2.GMNetworkRequestInfo;
import com.bytedance.msdk.api.v2.GMStandIn;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

import standin.ads.Creative;
import standin.ads.StandInAds;

public class GMSplashAd extends TTLoadBase {
    private final Activity activity;
    private final String adUnitId;
    private GMSplashAdListener listener;
    private Creative creative;
    private boolean dismissed;
    private final Runnable timeOver = () -> dismiss();

    public GMSplashAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public void loadAd(GMAdSlotSplash slot, GMNetworkRequestInfo fallback, GMSplashAdLoadCallback callback) {
        final AdError error = GMStandIn.refusal(adUnitId);
        StandInAds.post(() -> {
            if (destroyed) {
                return;
            }
            if (error != null) {
                callback.onSplashAdLoadFail(error);
                return;
            }
            creative = GMStandIn.creative(adUnitId, 0, false);
            showEcpm = GMStandIn.ecpmInfo(creative);
            callback.onSplashAdLoadSuccess();
        });
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return creative != null && !destroyed;
    }

    public void showAd(ViewGroup container) {
        if (container == null || creative == null || destroyed) {
            if (listener != null) {
                listener.onAdShowFail(new AdError(AdError.ERROR_CODE_NO_AD, "nothing to show"));
            }
            return;
        }
        View view = StandInAds.adView(container.getContext(), creative,
                () -> {
                    if (listener != null) {
                        listener.onAdShow();
                    }
                    StandInAds.MAIN.postDelayed(timeOver, StandInAds.SPLASH_MILLIS);
                },
                () -> {
                    if (listener != null) {
                        listener.onAdClicked();
                    }
                });
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void dismiss() {
        if (dismissed) {
            return;
        }
        dismissed = true;
        if (listener != null) {
            listener.onAdDismiss();
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        StandInAds.MAIN.removeCallbacks(timeOver);
        listener = null;
    }
}
