package org.lorvaria.ssplib;

import android.content.Context;
import android.util.Log;

import androidx.annotation.MainThread;
import androidx.annotation.UiThread;

import app.ads.camera.module.StringDecryptor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@MainThread @UiThread public final class SspNativeAdLoader extends BaseAdLoader {
    public boolean isSplashNativeAd;
    public final Context mContext;
    public final String mPositionId;
    public final String mPlacementId;
    public final String mPackageName;

    // Applies default values to the arguments flagged in defaultsMask
    public SspNativeAdLoader(Context context, String positionId, String placementId, String packageName, boolean isSplashNativeAd, int defaultsMask, DefaultConstructorMarker constructorMarker) {
        this(context, positionId, placementId, (defaultsMask & 8) != 0 ? null : packageName, (defaultsMask & 16) != 0 ? false : isSplashNativeAd);
    }

    public final void destroy() {
        if (SspSdkKt.DEBUG) {
            Log.d(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        }
    }

    public final void load(final INativeAdLoadListener listener) {
        Intrinsics.checkNotNullParameter(listener, StringDecryptor.decrypt(""));
        loadSspAdOffer(this.mPositionId, new IAdLoadListener() {
            @Override
            public void onSspOfferFailed(String err, int code) {
                listener.loadFail(err, code);
            }

            @Override
            public void onSspOfferLoaded(SspAdOffer adOffer) {
                Intrinsics.checkNotNullParameter(adOffer, StringDecryptor.decrypt(""));
                listener.loadSuccess(new SspNativeAd(adOffer, SspNativeAdLoader.this.isSplashNativeAd));
            }
        });
    }

    public SspNativeAdLoader(Context context, String positionId, String placementId, String packageName, boolean isSplashNativeAd) {
        super(context, placementId, SspAdConstants.AD_TYPE.NATIVE_IMAGE, packageName);

        Intrinsics.checkNotNullParameter(context, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(positionId, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(placementId, StringDecryptor.decrypt(""));
        this.mContext = context;
        this.mPositionId = positionId;
        this.mPlacementId = placementId;
        this.mPackageName = packageName;
        this.isSplashNativeAd = isSplashNativeAd;
    }

    public SspNativeAdLoader(Context context, String positionId, String placementId) {
        this(context, positionId, placementId, null, false, 24, null);
    }

    public SspNativeAdLoader(Context context, String positionId, String placementId, String packageName) {
        this(context, positionId, placementId, packageName, false, 16, null);
    }
}
