package org.lorvaria.ssplib;

import android.content.Context;
import android.util.Log;

import app.ads.camera.module.StringDecryptor;

import SyncState.core.Objects2.ConstructorMarker;
import SyncState.core.Objects2.Preconditions2;

public final class SspRewardAdLoader extends BaseAdLoader {

    public final Context mContext;
    public final String mPositionId;
    public final String mPackageName;
    public final String mPlacementId;

    // Default-argument bridge: bit 8 of the mask means packageName was left out.
    public SspRewardAdLoader(Context context, String positionId, String placementId, String packageName, int mask, ConstructorMarker marker) {
        this(context, positionId, placementId, (mask & 8) != 0 ? (String) null : packageName);
    }

    public final void destroy() {
        if (SspSdkKt.DEBUG) {
            Log.d(StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""));
        }

    }

    public final void load(IRewardAdLoadListener listener) {
        Preconditions2.checkParameterNotNull(listener, StringDecryptor.decrypt(""));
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
                Preconditions2.checkParameterNotNull(offer, StringDecryptor.decrypt(""));
                listener.loadSuccess(new SspRewardAd(offer, mContext));
            }
        });
    }

    public SspRewardAdLoader(Context mContext, String mPositionId, String mPlacementId, String mPackageName) {
        super(mContext, mPlacementId, SspAdConstants.AD_TYPE.REWARD_VIDEO, mPackageName);
        Preconditions2.checkParameterNotNull(mContext, StringDecryptor.decrypt(""));
        Preconditions2.checkParameterNotNull(mPositionId, StringDecryptor.decrypt(""));
        Preconditions2.checkParameterNotNull(mPlacementId, StringDecryptor.decrypt(""));
        this.mContext = mContext;
        this.mPositionId = mPositionId;
        this.mPlacementId = mPlacementId;
        this.mPackageName = mPackageName;
    }

    public SspRewardAdLoader(Context context, String positionId, String placementId) {
        this(context, positionId, placementId, (String) null);
    }
}
