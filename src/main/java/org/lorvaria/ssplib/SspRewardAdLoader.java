package org.lorvaria.ssplib;

import android.content.Context;
import android.util.Log;

import app.ads.camera.module.StringDecryptor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SspRewardAdLoader extends BaseAdLoader {

    public final Context mContext;
    public final String mPositionId;
    public final String mPackageName;
    public final String mPlacementId;

    // Default-argument bridge: bit 8 of the mask means packageName was left out.
    public SspRewardAdLoader(Context context, String positionId, String placementId, String packageName, int mask, DefaultConstructorMarker marker) {
        this(context, positionId, placementId, (mask & 8) != 0 ? (String) null : packageName);
    }

    public final void destroy() {
        if (SspSdkKt.DEBUG) {
            Log.d(StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""));
        }

    }

    public final void load(IRewardAdLoadListener listener) {
        Intrinsics.checkNotNullParameter(listener, StringDecryptor.decrypt(""));
        if (SspSdkKt.DEBUG) {
            Log.d(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        }

        this.loadSspAdOffer(this.mPositionId, new IAdLoadListener() {
            @Override
            public void onSspOfferFailed(String errorMsg, int errorCode) {
                listener.loadFailed(errorMsg, errorCode);
            }

            @Override
            public void onSspOfferLoaded(SspAdOffer offer) {
                Intrinsics.checkNotNullParameter(offer, StringDecryptor.decrypt(""));
                listener.loadSuccess(new SspRewardAd(offer, mContext));
            }
        });
    }

    public SspRewardAdLoader(Context mContext, String mPositionId, String mPlacementId, String mPackageName) {
        super(mContext, mPlacementId, SspAdConstants.AD_TYPE.REWARD_VIDEO, mPackageName);
        Intrinsics.checkNotNullParameter(mContext, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(mPositionId, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(mPlacementId, StringDecryptor.decrypt(""));
        this.mContext = mContext;
        this.mPositionId = mPositionId;
        this.mPlacementId = mPlacementId;
        this.mPackageName = mPackageName;
    }

    public SspRewardAdLoader(Context context, String positionId, String placementId) {
        this(context, positionId, placementId, (String) null);
    }
}
