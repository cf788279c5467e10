package org.galmera.mediation.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import ad.mediation.wrapper.AdController;
import ad.mediation.wrapper.ListenerRegistry;
import ads.inland.mediation.request.FullScreenAdListener;

/**
 * Full-screen host for an interstitial ad. The placement id from the intent selects an
 * AdController in ListenerRegistry; the activity finishes at once when that id is empty or its
 * controller holds no interstitial. The interstitial is shown over this activity, its events go
 * on to the controller's listener, and its dismissal closes the activity. onDestroy removes the
 * registry entry.
 */
public class InlandInterActivity extends Activity {

    public static final String TAG = "Hulk.MediationInterActivity";
    public static final String INTENT_PLACEMENTID = "placementId";

    public AdController mBaseStaticaAdsWrapper;
    public FullScreenAdListener eventListener = null;
    public String mAdPositionId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() == null) {
            finish();
            return;
        }
        mAdPositionId = getIntent().getStringExtra(INTENT_PLACEMENTID);
        if (TextUtils.isEmpty(mAdPositionId)) {
            finish();
            return;
        }
        AdController wrapper = ListenerRegistry.get(mAdPositionId);
        if (wrapper == null || (wrapper.adBase == null && wrapper.imageAd == null)) {
            finish();
            return;
        }
        mBaseStaticaAdsWrapper = wrapper;
        eventListener = wrapper.getEventListener();
        wrapper.setEventListener(new FullScreenAdListener() {
            @Override
            public void onAdShown() {
                if (eventListener != null) {
                    eventListener.onAdShown();
                }
            }

            @Override
            public void onAdClicked() {
                if (eventListener != null) {
                    eventListener.onAdClicked();
                }
            }

            @Override
            public void onAdDismissed() {
                if (eventListener != null) {
                    eventListener.onAdDismissed();
                    eventListener = null;
                }
                InlandInterActivity.this.finish();
            }
        });
        wrapper.show(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBaseStaticaAdsWrapper != null) {
            mBaseStaticaAdsWrapper.destroy();
            mBaseStaticaAdsWrapper = null;
        }
        eventListener = null;
        ListenerRegistry.remove(mAdPositionId);
    }
}
