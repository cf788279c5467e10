package org.lorvaria.mediation.baidu;

import androidx.annotation.NonNull;

import org.lorvaria.mediation.annotations.Adapter;
import org.lorvaria.mediation.baidu.adapter.BaiduExpressInterstitialAd;
import org.lorvaria.mediation.baidu.adapter.BaiduInterstitialFullScreenAd;
import org.lorvaria.mediation.baidu.adapter.BaiduNativeExpressNewAd;
import org.lorvaria.mediation.baidu.adapter.BaiduRewardAd;

import app.cache.loader2.AdapterRegistry;
import app.cache.loader2.Initializer;

/** The Baidu adapters: express interstitial, full-screen video, reward and express native. */
public final class BaiduAdapters implements Initializer {
    @Override
    public void registerWith(@NonNull AdapterRegistry registry) {
        registry.register(BaiduExpressInterstitialAd.class);
        registry.register(BaiduInterstitialFullScreenAd.class);
        registry.register(BaiduRewardAd.class);
        registry.register(BaiduNativeExpressNewAd.class);
    }

    @NonNull
    @Override
    public Adapter.ThreadMode initializeThread() {
        return Adapter.ThreadMode.MainThread;
    }
}
