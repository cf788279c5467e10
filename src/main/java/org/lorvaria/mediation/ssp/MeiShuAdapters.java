package org.lorvaria.mediation.ssp;

import androidx.annotation.NonNull;

import org.lorvaria.mediation.annotations.Adapter;

import app.cache.loader2.AdapterRegistry;
import app.cache.loader2.Initializer;

/** The adapters of the app's own SSP ("MeiShu"): interstitial, reward and the splash native banner. */
public final class MeiShuAdapters implements Initializer {
    @Override
    public void registerWith(@NonNull AdapterRegistry registry) {
        registry.register(MeiShuInterstitial.class);
        registry.register(MeishuReward.class);
        registry.register(MeiShuSplashNative.class);
    }

    @NonNull
    @Override
    public Adapter.ThreadMode initializeThread() {
        return Adapter.ThreadMode.MainThread;
    }
}
