package ad.interstitial.mediation.loader;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ad.interstitial.AdConfigWrapper;
import ad.interstitial.NativeAdBinder;
import ads.inland.mediation.adapter.base.AdInfo;
import ads.mediation.sdk.core.nativead.BaseNativeAd;
import ads.inland.mediation.request.AdContent;

/**
 * Loads native ads for one ad unit through {@link AdSourceChain} and hands each result, wrapped
 * in a {@link NativeAdBinder}, to the current {@link AdContent}. With the wrapper's cache on, a
 * loaded ad that has not been handed out yet is given to the next request instead of loading.
 */
public final class NativeAdUnitLoader {
    @NonNull private final Context context;
    @NonNull private final String adUnitId;
    @NonNull private final AdConfigWrapper config;

    @Nullable private AdContent content;
    @Nullable private AdSourceChain chain;
    @Nullable private NativeAdBinder loaded;

    public NativeAdUnitLoader(@NonNull Context context, @NonNull String adUnitId, @NonNull AdConfigWrapper config) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.config = config;
    }

    /** Sets the listener of the next results and starts loading. */
    public void setContent(@Nullable AdContent content) {
        this.content = content;
        start();
    }

    public boolean isLoading() {
        return chain != null && !chain.isFinished();
    }

    /** A loaded ad is waiting that can still be shown. */
    public boolean isLoaded() {
        NativeAdBinder binder = loaded;
        return binder != null && !binder.isNativeAdDestroyed() && !binder.isExpired();
    }

    /** Starts a load unless one is running; a waiting cached ad is delivered at once. */
    public void start() {
        if (isLoading()) {
            return;
        }
        if (config.isUseCache() && isLoaded()) {
            NativeAdBinder binder = loaded;
            loaded = null;
            deliver(binder, true);
            return;
        }
        AdSourceChain next = new AdSourceChain(context, adUnitId, config, new AdSourceChain.Callback() {
            @Override
            public void onSourceLoaded(@NonNull Object ad, @NonNull AdInfo parameter) {
                if (!(ad instanceof BaseNativeAd)) {
                    fail(new app.ads.util.AdInfo(AdSourceChain.CODE_NO_FILL, "not a native ad: " + ad.getClass().getName()));
                    return;
                }
                BaseNativeAd nativeAd = (BaseNativeAd) ad;
                if (nativeAd.mBaseAdParameter == null) {
                    nativeAd.mBaseAdParameter = parameter;
                }
                NativeAdBinder binder = new NativeAdBinder(context, nativeAd);
                if (content == null && config.isUseCache()) {
                    loaded = binder;
                    return;
                }
                deliver(binder, false);
            }

            @Override
            public void onChainFailed(@NonNull app.ads.util.AdInfo error) {
                fail(error);
            }
        });
        chain = next;
        next.start();
    }

    /** Stops a running load; its result is dropped. */
    public void stop() {
        AdSourceChain running = chain;
        chain = null;
        if (running != null) {
            running.cancel();
        }
    }

    private void deliver(NativeAdBinder binder, boolean fromCache) {
        AdContent listener = content;
        if (listener != null) {
            listener.onLoaded(binder, fromCache);
            listener.onCompleted(null);
        }
    }

    private void fail(app.ads.util.AdInfo error) {
        AdContent listener = content;
        if (listener != null) {
            listener.onFailed(error, null);
            listener.onCompleted(null);
        }
    }
}
