/*
 * Base loader that checks a series of preconditions, fetches an ad strategy through
 * AdRequestHelper, verifies it, and passes it to a subclass-built StrategyAdLoader that produces
 * the ad. The entry point is load(): it records a start time and runs checkConditions, and only
 * when every check passes does it call doLoad, whose response path ends in loadInfo. Listener
 * notifications run on the main-thread handler through postListener or onAdReady, except onFailed,
 * which calls the listener on whichever thread delivers it. Precondition and request failures are
 * also reported with their elapsed time through reportEvent, and subclasses supply the style, the
 * wrapper, the strategy loader and extra AdInfo fields.
 */
package ads.inland.mediation.loader;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import org.lorvaria.mediation.core.AdSwitch;
import org.lorvaria.mediation.core.utils.limit.AdStrategyVerifier;
import org.lorvaria.mediation.core.utils.limit.DayOfMonthBoundsChecker;

import app.ads.camera.module.StringDecryptor;

import ads.inland.mediation.adapter.AdOptions;
import ads.inland.mediation.adapter.base.AdInfo;
import ads.inland.mediation.adapter.base.AdListener;
import ads.inland.mediation.adapter.base.AdSourceBase;
import ads.inland.mediation.adapter.base.AttributionData;
import ads.inland.mediation.base.util.AdErrorInfo;
import app.ads.util.ErrorCode;
import app.ads.util.IdHelper;
import ads.inland.mediation.adapter.common.net.AdNetworkTypeChecker;
import ad.mediation.wrapper.AdController;
import ads.inland.mediation.config.AGTestConfig;
import ads.inland.mediation.loader.strategy.AdStrategy;
import app.library.model.Book;
import ads.inland.mediation.page.Page;
import ads.inland.mediation.ranking.RankedAdSlot;
import app.ranking.model.PercentileCache;
import ads.inland.mediation.request.AdItemCallback;
import ads.inland.mediation.request.AdRequestCallback;
import ads.inland.mediation.request.AdRequestHandler;
import ads.inland.mediation.request.InlandAdLoader;
import ads.inland.mediation.stats.AdEventRecord;
import ad.bidding.adapter.CounterTracker;
import ad.bidding.adapter.ParamKeys;
import ad.bidding.adapter.RequestParamsBuilder;
import ad.bidding.mediation.model.AdStyle;

@SuppressLint("LongLogTag")
public abstract class AbstractAdLoader<AdOption extends AdOptions, WrapperAd extends AdSourceBase> {

    /**
     * Holds the application context rather than the one passed in, so the loader does not keep an
     * Activity or other short-lived Context reachable.
     */
    public Context context;
    /**
     * Built from the slot id; its id, page name, type and alternate id drive the precondition
     * checks, the Page, and both report records.
     */
    @NonNull public final RankedAdSlot layer;
    public AdOption adOption;
    @NonNull
    public final AdRequestHelper helper;

    /**
     * Created at the end of the constructor, after info is filled; loadInfo saves strategies into
     * it and loads from it, and isLoading asks it whether it is ready.
     */
    @NonNull public final StrategyAdLoader rewardInfo;
    /**
     * Shared state: the constructor and fillInfo fill it, then each strategy response overwrites
     * id, token and deeplink URL, and its loadOnce flag is copied into every report.
     */
    @NonNull public final AdInfo info;

    /**
     * Read when each posted runnable runs, not when it is posted, so a listener set in between
     * still receives the event; while null, events are dropped.
     */
    public AdListener adListener;

    /**
     * Set only by destroy(); within this class its single use is as the flag handed to save in
     * loadInfo.
     */
    public boolean destroyed = false;

    /**
     * Every call to postListener and every loadInfo success is delivered through this main-looper
     * handler.
     */
    @NonNull
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Copied from the option once and later passed into each Page built by doLoad.
     */
    public boolean enabled = false;

    static {
        StringDecryptor.decrypt("KR9VPkMgCEohHwAJTRQJLQVYMQgTJ14n");
        new Handler(Looper.getMainLooper());
    }

