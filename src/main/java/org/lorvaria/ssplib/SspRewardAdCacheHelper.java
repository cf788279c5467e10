package org.lorvaria.ssplib;

import java.util.HashMap;

import app.ads.camera.module.StringDecryptor;

import SyncState.Objects2.internal.Preconditions2;

public final class SspRewardAdCacheHelper {
    public static final SspRewardAdCacheHelper INSTANCE = new SspRewardAdCacheHelper();
    public static final HashMap<String, SspRewardAd> sspAdCacheMap = new HashMap<>();

    public final SspRewardAd getAd(String key) {
        Preconditions2.checkParameterNotNull(key, StringDecryptor.decrypt(""));
        return sspAdCacheMap.containsKey(key) ? sspAdCacheMap.remove(key) : null;
    }
    public final void putAd(String key, SspRewardAd value) {
        Preconditions2.checkParameterNotNull(key, StringDecryptor.decrypt(""));
        Preconditions2.checkParameterNotNull(value, StringDecryptor.decrypt(""));
        sspAdCacheMap.put(key, value);
    }
}
