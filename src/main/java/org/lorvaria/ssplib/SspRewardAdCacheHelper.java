package org.lorvaria.ssplib;

import java.util.HashMap;

import app.ads.camera.module.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

public final class SspRewardAdCacheHelper {
    public static final SspRewardAdCacheHelper INSTANCE = new SspRewardAdCacheHelper();
    public static final HashMap<String, SspRewardAd> sspAdCacheMap = new HashMap<>();

    public final SspRewardAd getAd(String key) {
        Intrinsics.checkNotNullParameter(key, StringDecryptor.decrypt(""));
        return sspAdCacheMap.containsKey(key) ? sspAdCacheMap.remove(key) : null;
    }
    public final void putAd(String key, SspRewardAd value) {
        Intrinsics.checkNotNullParameter(key, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(value, StringDecryptor.decrypt(""));
        sspAdCacheMap.put(key, value);
    }
}