    public AbstractAdLoader (Context context, String slotId, AdOption adOption) {
        this.context = context.getApplicationContext();
        this.layer = new RankedAdSlot(slotId);
        this.enabled = adOption.isEnabled();
        this.adOption = adOption;
        this.helper = new AdRequestHelper(context);
        this.info = new AdInfo();

        info.slotId = layer.getId().orNull();
        info.layer = layer;
        info.supportDeepLink = adOption.isSupportDeepLink();
        info.isShowing = adOption.isShowing();
        info.timeoutMs = adOption.getTimeoutMs();
        info.adSource = adOption.getAdSource();
        info.rewardType = adOption.getRewardType();
        info.adCount = adOption.getAdCount();
        info.cacheKey = adOption.getCacheKey();

        // createStyle runs inside this constructor, before the subclass constructor body, so
        // subclass fields it reads are not yet assigned.
        info.style = createStyle();
        info.loadOnce = adOption.isLoadOnce();

        // Runs after the base fields are set, so a subclass can overwrite any of them; the option
        // arrives typed as the base AdOptions.
        fillInfo(info, adOption);

        // Receives info only after fillInfo, so the strategy loader sees the complete values.
        this.rewardInfo = createRewardInfo(context, adOption, info);
    }

    // Static accessors used by the inner callbacks
    public static void notifyListener(AbstractAdLoader loader, AdErrorInfo error, boolean networkCallback, Book book) {
        loader.postListener(error, networkCallback, book);
    }

    public static Handler getHandler(AbstractAdLoader loader) {
        return loader.handler;
    }

    public static AdInfo getInfo(AbstractAdLoader loader) {
        return loader.info;
    }

    public static boolean isDestroyed(AbstractAdLoader loader) {
        return loader.destroyed;
    }

    public static StrategyAdLoader getRewardInfo(AbstractAdLoader loader) {
        return loader.rewardInfo;
    }

    public static String getId() {
        return IdHelper.getId();
    }

    public static void report(AbstractAdLoader loader, AdErrorInfo error, long startTime) {
        loader.reportEvent(error, startTime);
    }

    public static void startLoading(AbstractAdLoader loader, AdStrategy strategy) {
        loader.loadInfo(strategy);
    }

    /**
     * Range loading comes first, then the start time that every later cost figure is measured
     * from.
     */
    public void load() {
    	PercentileCache.getInstance().loadRanges();

        // elapsedRealtime is monotonic, so costs are not skewed by wall-clock changes.
        final long startTime = SystemClock.elapsedRealtime();
        if (checkConditions(startTime)) {
            doLoad(startTime);
        }
    }

    /**
     * Checks run in a fixed order and the first failure wins: with an empty id and no network,
     * only EMPTY_ID is posted and reported. Each failure posts with networkCallback true, so typed
     * listeners also receive their specific callback.
     */
    public final boolean checkConditions(long startTime) {
        if (TextUtils.isEmpty(layer.getId().orNull()))  {
            AdErrorInfo error = new AdErrorInfo(ErrorCode.EMPTY_ID.code, ErrorCode.EMPTY_ID.message);
            postListener(error, true, null);
            reportEvent(error, startTime);
            return false;
        }

        if (!AGTestConfig.isConfigReady()) {
            AdErrorInfo error = new AdErrorInfo(ErrorCode.CONFIG_NOT_READY.code, ErrorCode.CONFIG_NOT_READY.message);
            postListener(error, true, null);
            reportEvent(error, startTime);
            return false;
        }

        if (AdSwitch.isEnabled(layer.getPageName()) == AdSwitch.State.OFF) {
            AdErrorInfo error = new AdErrorInfo(ErrorCode.SWITCH_OFF.code, ErrorCode.SWITCH_OFF.message);
            postListener(error, true, null);
            reportEvent(error, startTime);
            return false;
        }

        if (AGTestConfig.isLimited()) {
            AdErrorInfo error = new AdErrorInfo(ErrorCode.LIMITED.code, ErrorCode.LIMITED.message);
            postListener(error, true, null);
            reportEvent(error, startTime);
            return false;
        }

        // A network type of 0 is treated as having no connection.
        if (AdNetworkTypeChecker.getNetworkType() == 0) {
            AdErrorInfo error = new AdErrorInfo(ErrorCode.NETWORK_UNAVAILABLE.code, ErrorCode.NETWORK_UNAVAILABLE.message);
            postListener(error, true, null);
            reportEvent(error, startTime);
            return false;
        }

        return true;
    }

