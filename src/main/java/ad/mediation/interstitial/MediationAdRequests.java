package ad.mediation.interstitial;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.UUID;

import ad.interstitial.AdConfigWrapper;
import ad.interstitial.AdInstance;
import ad.interstitial.NativeAdBinder;
import ad.interstitial.Request2;
import ad.interstitial.SingleAdConfigWrapper;
import ads.inland.mediation.media.AdMediaSpec;
import ads.inland.mediation.request.AdContent;
import ads.inland.mediation.request.AdResponseListener;
import app.ad.mediation.AdSlotConfig;
import app.ad.sdk.core.AdRequestInfo;
import app.ads.util.AdInfo;
import app.cache.util.AppFacade;
import app.image.core.Cancelable;
import app.image.task.TimedTask;
import app.library.model.Book;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The rewarded, interstitial and native requests of {@link RequestFacade}, made through the ads
 * layer: full-screen ads as {@link Request2}, native ads through {@link AdInstance}, both running
 * the position's ad sources ({@code AdSourceChain}), which answers with a failure while ads are not
 * allowed (VIP, the ad switches). Loaded ads are kept per cache key ({@link KeyedAdCache}) until a
 * caller takes them.
 */
final class MediationAdRequests {
    /** The ad source value that puts the "am" position first. */
    static final String SOURCE_AM = "am";

    private final KeyedAdCache<MediationRewardedAd> rewarded = new KeyedAdCache<>();
    private final KeyedAdCache<MediationInterstitialAd> interstitials = new KeyedAdCache<>();
    private final KeyedAdCache<MediationNativeAd> natives = new KeyedAdCache<>();

    void preloadRewarded(String cacheKey, String amPosId, String slotId, long timeoutMs) {
        rewarded.preload(cacheKey, rewardedLoader(amPosId, slotId, timeoutMs));
    }

    Cancelable fetchRewarded(String cacheKey, String amPosId, String slotId, long timeoutMs, boolean loadIfMissing,
                             Function1<? super MediationRewardedAd, Unit> onLoaded, Function0<Unit> onFailed) {
        return rewarded.fetchOrLoad(cacheKey, rewardedLoader(amPosId, slotId, timeoutMs), loadIfMissing, onLoaded, onFailed);
    }

    void preloadInterstitial(String cacheKey, String amPosId, String slotId, long timeoutMs) {
        interstitials.preload(cacheKey, interstitialLoader(amPosId, slotId, timeoutMs));
    }

    Cancelable fetchInterstitial(String cacheKey, String amPosId, String slotId, long timeoutMs, boolean loadIfMissing,
                                 Function1<? super MediationInterstitialAd, Unit> onLoaded, Function0<Unit> onFailed) {
        return interstitials.fetchOrLoad(cacheKey, interstitialLoader(amPosId, slotId, timeoutMs), loadIfMissing, onLoaded, onFailed);
    }

    void preloadNative(String cacheKey, String adSource, String amPosId, String slotId, long timeoutMs) {
        natives.preload(cacheKey, nativeLoader(adSource, amPosId, slotId, timeoutMs));
    }

    Cancelable fetchNative(String cacheKey, String adSource, String amPosId, String slotId, long timeoutMs, boolean loadIfMissing,
                           Function1<? super MediationNativeAd, Unit> onLoaded, Function0<Unit> onFailed) {
        return natives.fetchOrLoad(cacheKey, nativeLoader(adSource, amPosId, slotId, timeoutMs), loadIfMissing, onLoaded, onFailed);
    }

    private static KeyedAdCache.Loader<MediationRewardedAd> rewardedLoader(String amPosId, String slotId, long timeoutMs) {
        return (onLoaded, onFailed) -> {
            TimedTask request = new TimedTask(newRequestId(), amPosId, slotId, SystemClock.elapsedRealtime(), timeoutMs);
            loadFullScreen(AdMediaSpec.REWARD, slotId, timeoutMs, loaded -> {
                onLoaded.invoke(new MediationRewardedAd(request, loaded));
                return Unit.INSTANCE;
            }, onFailed);
        };
    }

