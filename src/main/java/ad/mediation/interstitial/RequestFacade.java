package ad.mediation.interstitial;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import ad.mediation.core.loader.common.LoadedMediationAd;
import ad.mediation.core.loader.task.AdLoaderCancelable;
import ad.mediation.core.splash.network.MediationAdConfig;
import app.ad.mediation.NetworkRequestBase;
import app.ad.activity.ActivityAdLoader;
import app.ad.mediation.AdSlotConfig;
import app.image.core.Cancelable;
import app.image.task.ImageTask;
import app.mediation.interstitial.api.task2.LoadedInterstitialAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Entry point for mediation ad requests. For the splash: loads an ad for immediate display,
 * preloads one into a cache keyed by ad position (enqueueSubmit), and hands out cached ads. The
 * network side is a {@link SplashSource} installed by the mediation SDK adapter; without one,
 * every load fails at once.
 */
public final class RequestFacade {
    public static final RequestFacade INSTANCE = new RequestFacade();

    public static final long DEFAULT_SPLASH_TIMEOUT_MS = 5000L;

    /** Fetches one splash ad from the mediation network. Exactly one callback runs unless cancelled. */
    public interface SplashSource {
        AdLoaderCancelable load(MediationAdConfig config, long timeoutMs,
                                Function1<? super LoadedMediationAd<MediationAdConfig>, Unit> onLoaded,
                                Function0<Unit> onFailed);
    }

    private volatile SplashSource splashSource;
    private final Map<String, LoadedMediationAd<MediationAdConfig>> splashCache = new ConcurrentHashMap<>();
    private final Map<String, AdLoaderCancelable> pendingPreloads = new ConcurrentHashMap<>();
    private final MediationAdRequests mediationAds = new MediationAdRequests();

    private RequestFacade() {
    }

    public void setSplashSource(SplashSource source) {
        this.splashSource = source;
    }

    /** Whether a splash ad for {@code cacheKey} is cached and still fresh. */
    public boolean isValid(String cacheKey) {
        LoadedMediationAd<MediationAdConfig> ad = splashCache.get(cacheKey);
        if (ad == null) {
            return false;
        }
        if (ad.isExpired()) {
            splashCache.remove(cacheKey);
            ad.destroy();
            return false;
        }
        return true;
    }

    /** Takes the cached splash ad for {@code cacheKey} out of the cache; null when none is fresh. */
    public LoadedMediationAd<MediationAdConfig> getCacheSplashAd(String cacheKey) {
        if (!isValid(cacheKey)) {
            return null;
        }
        return splashCache.remove(cacheKey);
    }

    /**
     * Loads a splash ad. With {@code forShow} the ad goes to {@code onLoaded}; otherwise it is
     * put into the cache under {@code cacheKey} and onLoaded still hears of it.
     */
    public AdLoaderCancelable loadSplash(String adPosId, String appId, String cacheKey, NetworkRequestBase thirdPartyRequest,
                                         Long timeoutMs, boolean forShow,
                                         Function1<? super LoadedMediationAd<MediationAdConfig>, Unit> onLoaded,
                                         Function0<Unit> onFailed) {
        SplashSource source = splashSource;
        if (source == null) {
            onFailed.invoke();
            return AdLoaderCancelable.INSTANCE.getCancelable();
        }
        final AtomicBoolean cancelled = new AtomicBoolean(false);
        MediationAdConfig config = new MediationAdConfig(adPosId, appId, thirdPartyRequest);
        long timeout = timeoutMs == null ? DEFAULT_SPLASH_TIMEOUT_MS : timeoutMs;
        final AdLoaderCancelable request = source.load(config, timeout, ad -> {
            if (cancelled.get()) {
                ad.destroy();
                return Unit.INSTANCE;
            }
            if (!forShow) {
                LoadedMediationAd<MediationAdConfig> old = splashCache.put(cacheKey, ad);
                if (old != null && old != ad) {
                    old.destroy();
                }
            }
            onLoaded.invoke(ad);
            return Unit.INSTANCE;
        }, () -> {
            if (!cancelled.get()) {
                onFailed.invoke();
            }
            return Unit.INSTANCE;
        });
        return () -> {
            cancelled.set(true);
            request.cancel();
        };
    }