    /**
     * Dispatch always calls onEvent first; the extra typed callback is added only when
     * networkCallback is true.
     */
    public final void postListener(final AdErrorInfo error, final boolean networkCallback, final Book book) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                AdListener listener = AbstractAdLoader.this.adListener;
                if (listener != null) {
                    // The instanceof tests run in this order, so a listener implementing several
                    // of these types receives only the first matching typed callback.
                    if (listener instanceof AdItemCallback && networkCallback) {
                        listener.onEvent(error, book);
                        ((AdItemCallback) listener).onItemEvent(error);
                    } else if (listener instanceof AdRequestHandler && networkCallback) {
                        listener.onEvent(error, book);
                        ((AdRequestHandler) listener).onRequestEvent(error);
                    } else if (listener instanceof InlandAdLoader && networkCallback) {
                        listener.onEvent(error, book);
                        ((InlandAdLoader) listener).onLoaderEvent(error);
                    } else if (listener instanceof AdRequestCallback && networkCallback) {
                        listener.onEvent(error, book);
                        ((AdRequestCallback) listener).onCallbackEvent(error);
                    } else {
                        listener.onEvent(error, book);
                    }
                }
            }
        });
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void destroy() {
        destroyed = true;
    }

    /**
     * Builds the Page, counts the request, registers the response listener, then starts the
     * helper.
     */
    public final void doLoad(final long startTime) {
        Page page = new Page(layer.getPageName(), enabled);
        page.setId(getId());
        // Counts the attempt per slot and page before the request is started.
        CounterTracker.count(info.slotId, page.getPageName(),
                StringDecryptor.decrypt("IAhKIR8ACU0UCS0FWDEIEydeJ04UGl00GQQrXQYZEwtNMAoY"));
        // The listener is attached before helper.init at the end of this method, so results
        // produced from init already have a receiver.
        helper.load(new AdRequestHelper.Listener() {
            @Override
            public void onError(AdErrorInfo error) {
                notifyListener(AbstractAdLoader.this, error, true, null);
                report(AbstractAdLoader.this, error, startTime);
            }

            @Override
            public void onResponse(AdStrategy d) {
                // These values are copied into the shared info before verification, so they remain
                // set even when verification fails.
                final AdStrategy cache = d.getEntry();
                getInfo(AbstractAdLoader.this).id = cache.getId();
                getInfo(AbstractAdLoader.this).setToken(cache.getToken().orNull());
                getInfo(AbstractAdLoader.this).setDeeplinkUrl(cache.getName().orNull());
                // The cache time is the load's start time, not the moment the response arrived.
                cache.setCacheTime(startTime);

                // Verification calls the first callback for each source that passes and the second
                // for each that fails; both skip reporting while the day-of-month check is out of
                // bounds.
                boolean success = AdStrategyVerifier.verify(cache,
                        source -> {
                            if (DayOfMonthBoundsChecker.outOfBounds(DayOfMonthBoundsChecker.Scene.NO_SIM_ALEX_LOG))
                                return;

                            AdInfo data = new AdInfo();
                            data.key = cache.getKey();
                            data.slotId = cache.getSlotId();
                            data.sourceName = source.getSourceName();
                            data.clientId = source.getClientId();
                            data.status = source.getStatus();
                            data.extra = source.getExtra();
                            data.loadOnce = getInfo(AbstractAdLoader.this).loadOnce;
                            // Cost is measured from load(): with a start of 5000 ms and now at
                            // 5320 ms, the record carries 320.
                            long cost = SystemClock.elapsedRealtime() - startTime;
                            String errorId = ErrorCode.DEFAULT.code;
                            AdEventRecord record = new AdEventRecord();
                            record.init(data, cost, errorId,
                                    false, null, AttributionData.SUCCESS, 0.0d);
                            ParamKeys.report(record);
                        }, error -> {
                            if (DayOfMonthBoundsChecker.outOfBounds(DayOfMonthBoundsChecker.Scene.NO_SIM_ALEX_LOG))
                                return;

                            AdInfo data = new AdInfo();
                            data.key = cache.getKey();
                            data.slotId = cache.getSlotId();
                            data.sourceName = error.getName();
                            data.clientId = error.getMessage();
                            // Failed sources always report status 1, while passing sources report
                            // their own status.
                            data.status = 1;
                            data.extra = error.getExtra();
                            data.loadOnce = getInfo(AbstractAdLoader.this).loadOnce;
                            long cost = SystemClock.elapsedRealtime() - startTime;
                            String errorId = ErrorCode.DEFAULT.code;
                            AdEventRecord record = new AdEventRecord();
                            record.init(data, cost, errorId,
                                    false, null, AttributionData.FAILURE, 0.0d);
                            ParamKeys.report(record);
                        });
                if (success) {
                    startLoading(AbstractAdLoader.this, cache);
                } else {
                    // This calls the anonymous listener's own onError, so LOAD_FAILED goes through
                    // the same notify-and-report path as request errors.
                    this.onError(new AdErrorInfo(ErrorCode.LOAD_FAILED.code, ErrorCode.LOAD_FAILED.message));
                }
            }
        });

        helper.init(page, createStyle());
    }

    /**
     * Invoked from a main-thread runnable in loadInfo; when no listener is set the ad is not
     * delivered.
     */
    public void onAdReady(WrapperAd ad, boolean fromCache) {
        AdListener listener = adListener;
        if (listener != null) {
            listener.onAdLoaded(ad, fromCache);
        }
    }

    /**
     * Called only after a strategy has passed verification.
     */
    public final void loadInfo(final AdStrategy cache) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // save is queued, so it runs on a later main-loop turn, after rewardInfo.load
                // below has already been invoked; it receives the destroyed flag as it stands at
                // that turn.
                getRewardInfo(AbstractAdLoader.this).save(cache, isDestroyed(AbstractAdLoader.this));
            }
        });
        rewardInfo.load(new StrategyLoadCallback() {
            @Override
            public void onSuccess(final AdController controller, final boolean fromCache) {
                getHandler(AbstractAdLoader.this).post(new Runnable() {
                    @Override
                    public void run() {
                        // A null wrapper is turned into a NO_FILL error rather than delivered.
                        final WrapperAd ad = createWrapper(controller);
                        if (ad != null) {
                            onAdReady(ad, fromCache);
                        } else {
                            AdErrorInfo error = new AdErrorInfo(ErrorCode.NO_FILL.code, ErrorCode.NO_FILL.message);
                            // This is the callback's own onResult, so NO_FILL is posted with
                            // networkCallback true but is not sent to reportEvent.
                            onResult(error, null, true);
                        }
                    }
                });
            }

            @Override
            public void onFailed(Book book) {
                // Unlike the other paths, this is not posted to the handler and runs on the
                // caller's thread.
                AdListener listener = AbstractAdLoader.this.adListener;
                if (listener != null) {
                    listener.onAdFailed(book);
                }
            }

            @Override
            public void onResult(final AdErrorInfo error, final Book book, final boolean networkCallback) {
                notifyListener(AbstractAdLoader.this, error, networkCallback, book);
            }
        });
    }

    /**
     * Sends one record for the slot id with the error code and the elapsed cost; type-one slots
     * get a second record.
     */
    public final void reportEvent(final AdErrorInfo error, long startTime) {
        long cost = SystemClock.elapsedRealtime() - startTime;
        RequestParamsBuilder data = new RequestParamsBuilder();
        data.setBase(
                "",
                info.loadOnce,
                layer.getId().orNull(),
                cost,
                error.code,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                null
        );
        ParamKeys.report(data);

        // The second record uses the alternate id with the fixed IS_DOWNLOADED code and carries
        // the layer itself.
        if (layer.getType() == RankedAdSlot.Type.TYPE_ONE) {
            RequestParamsBuilder data2 = new RequestParamsBuilder();
            data2.setBase(
                    "",
                    info.loadOnce,
                    layer.getAltId().orNull(),
                    cost,
                    ErrorCode.IS_DOWNLOADED.code,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null
            );
            data2.setLayer(layer);
            ParamKeys.report(data2);
        }
    }

    public boolean isLoading() {
        // True while either the strategy loader reports ready or the request helper is still
        // running.
        return rewardInfo.isReady() || helper.isRunning();
    }

    /**
     * Called once from the constructor and again on every doLoad.
     */
    public abstract AdStyle createStyle();

    /**
     * Called on the main thread; returning null makes the loader report NO_FILL.
     */
    public abstract WrapperAd createWrapper(AdController controller);

    public abstract StrategyAdLoader createRewardInfo(Context context, AdOption adOption, @NonNull AdInfo info);

    /**
     * Called from the constructor after the base AdInfo fields are set.
     */
    public abstract void fillInfo(AdInfo info, AdOptions adOptions);
}
