package org.lorvaria.mediation.gromore;

import androidx.annotation.NonNull;

import org.lorvaria.mediation.annotations.Adapter;
import org.lorvaria.mediation.gromore.adapter.GroMoreFullScreenInterstitialAd;
import org.lorvaria.mediation.gromore.adapter.GroMoreInterstitialAd;
import org.lorvaria.mediation.gromore.adapter.GroMoreInterstitialFullAd;
import org.lorvaria.mediation.gromore.adapter.GroMoreBannerAd;
import org.lorvaria.mediation.gromore.adapter.GroMoreNativeAd;
import org.lorvaria.mediation.gromore.adapter.GroMoreNativeDrawAd;
import org.lorvaria.mediation.gromore.adapter.GroMoreNativeDrawExpressAd;
import org.lorvaria.mediation.gromore.adapter.GroMoreNativeExpressAd;
import org.lorvaria.mediation.gromore.adapter.GroMoreRewardAd;
import org.lorvaria.mediation.gromore.adapter.GroMoreSplashAd;

import app.cache.loader2.AdapterRegistry;
import app.cache.loader2.Initializer;

/** The GroMore (ByteDance mediation) adapters. */
public final class GroMoreAdapters implements Initializer {
    @Override
    public void registerWith(@NonNull AdapterRegistry registry) {
        registry.register(GroMoreSplashAd.class);
        registry.register(GroMoreInterstitialAd.class);
        registry.register(GroMoreInterstitialFullAd.class);
        registry.register(GroMoreFullScreenInterstitialAd.class);
        registry.register(GroMoreRewardAd.class);
        registry.register(GroMoreNativeAd.class);
        registry.register(GroMoreNativeDrawAd.class);
        registry.register(GroMoreBannerAd.class);
        registry.register(GroMoreNativeExpressAd.class);
        registry.register(GroMoreNativeDrawExpressAd.class);
    }

    @NonNull
    @Override
    public Adapter.ThreadMode initializeThread() {
        return Adapter.ThreadMode.MainThread;
    }
}
