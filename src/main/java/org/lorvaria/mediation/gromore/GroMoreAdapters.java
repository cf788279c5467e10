package org.lorvaria.mediation.gromore;

import androidx.annotation.NonNull;

import org.lorvaria.mediation.annotations.Adapter;
import org.lorvaria.mediation.core.base.BaseCustomNetWork;
import org.lorvaria.mediation.gromore.adapter.GroMoreFullScreenInterstitialAd;
import org.lorvaria.mediation.gromore.adapter.GroMoreInterstitialAd;
import org.lorvaria.mediation.gromore.adapter.GroMoreInterstitialFullAd;
import org.lorvaria.mediation.gromore.adapter.GroMoreRewardAd;
import org.lorvaria.mediation.gromore.adapter.GroMoreSplashAd;

import app.cache.loader2.AdapterRegistry;
import app.cache.loader2.Initializer;

/** The GroMore (ByteDance mediation) adapters. */
@SuppressWarnings("unchecked")
public final class GroMoreAdapters implements Initializer {
    @Override
    public void registerWith(@NonNull AdapterRegistry registry) {
        registry.register(GroMoreSplashAd.class);
        registry.register(GroMoreInterstitialAd.class);
        registry.register(GroMoreInterstitialFullAd.class);
        registry.register(GroMoreFullScreenInterstitialAd.class);
        registry.register(GroMoreRewardAd.class);
        // The native, banner and draw adapters, by name while they are built from a helper's list
        // (once they stand in sources.txt these become class literals like the ones above).
        for (String name : NATIVE_ADAPTERS) {
            try {
                registry.register((Class<? extends BaseCustomNetWork<?, ?>>) Class.forName(name));
            } catch (ClassNotFoundException | ClassCastException e) {
                // not in this build
            }
        }
    }

    private static final String[] NATIVE_ADAPTERS = {
            "org.lorvaria.mediation.gromore.adapter.GroMoreNativeAd",
            "org.lorvaria.mediation.gromore.adapter.GroMoreNativeDrawAd",
            "org.lorvaria.mediation.gromore.adapter.GroMoreBannerAd",
            "org.lorvaria.mediation.gromore.adapter.GroMoreNativeExpressAd",
            "org.lorvaria.mediation.gromore.adapter.GroMoreNativeDrawExpressAd",
    };

    @NonNull
    @Override
    public Adapter.ThreadMode initializeThread() {
        return Adapter.ThreadMode.MainThread;
    }
}
