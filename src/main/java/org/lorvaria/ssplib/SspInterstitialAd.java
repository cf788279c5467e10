package org.lorvaria.ssplib;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.ads.camera.module.StringDecryptor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SspInterstitialAd implements IInterstitialAd {
    public final SspAdOffer mSspAdOffer;
    public final Context context;
    public IInterstitialAdEventListener mEventListener;
    public static final String SSP_INTERSTITIAL_PLACEMENT_ID_KEY = StringDecryptor.decrypt("");

    public static final Companion Companion = new Companion(null);

    public SspInterstitialAd(SspAdOffer sspAdOffer, Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecryptor.decrypt(""));
        this.mSspAdOffer = sspAdOffer;
        this.context = context;
    }

    public final SspAdOffer getMSspAdOffer() {
        return this.mSspAdOffer;
    }

    public final IInterstitialAdEventListener getMEventListener() {
        return this.mEventListener;
    }

    @Override
    public void setAdEventListener(IInterstitialAdEventListener iInterstitialAdEventListener) {
        Intrinsics.checkNotNullParameter(iInterstitialAdEventListener, StringDecryptor.decrypt(""));
        this.mEventListener = iInterstitialAdEventListener;
    }

    public final void setMEventListener(IInterstitialAdEventListener iInterstitialAdEventListener) {
        this.mEventListener = iInterstitialAdEventListener;
    }

    @Override
    public String getClickType() {
        SspAdOffer sspAdOffer = this.mSspAdOffer;
        return String.valueOf(sspAdOffer != null ? sspAdOffer.getClickType$ssplib_1_6_6_glide4xRelease() : null);
    }

    @Override
    public long getExpireTimeMills() {
        SspAdOffer sspAdOffer = this.mSspAdOffer;
        Long expireTimeSec$ssplib_1_6_6_glide4xRelease;
        if (sspAdOffer != null) {
            expireTimeSec$ssplib_1_6_6_glide4xRelease = sspAdOffer.getExpireTimeSec$ssplib_1_6_6_glide4xRelease();
        } else {
            expireTimeSec$ssplib_1_6_6_glide4xRelease = null;
        }
        if (expireTimeSec$ssplib_1_6_6_glide4xRelease == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        return expireTimeSec$ssplib_1_6_6_glide4xRelease.longValue() * 1000;
    }

    @Override
    public Integer eCPM() {
        SspAdOffer sspAdOffer = this.mSspAdOffer;
        if (sspAdOffer != null) {
            return sspAdOffer.getBiddingPrice();
        }
        return null;
    }

    @Override
    public void show() {
        SspAdOffer sspAdOffer = this.mSspAdOffer;
        if (sspAdOffer == null) {
            if (SspSdkKt.DEBUG) {
                Log.d(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            }
            return;
        }
        SspInterstitialAdCacheHelper.INSTANCE.putAd(sspAdOffer.getAdPlacementId(), this);
        try {
            Intent intent = new Intent();
            intent.setFlags(268435456);
            intent.putExtra(SSP_INTERSTITIAL_PLACEMENT_ID_KEY, this.mSspAdOffer.getAdPlacementId());
            intent.setClass(this.context, SspInterstitialActivity.class);
            this.context.startActivity(intent);
        } catch (Exception e) {
            if (SspSdkKt.DEBUG) {
                Log.d(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), e);
            }
        }
    }

    @Override
    public void destroy() {
        SspAdOffer sspAdOffer = this.mSspAdOffer;
        if (sspAdOffer != null) {
            sspAdOffer.destroy();
        }
        this.mEventListener = null;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
