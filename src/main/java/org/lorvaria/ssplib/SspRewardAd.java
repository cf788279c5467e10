package org.lorvaria.ssplib;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.ads.camera.module.StringDecryptor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SspRewardAd implements IRewardAd {

    public static final Companion Companion = new Companion(null);
    public static final String SSP_REWARD_PLACEMENT_ID_KEY = StringDecryptor.decrypt("");

    public final SspAdOffer sspAdOffer;
    public final Context context;

    @Override public Integer eCPM() {
        SspAdOffer offer = this.sspAdOffer;
        return offer == null ? null : offer.getBiddingPrice();
    }

    @Override public long getExpireTimeMills() {
        Long valueOf = this.mSspAdOffer == null ? null : this.mSspAdOffer.getExpireTimeSec$ssplib_1_6_6_glide4xRelease();
        if (valueOf != null) {
            return ((long) valueOf) * 1000;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    public final SspAdOffer getSspAdOffer() {
        return this.sspAdOffer;
    }

    public final SspAdOffer getMSspAdOffer() {
        return this.mSspAdOffer;
    }

    public SspRewardAd(SspAdOffer offer1, Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecryptor.decrypt(""));
        this.sspAdOffer = offer1;
        this.context = context;
        this.mSspAdOffer = offer1;
    }

    @Override public void destroy() {
        SspAdOffer offer = this.sspAdOffer;
        if (offer != null) {
            offer.destroy();
        }
    }

    public IRewardAdEventListener iRewardAdEventListener;
    public final SspAdOffer mSspAdOffer;

    public final IRewardAdEventListener getIRewardAdEventListener() {
        return iRewardAdEventListener;
    }

    public final void setIRewardAdEventListener(IRewardAdEventListener listener) {
        iRewardAdEventListener = listener;
    }

    @Override public void setEventListener(IRewardAdEventListener listener) {
        Intrinsics.checkNotNullParameter(listener, StringDecryptor.decrypt(""));
        iRewardAdEventListener = listener;
    }

    @Override public void show() {
        SspAdOffer adOffer = this.sspAdOffer;
        if (adOffer == null) {
            if (SspSdkKt.DEBUG) {
                Log.d(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            }
            return;
        }

        SspRewardAdCacheHelper.INSTANCE.putAd(adOffer.getAdPlacementId(), this);
        try {
            Context context1 = this.context;
            Intent intent1 = new Intent();
            intent1.setFlags(268435456);
            intent1.putExtra(SSP_REWARD_PLACEMENT_ID_KEY, this.sspAdOffer.getAdPlacementId());
            intent1.setClass(this.context, SspRewardActivity.class);
            context1.startActivity(intent1);
        } catch (Exception e) {
            if (SspSdkKt.DEBUG) {
                Log.d(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), e);
            }
        }
    }

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {}
    }
}