    /**
     * Preloads a splash ad into the cache for the next launch. A preload already running for the
     * same key, or a fresh cached ad, makes this a no-op.
     */
    public AdLoaderCancelable enqueueSubmit(String adPosId, String appId, String cacheKey, NetworkRequestBase thirdPartyRequest, Long timeoutMs) {
        if (adPosId == null || adPosId.isEmpty() || isValid(cacheKey) || pendingPreloads.containsKey(cacheKey)) {
            return AdLoaderCancelable.INSTANCE.getCancelable();
        }
        AdLoaderCancelable request = loadSplash(adPosId, appId, cacheKey, thirdPartyRequest, timeoutMs, false,
                ad -> {
                    pendingPreloads.remove(cacheKey);
                    return Unit.INSTANCE;
                },
                () -> {
                    pendingPreloads.remove(cacheKey);
                    return Unit.INSTANCE;
                });
        if (splashSource != null) {
            pendingPreloads.put(cacheKey, request);
        }
        return () -> {
            pendingPreloads.remove(cacheKey, request);
            request.cancel();
        };
    }

    /** Bit 16 of mask means the timeout was left out. */
    public static AdLoaderCancelable enqueueSubmit$default(RequestFacade facade, String adPosId, String appId, String cacheKey,
                                                           NetworkRequestBase thirdPartyRequest, Long timeoutMs, int mask, Object marker) {
        if ((mask & 16) != 0) {
            timeoutMs = null;
        }
        return facade.enqueueSubmit(adPosId, appId, cacheKey, thirdPartyRequest, timeoutMs);
    }

    /**
     * Rewarded, interstitial and native ads. Each takes the cache key, the "am" position id, the
     * position (slot) id to load and the timeout. A load hands the ad cached under the key to
     * onLoaded, else the ad of a load already running for the key; with none running a new load
     * starts when {@code loadIfMissing}, otherwise onFailed runs at once. Cancelling only stops the
     * waiting. Preloads fill the cache unless an ad is cached or a load runs for the key.
     */
    public void loadRewarded(String cacheKey, String amPosId, String slotId, long timeoutMs) {
        mediationAds.preloadRewarded(cacheKey, amPosId, slotId, timeoutMs);
    }

    public Cancelable enqueueSubmit(String cacheKey, String amPosId, String slotId, long timeoutMs, boolean loadIfMissing,
                                    Function1<? super ImageTask, Unit> onLoaded, Function0<Unit> onFailed) {
        return mediationAds.fetchRewarded(cacheKey, amPosId, slotId, timeoutMs, loadIfMissing, onLoaded, onFailed);
    }

    public void loadInterstitial(String cacheKey, String amPosId, String slotId, long timeoutMs) {
        mediationAds.preloadInterstitial(cacheKey, amPosId, slotId, timeoutMs);
    }

    public Cancelable showInterstitial(String cacheKey, String amPosId, String slotId, long timeoutMs, boolean loadIfMissing,
                                       Function1<? super LoadedInterstitialAd, Unit> onLoaded, Function0<Unit> onFailed) {
        return mediationAds.fetchInterstitial(cacheKey, amPosId, slotId, timeoutMs, loadIfMissing, onLoaded, onFailed);
    }

    /** Native ads also take the ad source ("am" loads the am position first, else the slot). */
    public void loadNativeDialog(String cacheKey, String adSource, String amPosId, String slotId, long timeoutMs) {
        mediationAds.preloadNative(cacheKey, adSource, amPosId, slotId, timeoutMs);
    }

    public Cancelable loadNative(String cacheKey, String adSource, String amPosId, String slotId, long timeoutMs, boolean loadIfMissing,
                                 Function1<? super ActivityAdLoader<AdSlotConfig>, Unit> onLoaded, Function0<Unit> onFailed) {
        return mediationAds.fetchNative(cacheKey, adSource, amPosId, slotId, timeoutMs, loadIfMissing, onLoaded, onFailed);
    }
}
