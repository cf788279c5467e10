package org.lorvaria.ssplib;

import java.util.HashMap;

import app.ads.camera.module.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

public final class SspInterstitialAdCacheHelper {
    public static final HashMap<String, SspInterstitialAd> sspAdCacheMap = new HashMap<>();

    public static final SspInterstitialAdCacheHelper INSTANCE = new SspInterstitialAdCacheHelper();

    public final SspInterstitialAd getAd(String placementId) {
        Intrinsics.checkNotNullParameter(placementId, StringDecryptor.decrypt(""));
        if (sspAdCacheMap.containsKey(placementId)) {
            return sspAdCacheMap.remove(placementId);
        }
        return null;
    }

    public final void putAd(String placementId, SspInterstitialAd sspInterstitialAd) {
        Intrinsics.checkNotNullParameter(placementId, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(sspInterstitialAd, StringDecryptor.decrypt(""));
        sspAdCacheMap.put(placementId, sspInterstitialAd);
    }
}
