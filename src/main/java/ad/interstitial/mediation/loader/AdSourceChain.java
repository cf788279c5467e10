package ad.interstitial.mediation.loader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.UUID;

import org.lorvaria.mediation.bidding.BiddingPlatform;
import org.lorvaria.mediation.core.base.BaseCustomNetWork;
import org.lorvaria.mediation.core.utils.limit.AdStrategyVerifier;

import ad.event.AdTracker;
import ads.cache.AdConfigStore;
import ads.inland.mediation.adapter.AdOptions;
import ads.inland.mediation.adapter.ValueCache;
import ads.inland.mediation.adapter.base.AdEventCallback;
import ads.inland.mediation.adapter.base.AdInfo;
import ads.inland.mediation.adapter.base.AttributionData;
import ads.inland.mediation.adapter.dialog.AdLoadListener;
import ads.inland.mediation.adapter.dialog.DialogAd;
import ads.inland.mediation.adapter.event.AdEvent;
import ads.inland.mediation.adapter.loader.LoadedAd;
import ads.inland.mediation.base.util.AdErrorInfo;
import ads.inland.mediation.cache.CacheableAd;
import ads.inland.mediation.cache.LateAdCache;
import ads.inland.mediation.result.AuctionBids;
import ads.inland.mediation.spec.AdLoadState;
import ads.inland.mediation.spec.AdStyle;
import ads.mediation.nativead.binder.NativeViewListener;
import ads.splash.base.SplashAdContext;
import ads.splash.base.SplashAdListener;
import app.ads.camera.module.StringDecryptor;
import app.cache.result.PageCallback;
import app.library.model.Book;

/**
 * Runs one ad request through the sources of its unit's strategy, one after another, until a
 * source delivers an ad. Each source is an initialised network adapter ({@link ValueCache}); it
 * gets {@link #getTimeoutMillis()} to answer before the next source is tried. An adapter is given
 * the request type and the listener type its {@code loadAd} declares. An ad that a source
 * delivered too late for an earlier request ({@link LateAdCache}) is handed out first.
 */
public final class AdSourceChain {
    private static final String TAG = "AdSourceChain";

    public static final String CODE_NOT_ALLOWED = "4001";
    public static final String CODE_NO_SOURCE = "4002";
    public static final String CODE_TIMEOUT = "4003";
    public static final String CODE_NO_FILL = "4004";

    /**
     * The key the adapters' base classes read the network placement id under, in the placement
     * JSON of their request.
     */
    public static final String PLACEMENT_KEY = StringDecryptor.decrypt("");

    /** Told the outcome of the chain, once, on the main thread. */
    public interface Callback {
        void onSourceLoaded(@NonNull Object ad, @NonNull AdInfo parameter);

        void onChainFailed(@NonNull app.ads.util.AdInfo error);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    @NonNull private final Context context;
    @NonNull private final String unitId;
    @NonNull private final AdOptions options;
    @NonNull private final Callback callback;
    @NonNull public final String sessionId = UUID.randomUUID().toString();

    private List<AdConfigStore.Source> sources;
    private int index = -1;
    private boolean finished;
    @Nullable private SourceCallback current;
    @Nullable private app.ads.util.AdInfo lastError;

    public AdSourceChain(@NonNull Context context, @NonNull String unitId, @NonNull AdOptions options, @NonNull Callback callback) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
        this.unitId = unitId;
        this.options = options;
        this.callback = callback;
    }

    public long getTimeoutMillis() {
        long timeout = options.getTimeoutMillis();
        return timeout > 0 ? timeout : 20_000L;
    }

    public boolean isFinished() {
        return finished;
    }

    /** Starts the chain; answers at once (on the main thread) when ads are not allowed. */
    public void start() {
        MAIN.post(() -> {
            if (finished) {
                return;
            }
            if (AdStrategyVerifier.getInstance().shouldInterceptAdRequest(null)) {
                finish(new app.ads.util.AdInfo(CODE_NOT_ALLOWED, "ads are not allowed"));
                return;
            }
            ads.inland.mediation.adapter.base.BaseNativeAd<?> late = LateAdCache.take(unitId);
            if (late != null && late.mBaseAdParameter != null) {
                finished = true;
                callback.onSourceLoaded(late, late.mBaseAdParameter);
                return;
            }
            sources = AdConfigStore.getInstance(context).getSources(unitId);
            if (sources.isEmpty()) {
                finish(new app.ads.util.AdInfo(CODE_NO_SOURCE, "no ad source for unit " + unitId));
                return;
            }
            next();
        });
    }

    /** Stops the chain; a source answering later is ignored. */
    public void cancel() {
        finished = true;
        dropCurrent();
    }