    private static KeyedAdCache.Loader<MediationInterstitialAd> interstitialLoader(String amPosId, String slotId, long timeoutMs) {
        return (onLoaded, onFailed) -> {
            AdRequestInfo request = new AdRequestInfo(newRequestId(), amPosId, slotId, SystemClock.elapsedRealtime(), timeoutMs);
            loadFullScreen(AdMediaSpec.INTERSTITIAL, slotId, timeoutMs, loaded -> {
                onLoaded.invoke(new MediationInterstitialAd(request, loaded));
                return Unit.INSTANCE;
            }, onFailed);
        };
    }

    /**
     * Loads the native ad from the position the ad source names first ("am": the am position, else
     * the slot), and from the other position when that fails.
     */
    private static KeyedAdCache.Loader<MediationNativeAd> nativeLoader(String adSource, String amPosId, String slotId, long timeoutMs) {
        return (onLoaded, onFailed) -> {
            boolean amFirst = SOURCE_AM.equalsIgnoreCase(adSource) && !TextUtils.isEmpty(amPosId);
            String first = amFirst ? amPosId : slotId;
            String second = amFirst ? slotId : amPosId;
            AdSlotConfig request = new AdSlotConfig(new MediationNativeAd.CardSize(), newRequestId(), amPosId, first,
                    SystemClock.elapsedRealtime(), timeoutMs);
            Function1<NativeAdBinder, Unit> deliver = binder -> {
                onLoaded.invoke(new MediationNativeAd(request, binder));
                return Unit.INSTANCE;
            };
            loadNative(first, timeoutMs, deliver, () -> {
                if (TextUtils.isEmpty(second) || second.equals(first)) {
                    onFailed.invoke();
                } else {
                    AdSlotConfig fallback = new AdSlotConfig(new MediationNativeAd.CardSize(), request.getRequestId(), amPosId,
                            second, request.getRequestTime(), timeoutMs);
                    loadNative(second, timeoutMs, binder -> {
                        onLoaded.invoke(new MediationNativeAd(fallback, binder));
                        return Unit.INSTANCE;
                    }, onFailed);
                }
                return Unit.INSTANCE;
            });
        };
    }

    /** One full-screen ad of {@code spec} for the position {@code slotId}. */
    private static void loadFullScreen(AdMediaSpec spec, String slotId, long timeoutMs,
                                       Function1<Request2, Unit> onLoaded, Function0<Unit> onFailed) {
        SingleAdConfigWrapper.Builder builder = new SingleAdConfigWrapper.Builder(spec);
        builder.setSupportDeepLink(true);
        builder.timeoutMillis = timeoutMs;
        builder.unitId = slotId;
        Request2 request = new Request2(AppFacade.getContext(), slotId, null, builder.build());
        request.setResponseListener(new AdResponseListener() {
            @Override
            public void onLoaded(@NonNull Request2 loaded, boolean fromCache) {
                onLoaded.invoke(loaded);
            }

            @Override
            public void onFailed(@NonNull AdInfo error, @Nullable Book book) {
                onFailed.invoke();
            }

            @Override
            public void onCompleted(@Nullable Book book) {
            }
        });
        request.load();
    }

    /** One native ad for the position {@code unitId}. */
    private static void loadNative(String unitId, long timeoutMs, Function1<NativeAdBinder, Unit> onLoaded, Function0<Unit> onFailed) {
        AdConfigWrapper.Builder builder = new AdConfigWrapper.Builder(AdMediaSpec.NATIVE);
        builder.setAdCount(1);
        builder.timeoutMillis = timeoutMs;
        builder.unitId = unitId;
        AdInstance instance = new AdInstance(AppFacade.getContext(), unitId, builder.build());
        instance.load(new AdContent() {
            @Override
            public void onLoaded(@NonNull NativeAdBinder binder, boolean fromCache) {
                onLoaded.invoke(binder);
            }

            @Override
            public void onFailed(@NonNull AdInfo error, @Nullable Book book) {
                onFailed.invoke();
            }

            @Override
            public void onCompleted(@Nullable Book book) {
            }
        });
    }

    private static String newRequestId() {
        return UUID.randomUUID().toString();
    }
}
