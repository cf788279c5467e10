/* Stand-in for the Baidu Mobads SDK: an express interstitial. load() answers the listener with an
 * ad made from the placement (see BaiduAds); show(activity) opens it on the stand-in ad page.
 */
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.internal.a_2;
import com.baidu.mobads.sdk.internal.cp;

import standin.ads.Creative;
import standin.ads.FullScreenListener;
import standin.ads.StandInAds;

public class ExpressInterstitialAd {
    private final Context context;
    private final String placementId;
    private final cp a = new cp();
    private ExpressInterstitialListener listener;
    private boolean ready;
    private String winningPrice;

    public ExpressInterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        final String refusal = BaiduAds.refusal(placementId);
        final int code = BaiduAds.errorCode();
        StandInAds.post(() -> {
            if (listener == null) {
                return;
            }
            if (refusal != null) {
                listener.onNoAd(code, refusal);
                return;
            }
            a.a(new a_2(BaiduAds.creative(placementId, 0, false)));
            ready = true;
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Activity activity) {
        final ExpressInterstitialListener l = listener;
        if (!ready || activity == null) {
            if (l != null) {
                StandInAds.post(l::onADExposureFailed);
            }
            return;
        }
        ready = false;
        Creative creative = a.a().creative();
        StandInAds.showFullScreen(activity, creative, new FullScreenListener() {
            @Override
            public void onShown() {
                if (l != null) {
                    l.onADExposed();
                }
            }

            @Override
            public void onClicked() {
                if (l != null) {
                    l.onAdClick();
                }
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onClosed() {
                if (l != null) {
                    l.onAdClose();
                }
            }
        });
    }

    /** The ad's price level; 0 before an ad is loaded. */
    public int getECPMLevel() {
        return a.a() == null ? 0 : a.a().creative().ecpm;
    }

    public void biddingSuccess(String price) {
        winningPrice = price;
    }

    public void biddingFail(String reason) {
        winningPrice = null;
    }

    public String getWinningPrice() {
        return winningPrice;
    }

    public void destroy() {
        ready = false;
        listener = null;
    }
}
