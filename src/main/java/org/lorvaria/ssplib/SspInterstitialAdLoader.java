package org.lorvaria.ssplib;

import android.content.Context;
import android.util.Log;

import app.ads.camera.module.StringDecryptor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SspInterstitialAdLoader extends BaseAdLoader {
    public final Context mContext;
    public final String mPackageName;
    public final String mPlacementId;
    public final String mPositionId;

    public SspInterstitialAdLoader(Context context, String positionId, String placementId, String packageName) {
        super(context, placementId, SspAdConstants.AD_TYPE.INTERSTITIAL_IMAGE, packageName);
        Intrinsics.checkNotNullParameter(context, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(positionId, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(placementId, StringDecryptor.decrypt(""));
        this.mContext = context;
        this.mPositionId = positionId;
        this.mPlacementId = placementId;
        this.mPackageName = packageName;
    }

    public final void load(final IInterstitialAdLoadListener iInterstitialAdLoadListener) {
        Intrinsics.checkNotNullParameter(iInterstitialAdLoadListener, StringDecryptor.decrypt(""));
        loadSspAdOffer(this.mPositionId, new IAdLoadListener() {

            @Override // org.lorvaria.ssplib.IAdLoadListener
            public void onSspOfferLoaded(SspAdOffer sspAdOffer) {
                Intrinsics.checkNotNullParameter(sspAdOffer, StringDecryptor.decrypt(""));
                iInterstitialAdLoadListener.loadSuccess(new SspInterstitialAd(sspAdOffer, SspInterstitialAdLoader.this.mContext));
            }

            @Override // org.lorvaria.ssplib.IAdLoadListener
            public void onSspOfferFailed(String reason, int code) {
                iInterstitialAdLoadListener.loadFail(reason, code);
            }
        });
    }

    public final void destroy() {
        if (SspSdkKt.DEBUG) {
            Log.d(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        }
    }

    // Bit 8 of the mask marks the package name as left out.
    public SspInterstitialAdLoader(Context context, String positionId, String placementId, String packageName, int mask, DefaultConstructorMarker constructorMarker) {
        this(context, positionId, placementId, (mask & 8) != 0 ? null : packageName);
    }

    public SspInterstitialAdLoader(Context context, String positionId, String placementId) {
        this(context, positionId, placementId, (String) null);
    }
}