    private void dropCurrent() {
        SourceCallback sourceCallback = current;
        current = null;
        if (sourceCallback != null) {
            sourceCallback.active = false;
            MAIN.removeCallbacks(sourceCallback.timeout);
        }
    }

    private void next() {
        dropCurrent();
        while (!finished) {
            index++;
            if (index >= sources.size()) {
                finish(lastError != null ? lastError
                        : new app.ads.util.AdInfo(CODE_NO_FILL, "no source filled unit " + unitId));
                return;
            }
            AdConfigStore.Source source = sources.get(index);
            ValueCache.Entry entry = ValueCache.get(source.sourceTag);
            if (entry == null) {
                Log.i(TAG, "source not initialised: " + source.sourceTag);
                continue;
            }
            if (AdStrategyVerifier.getInstance().shouldInterceptAdRequest(entry.sourceTag)) {
                continue;
            }
            if (request(entry, source)) {
                return;
            }
        }
    }

    /** The adapter's own loadAd(Context, request, listener), not the bridge of its supertype. */
    @Nullable
    static Method findLoadAd(Class<?> adapterClass) {
        Method bridge = null;
        for (Class<?> type = adapterClass; type != null && type != Object.class; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                if (!method.getName().equals("loadAd") || method.getParameterTypes().length != 3
                        || Modifier.isAbstract(method.getModifiers())) {
                    continue;
                }
                if (!method.isBridge()) {
                    return method;
                }
                bridge = method;
            }
        }
        return bridge;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private boolean request(ValueCache.Entry entry, AdConfigStore.Source source) {
        final BaseCustomNetWork network;
        final AdInfo parameter;
        final Object listener;
        SourceCallback sourceCallback;
        try {
            network = (BaseCustomNetWork) Class.forName(entry.className).newInstance();
            if (!network.isSupport()) {
                return false;
            }
            Method loadAd = findLoadAd(network.getClass());
            Class<?> parameterType = loadAd == null ? AdInfo.class : loadAd.getParameterTypes()[1];
            Class<?> listenerType = loadAd == null ? AdEventCallback.class : loadAd.getParameterTypes()[2];
            parameter = buildParameter((Class<? extends AdInfo>) parameterType, source, entry);
            sourceCallback = new SourceCallback(parameter);
            listener = sourceCallback.listenerFor(listenerType);
        } catch (Throwable e) {
            Log.w(TAG, "cannot create adapter " + entry.className, e);
            return false;
        }
        current = sourceCallback;
        MAIN.postDelayed(sourceCallback.timeout, getTimeoutMillis());
        try {
            network.loadAd(context, parameter, (AdEventCallback) listener);
        } catch (Throwable e) {
            Log.w(TAG, "load failed on " + source, e);
            sourceCallback.fail(new app.ads.util.AdInfo(CODE_NO_FILL, String.valueOf(e.getMessage())));
        }
        return true;
    }

    @NonNull
    private AdInfo buildParameter(Class<? extends AdInfo> type, AdConfigStore.Source source, ValueCache.Entry entry)
            throws ReflectiveOperationException {
        AdInfo parameter = type.getDeclaredConstructor().newInstance();
        long now = System.currentTimeMillis();
        long elapsed = SystemClock.elapsedRealtime();
        parameter.adUnitId = unitId;
        parameter.unitId = unitId;
        parameter.adPositionId = unitId;
        parameter.positionId = unitId;
        // The SSP adapters send the unit to the SSP as their position, under these names.
        parameter.appKey = unitId;
        parameter.appId = unitId;
        parameter.adPosition = unitId;
        parameter.placementId = source.placementId;
        String placementJson = placementJson(source.placementId);
        parameter.placementJson = placementJson;
        parameter.placementParams = placementJson;
        parameter.jsonParams = placementJson;
        parameter.adSource = entry.sourceTag;
        parameter.sourceTag = entry.sourceTag;
        parameter.sourceName = entry.parseTag;
        parameter.sourceType = entry.parseTag;
        // an empty tag names no network client
        parameter.clientId = TextUtils.isEmpty(entry.parseTag) ? null : entry.parseTag;
        parameter.className = entry.className;
        parameter.sampleClassName = entry.className;
        parameter.sessionId = sessionId;
        parameter.adId = sessionId;
        parameter.timeoutMs = getTimeoutMillis();
        if (options.getExpireTime() > 0) {
            parameter.cacheLimitMs = options.getExpireTime();
            parameter.expireTime = options.getExpireTime();
            parameter.expireTimeMs = options.getExpireTime();
            parameter.expireDuration = options.getExpireTime();
        }
        parameter.adCount = Math.max(1, options.getAdCount());
        parameter.supportDeepLink = options.isSupportDeepLink();
        parameter.supportsDeepLink = options.isSupportDeepLink();
        parameter.cacheEnabled = options.isUseCache();
        parameter.mediaSpec = options.getMediaSpec();
        parameter.adSize = options.getMediaSpec();
        parameter.adStyle = styleOf(options);
        parameter.biddingType = AttributionData.SOURCE;
        parameter.bidType = AttributionData.SOURCE;
        parameter.attributionData = AttributionData.SOURCE;
        parameter.requestTime = now;
        parameter.timestamp = now;
        parameter.loadTime = now;
        parameter.createTimeMs = now;
        parameter.startTimeMs = elapsed;
        parameter.startTimeMillis = elapsed;
        parameter.loadStartTime = elapsed;
        parameter.loadStartTimeMs = elapsed;
        parameter.loadState = AdLoadState.LOADING;
        return parameter;
    }

