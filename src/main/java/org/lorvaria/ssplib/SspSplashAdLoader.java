package org.lorvaria.ssplib;

import android.content.Context;
import android.util.Log;

import androidx.annotation.MainThread;
import androidx.annotation.UiThread;

import app.ads.camera.module.StringDecryptor;

@MainThread
@UiThread
public final class SspSplashAdLoader extends BaseAdLoader {

    public final String mPositionId;
    public final Context mContext;
    public final String mPackageName;
    public final String mPlacementId;

    public final void destroy() {
        if (SspSdkKt.DEBUG) {
            Log.d(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        }
    }

    public final void load(ISplashAdLoadListener listener) {
        if (SspSdkKt.DEBUG) {
            Log.d(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        }
        loadSspAdOffer(mPositionId, new LoadListener(listener));
    }

    public SspSplashAdLoader(Context context, String positionId,
                             String placementId) {
        this(context, positionId, placementId, null);
    }

    public SspSplashAdLoader(Context context, String positionId,
                             String placementId, String packageName) {
        super(context, placementId, SspAdConstants.AD_TYPE.SPLASH, packageName);
        mContext = context;
        mPositionId = positionId;
        mPlacementId = placementId;
        mPackageName = packageName;
    }

    /** Hands the offer (or the failure) of a splash request to the splash listener. */
    static final class LoadListener implements IAdLoadListener {
        public final ISplashAdLoadListener listener;

        LoadListener(ISplashAdLoadListener listener) {
            this.listener = listener;
        }

        @Override
        public void onSspOfferFailed(String errorMsg, int errorCode) {
            this.listener.onFailed(errorCode, errorMsg);
        }

        @Override
        public void onSspOfferLoaded(SspAdOffer offer) {
            this.listener.onAdLoaded(new SspSplashAd(offer));
        }
    }
}
