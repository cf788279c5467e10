package org.lorvaria.ssplib;

import java.util.HashMap;

import app.ads.camera.module.StringDecryptor;

import u921u94du94bu93e.u921u924u915u923u915u91cu91cu932u94d.u932u932u94du924u932.u923u94bu941u94bu94b_2;

public final class SspInterstitialAdCacheHelper {
    public static final HashMap<String, SspInterstitialAd> sspAdCacheMap = new HashMap<>();

    public static final SspInterstitialAdCacheHelper INSTANCE = new SspInterstitialAdCacheHelper();

    public final SspInterstitialAd getAd(String placementId) {
        u923u94bu941u94bu94b_2.जुत्तज(placementId, StringDecryptor.decrypt(""));
        if (sspAdCacheMap.containsKey(placementId)) {
            return sspAdCacheMap.remove(placementId);
        }
        return null;
    }

    public final void putAd(String placementId, SspInterstitialAd sspInterstitialAd) {
        u923u94bu941u94bu94b_2.जुत्तज(placementId, StringDecryptor.decrypt(""));
        u923u94bu941u94bu94b_2.जुत्तज(sspInterstitialAd, StringDecryptor.decrypt(""));
        sspAdCacheMap.put(placementId, sspInterstitialAd);
    }
}