    @NonNull
    static String placementJson(String placementId) {
        try {
            return new JSONObject().put(PLACEMENT_KEY, placementId == null ? "" : placementId).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }

    private static AdStyle styleOf(AdOptions options) {
        if (options.getMediaSpec() == null) {
            return AdStyle.DEFAULT;
        }
        switch (options.getMediaSpec()) {
            case NATIVE:
                return AdStyle.NATIVE;
            case INTERSTITIAL:
                return AdStyle.INTERSTITIAL;
            case REWARD:
                return AdStyle.REWARD;
            default:
                return AdStyle.DEFAULT;
        }
    }

    private void finish(@NonNull app.ads.util.AdInfo error) {
        if (finished) {
            return;
        }
        finished = true;
        dropCurrent();
        callback.onChainFailed(error);
    }

    /** Tells a bidding ad that it won the unit at its own price. */
    private static void notifyWin(Object ad) {
        if (!(ad instanceof PageCallback)) {
            return;
        }
        Integer price = null;
        if (ad instanceof CacheableAd && ((CacheableAd) ad).isBiddingSupported()) {
            price = ((CacheableAd) ad).getBiddingECPM().orNull();
        }
        AuctionBids.AdStyle bid = new AuctionBids.AdStyle(ad, price);
        PageCallback.CacheState state = new PageCallback.CacheState();
        state.setAdStyle(bid);
        TreeMap<AuctionBids.AdStyle, BiddingPlatform.Reason> reasons = new TreeMap<>();
        reasons.put(bid, BiddingPlatform.Reason.WIN);
        state.setReasons(reasons);
        TreeSet<AuctionBids.AdStyle> bids = new TreeSet<>();
        bids.add(bid);
        state.setAdStyles(bids);
        try {
            ((PageCallback) ad).onReceive(state);
        } catch (Throwable e) {
            Log.w(TAG, "bidding result not taken by " + ad, e);
        }
    }

    /**
     * Receives one source's answer: {@link #onAdLoaded} with the ad, or a failure; late answers of
     * a dropped source are ignored.
     */
    public final class SourceCallback implements AdEventCallback<Object> {
        @NonNull final AdInfo parameter;
        volatile boolean active = true;
        final Runnable timeout = () -> fail(new app.ads.util.AdInfo(CODE_TIMEOUT, "source timed out"));

        SourceCallback(@NonNull AdInfo parameter) {
            this.parameter = parameter;
        }

        /** The listener of the type an adapter's loadAd asks for, telling this callback. */
        @NonNull
        Object listenerFor(Class<?> type) {
            if (type.isInstance(this)) {
                return this;
            }
            if (type.isAssignableFrom(SplashForwarder.class)) {
                return new SplashForwarder(this);
            }
            if (type.isAssignableFrom(FullScreenForwarder.class)) {
                return new FullScreenForwarder(this);
            }
            if (type.isAssignableFrom(RewardForwarder.class)) {
                return new RewardForwarder(this);
            }
            if (type.isAssignableFrom(NativeForwarder.class)) {
                return new NativeForwarder(this);
            }
            throw new IllegalArgumentException("no listener of type " + type.getName());
        }

        /** The source delivered its ad. */
        public void onAdLoaded(@NonNull Object ad) {
            onAdLoaded(ad, false);
        }

        @Override
        public void onAdLoaded(Object ad, boolean fromCache) {
            if (ad == null) {
                fail(new app.ads.util.AdInfo(CODE_NO_FILL, "source delivered no ad"));
                return;
            }
            MAIN.post(() -> {
                if (!active || finished) {
                    return;
                }
                active = false;
                MAIN.removeCallbacks(timeout);
                parameter.loadState = AdLoadState.LOADED;
                parameter.isLoaded = true;
                parameter.loadEndTimeMs = SystemClock.elapsedRealtime();
                finished = true;
                current = null;
                notifyWin(ad);
                callback.onSourceLoaded(ad, parameter);
            });
        }

        @Override
        public void onAdFailed(AdErrorInfo error, Book book) {
            fail(error != null ? error.toAdInfo() : new app.ads.util.AdInfo(CODE_NO_FILL, "source failed"));
        }

        @Override
        public void onAdEvent(app.ads.util.AdInfo info, Book book, boolean load) {
            fail(info != null ? info : new app.ads.util.AdInfo(CODE_NO_FILL, "source failed"));
        }

        void fail(@NonNull app.ads.util.AdInfo error) {
            MAIN.post(() -> {
                if (!active || finished) {
                    return;
                }
                active = false;
                MAIN.removeCallbacks(timeout);
                parameter.loadState = AdLoadState.FAILED;
                parameter.errorCount++;
                lastError = error;
                next();
            });
        }
    }

    /** Hands a splash adapter's answer to the chain. */
    static final class SplashForwarder implements SplashAdListener {
        private final SourceCallback target;

        SplashForwarder(SourceCallback target) {
            this.target = target;
        }

        @Override
        public void onAdEvent(AdEvent event, Book book) {
            if (event == AdEvent.FAILED) {
                target.fail(new app.ads.util.AdInfo(CODE_NO_FILL, "splash failed"));
            }
        }

        @Override
        public void onAdResult(SplashAdContext ad, boolean isSuccess) {
            if (isSuccess) {
                target.onAdLoaded(ad, false);
            } else {
                target.fail(new app.ads.util.AdInfo(CODE_NO_FILL, "splash failed"));
            }
        }

        @Override
        public void onAdEvent(app.ads.util.AdInfo info, Book book, boolean load) {
            target.onAdEvent(info, book, load);
        }

        @Override
        public void onAdLoaded(Object ad, boolean fromCache) {
            target.onAdLoaded(ad, fromCache);
        }

        @Override
        public void onAdFailed(AdErrorInfo error, Book book) {
            target.onAdFailed(error, book);
        }
    }

    /** Hands an interstitial adapter's answer to the chain. */
    static final class FullScreenForwarder implements ad.event.InterstitialLoadListener {
        private final SourceCallback target;

        FullScreenForwarder(SourceCallback target) {
            this.target = target;
        }

        @Override
        public void onTrackerUpdate(AdTracker tracker, boolean showTime) {
            // tracking of a shown ad is not the chain's concern
        }

        @Override
        public void onAdInfo(app.ads.util.AdInfo info, Book book) {
            target.onAdEvent(info, book, true);
        }

        @Override
        public void onAdEvent(app.ads.util.AdInfo info, Book book, boolean load) {
            target.onAdEvent(info, book, load);
        }

        @Override
        public void onAdLoaded(Object ad, boolean fromCache) {
            target.onAdLoaded(ad, fromCache);
        }

        @Override
        public void onAdFailed(AdErrorInfo error, Book book) {
            target.onAdFailed(error, book);
        }
    }

    /** Hands a reward adapter's answer to the chain. */
    static final class RewardForwarder implements AdLoadListener {
        private final SourceCallback target;

        RewardForwarder(SourceCallback target) {
            this.target = target;
        }

        @Override
        public void onAdLoaded(LoadedAd ad, Book book) {
            target.onAdLoaded(ad, false);
        }

        @Override
        public void onAdChecked(DialogAd ad, boolean isChecked) {
            // a checked-state change of a loaded ad is not the chain's concern
        }

        @Override
        public void onAdEvent(app.ads.util.AdInfo info, Book book, boolean load) {
            target.onAdEvent(info, book, load);
        }

        @Override
        public void onAdLoaded(Object ad, boolean fromCache) {
            target.onAdLoaded(ad, fromCache);
        }

        @Override
        public void onAdFailed(AdErrorInfo error, Book book) {
            target.onAdFailed(error, book);
        }
    }

    /** Hands a native adapter's answer to the chain. */
    static final class NativeForwarder implements NativeViewListener {
        private final SourceCallback target;

        NativeForwarder(SourceCallback target) {
            this.target = target;
        }

        @Override
        public void onAdEvent(app.ads.util.AdInfo info, Book book, boolean load) {
            target.onAdEvent(info, book, load);
        }

        @Override
        public void onAdLoaded(Object ad, boolean fromCache) {
            target.onAdLoaded(ad, fromCache);
        }

        @Override
        public void onAdFailed(AdErrorInfo error, Book book) {
            target.onAdFailed(error, book);
        }
    }
}
