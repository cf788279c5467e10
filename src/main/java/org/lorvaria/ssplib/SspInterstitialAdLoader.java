package org.lorvaria.ssplib;

import android.content.Context;
import android.util.Log;

import app.ads.camera.module.StringDecryptor;

import u921u94du94bu93e.u921u924u915u923u915u91cu91cu932u94d.u932u932u94du924u932.u91cu941u924u94du924u91c_2;
import u921u94du94bu93e.u921u924u915u923u915u91cu91cu932u94d.u932u932u94du924u932.u923u94bu941u94bu94b_2;

public final class SspInterstitialAdLoader extends BaseAdLoader {
    public final Context mContext;
    public final String mPackageName;
    public final String mPlacementId;
    public final String mPositionId;

    public SspInterstitialAdLoader(Context context, String positionId, String placementId, String packageName) {
        super(context, placementId, SspAdConstants.AD_TYPE.INTERSTITIAL_IMAGE, packageName);
        u923u94bu941u94bu94b_2.जुत्तज(context, StringDecryptor.decrypt(""));
        u923u94bu941u94bu94b_2.जुत्तज(positionId, StringDecryptor.decrypt(""));
        u923u94bu941u94bu94b_2.जुत्तज(placementId, StringDecryptor.decrypt(""));
        this.mContext = context;
        this.mPositionId = positionId;
        this.mPlacementId = placementId;
        this.mPackageName = packageName;
    }

    public final void load(final IInterstitialAdLoadListener iInterstitialAdLoadListener) {
        u923u94bu941u94bu94b_2.जुत्तज(iInterstitialAdLoadListener, StringDecryptor.decrypt(""));
        loadSspAdOffer(this.mPositionId, new IAdLoadListener() {

            @Override // org.lorvaria.ssplib.IAdLoadListener
            public void onSspOfferLoaded(SspAdOffer sspAdOffer) {
                u923u94bu941u94bu94b_2.जुत्तज(sspAdOffer, StringDecryptor.decrypt(""));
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
    public SspInterstitialAdLoader(Context context, String positionId, String placementId, String packageName, int mask, u91cu941u924u94du924u91c_2 constructorMarker) {
        this(context, positionId, placementId, (mask & 8) != 0 ? null : packageName);
    }

    public SspInterstitialAdLoader(Context context, String positionId, String placementId) {
        this(context, positionId, placementId, (String) null);
    }
}
