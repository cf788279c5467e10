/* Stand-in for the Kuaishou (KS) ad SDK: the SDK-internal implementation of  a native ad. */
package com.kwad.components.ad.e;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsAppDownloadListener;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.Collections;
import java.util.List;

import standin.ads.Creative;
import standin.ads.StandInAds;

public class c_2 implements KsNativeAd {
    public final AdTemplate mAdTemplate;
    public final Creative creative;
    private KsAppDownloadListener downloadListener;
    private boolean shown;

    public c_2(KsScene scene, Creative creative) {
        this.creative = creative;
        this.mAdTemplate = new AdTemplate(scene.getPosId(), creative.toJson());
    }

    private int bidEcpm;

    @Override
    public int getECPM() {
        return creative.ecpm;
    }

    @Override
    public void setBidEcpm(int ecpm) {
        this.bidEcpm = ecpm;
    }

    public int getBidEcpm() {
        return bidEcpm;
    }

    @Override
    public int getInteractionType() {
        return 2;
    }

    @Override
    public int getMaterialType() {
        return 2;
    }

    @Override
    public String getAppName() {
        return creative.title;
    }

    @Override
    public String getAppIconUrl() {
        return creative.iconUrl;
    }

    @Override
    public String getAppPackageName() {
        return "";
    }

    @Override
    public String getActionDescription() {
        return creative.callToAction;
    }

    @Override
    public String getAdDescription() {
        return creative.description;
    }

    @Override
    public String getAdSourceLogoUrl(int type) {
        return creative.iconUrl;
    }

    @Override
    public List<KsImage> getImageList() {
        return Collections.singletonList(new KsImage(creative.imageUrl, 1280, 720));
    }

    @Override
    public View getVideoView(Context context, boolean autoPlay) {
        return StandInAds.adView(context, creative, null, null);
    }

    @Override
    public void registerViewForInteraction(Activity activity, ViewGroup container, List<View> clickViews, AdInteractionListener listener) {
        if (clickViews != null) {
            for (View view : clickViews) {
                if (view != null) {
                    view.setOnClickListener(v -> listener.onAdClicked(v, this));
                }
            }
        }
        if (!shown) {
            shown = true;
            StandInAds.post(() -> listener.onAdShow(this));
        }
    }

    @Override
    public void setDownloadListener(KsAppDownloadListener listener) {
        this.downloadListener = listener;
        if (listener != null) {
            listener.onIdle();
        }
    }
}
