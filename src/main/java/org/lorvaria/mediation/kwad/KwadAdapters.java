package org.lorvaria.mediation.kwad;

import androidx.annotation.NonNull;

import org.lorvaria.mediation.annotations.Adapter;
import org.lorvaria.mediation.kwad.adapter.KwadDrawNativeVideoAd;
import org.lorvaria.mediation.kwad.adapter.KwadInterstitialAd;
import org.lorvaria.mediation.kwad.adapter.KwadInterstitialVideoAd;
import org.lorvaria.mediation.kwad.adapter.KwadNativeAd;
import org.lorvaria.mediation.kwad.adapter.KwadNativeExpressAd;
import org.lorvaria.mediation.kwad.adapter.KwadNewInterstitialAd;
import org.lorvaria.mediation.kwad.adapter.KwadRewardAd;
import org.lorvaria.mediation.kwad.adapter.KwadSplashAd;

import app.cache.loader2.AdapterRegistry;
import app.cache.loader2.Initializer;

/** The Kuaishou adapters: splash, reward, interstitials, native, feed and draw. */
public final class KwadAdapters implements Initializer {
    @Override
    public void registerWith(@NonNull AdapterRegistry registry) {
        registry.register(KwadSplashAd.class);
        registry.register(KwadRewardAd.class);
        registry.register(KwadInterstitialAd.class);
        registry.register(KwadInterstitialVideoAd.class);
        registry.register(KwadNewInterstitialAd.class);
        registry.register(KwadNativeAd.class);
        registry.register(KwadNativeExpressAd.class);
        registry.register(KwadDrawNativeVideoAd.class);
    }

    @NonNull
    @Override
    public Adapter.ThreadMode initializeThread() {
        return Adapter.ThreadMode.MainThread;
    }
}
