package org.lorvaria.mediation.gdtunion;

import androidx.annotation.NonNull;

import org.lorvaria.mediation.annotations.Adapter;
import org.lorvaria.mediation.gdtunion.adapter.GDTUnionInterstitialFullScreenAd;

import app.cache.loader2.AdapterRegistry;
import app.cache.loader2.Initializer;

/** The GDT (Tencent Union) adapters: the full-screen interstitial. */
public final class GDTAdapters implements Initializer {
    @Override
    public void registerWith(@NonNull AdapterRegistry registry) {
        registry.register(GDTUnionInterstitialFullScreenAd.class);
    }

    @NonNull
    @Override
    public Adapter.ThreadMode initializeThread() {
        return Adapter.ThreadMode.MainThread;
    }
}
