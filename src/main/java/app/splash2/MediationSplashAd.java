/*
 * Decides whether a launch splash ad may be shown, gets it from a cache or from a mediation
 * loader, then shows it in a container and hands control to the main activity afterwards. Both ad
 * position ids, the timeout and a fallback network request come from remote config, and an empty
 * id stops the flow before any request. A caller first uses the callback form of show to get a
 * loaded ad, then passes that ad and a container to the three-argument show; the single-argument
 * show only queues a preload. Progress is kept in the shared state field as one LoadState variant,
 * and cancel sets a lock-guarded flag that makes later callback shows return at once and cancels a
 * load in progress. A frequency throttle gates display, and impressions are recorded on it.
 */
package app.splash2;

import android.app.Application;
import android.view.ViewGroup;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.cache.util.AppFacade;
import app.ad.loader.AdCallback;
import ad.mediation.core.loader.common.LoadedMediationAd;
import ad.mediation.core.loader.task.AdLoaderCancelable;
import ad.mediation.interstitial.RequestFacade;
import app.ad.mediation.BaiduRequestBuilder;
import app.ad.mediation.GdtRequestBuilder;
import app.ad.mediation.KsRequestBuilder;
import ad.mediation.core.splash.network.MediationAdConfig;
import app.ad.mediation.NetworkRequestBase;
import app.ad.mediation.PangleRequestBuilder;
import ad.report.core.stats.AdReporter;
import app.newcomer.dialog.SplashAdThrottle;
import lib.cloud.config.center.control.store.AdRemoteConfig;
import app.ads.camera.module.bridge.EventTrackerKt;

public final class MediationSplashAd implements SplashAdController {
    /**
     * INSTANCE is an AdPosIds helper, not an instance of this class; the static getters below take
     * it to reach the config-backed ids.
     */
    public static final AdPosIds INSTANCE = new AdPosIds(null);

    /**
     * Starts as Idle, is written by the show methods and the load callbacks, and is read by cancel
     * to find a Loading handle to cancel.
     */
    public LoadState state = Idle.INSTANCE;
    /**
     * Only cancel sets this, and nothing here clears it, so every callback show after a cancel
     * returns without calling either callback.
     */
    public final AtomicBoolean cancelled = new AtomicBoolean(false);
    /**
     * Guards only the write and the read of cancelled.
     */
    public final ReentrantLock lock = new ReentrantLock();

    // Static accessors used by the callbacks.
    public static final void setState(MediationSplashAd splashAd, LoadState state) {
        splashAd.state = state;
    }

    public static final void logClickEvent(MediationSplashAd splashAd, String eventId, int index, String eventLabel) {
        splashAd.logSplashClick(eventId, index, eventLabel);
    }

    public static final void logShowEvent(MediationSplashAd splashAd, int index, String source) {
        splashAd.logSplashShow(index, source);
    }

    /**
     * Marker for the six load outcomes below; state holds exactly one of them at a time.
     */
    public interface LoadState {
    }

    public static final class Idle implements LoadState {
        public static final Idle INSTANCE = new Idle();

    }

    /**
     * Holds the handle that cancel uses; it starts with a placeholder from
     * AdLoaderCancelable.INSTANCE and is swapped for the handle loadSplash returns.
     */
    public static final class Loading implements LoadState {
        public AdLoaderCancelable cancelable;

        public Loading(AdLoaderCancelable splashAdLoaderCancelable) {
            Intrinsics.checkNotNullParameter(splashAdLoaderCancelable, "splashAdLoaderCancelable");
            this.cancelable = splashAdLoaderCancelable;
        }

        public final AdLoaderCancelable getCancelable() {
            return this.cancelable;
        }

        public final void setCancelable(AdLoaderCancelable adLoaderCancelable) {
            Intrinsics.checkNotNullParameter(adLoaderCancelable, "<set-?>");
            this.cancelable = adLoaderCancelable;
        }

        /**
         * Two Loading values are equal when they hold equal handles, which matches hashCode below.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Loading)) {
                return false;
            }
            Loading loading = (Loading) other;
            if (!Intrinsics.areEqual(this.cancelable, loading.cancelable)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.cancelable.hashCode();
        }

        @Override
        public String toString() {
            return "Loading(splashAdLoaderCancelable=" + this.cancelable + ")";
        }
    }

    /**
     * Set by LoadFailure when the loader reports that no ad came back, unlike Unavailable, which
     * carries a reason for a request refused or never made.
     */
    public static final class NoAd implements LoadState {
        public static final NoAd INSTANCE = new NoAd();

    }

    /**
     * source is "Remote" when the loader delivered the ad and "Cache" when getCacheSplashAd
     * supplied it.
     */
    public static final class Ready implements LoadState {
        public final LoadedMediationAd<MediationAdConfig> ad;
        public final String source;

        public Ready(LoadedMediationAd<MediationAdConfig> ad, String source) {
            Intrinsics.checkNotNullParameter(ad, "ad");
            Intrinsics.checkNotNullParameter(source, "source");
            this.ad = ad;
            this.source = source;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Ready)) {
                return false;
            }
            Ready ready = (Ready) other;
            if (!Intrinsics.areEqual(this.ad, ready.ad)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.source, ready.source)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines both fields with the usual multiplier of 31, so every field that equals
            // compares also shapes the hash.
            return (this.ad.hashCode() * 31) + this.source.hashCode();
        }

        @Override
        public String toString() {
            return "Ready(ad=" + this.ad + ", source=" + this.source + ")";
        }
    }

    /**
     * because holds a readable message that explains why no ad was requested or shown.
     */
    public static final class Unavailable implements LoadState {
        public final String because;

        public Unavailable(String because) {
            Intrinsics.checkNotNullParameter(because, "because");
            this.because = because;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Unavailable)) {
                return false;
            }
            Unavailable unavailable = (Unavailable) other;
            if (!Intrinsics.areEqual(this.because, unavailable.because)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.because.hashCode();
        }

        @Override
        public String toString() {
            return "Unavailable(because=" + this.because + ")";
        }
    }

    /**
     * Set as soon as an ad is passed to the display show, meaning this controller has left the
     * loading phase.
     */
    public static final class Disabled implements LoadState {
        public static final Disabled INSTANCE = new Disabled();

    }

    /**
     * Each getter reads remote config on every call and caches nothing, so a config change is seen
     * by the next show.
     */
    public static final class AdPosIds {
        public AdPosIds() {
        }

        public AdPosIds(DefaultConstructorMarker marker) {
            this();
        }

        public static final String getAmSplashId(AdPosIds adPosIds) {
            return adPosIds.getAmSplashId();
        }

        public static final String getGroMoreSplashId(AdPosIds adPosIds) {
            return adPosIds.getGroMoreSplashId();
        }

        public final String getAmSplashId() {
            return AdRemoteConfig.INSTANCE.getString("adPosId.am.splash");
        }

        public final String getGroMoreSplashId() {
            return AdRemoteConfig.INSTANCE.getString("adPosId.groMore.splash");
        }

    }

    @Override
    public long getTimeoutMillis() {
        // Falls back to 15000 ms, that is 15 seconds, when the config has no value under this key.
        Long l = AdRemoteConfig.INSTANCE.getLong("timeout.millis.splash");
        return l == null ? 15000L : l.longValue();
    }

    /**
     * Sets the flag under the lock first so a show running at the same time sees it, then cancels
     * the handle only if state is Loading; in any other state only the flag changes.
     */
    @Override
    public void cancel() {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            this.cancelled.set(true);
            Unit unit = Unit.INSTANCE;
        } finally {
            reentrantLock.unlock();
        }
        LoadState loadState = this.state;
        Loading loading = loadState instanceof Loading ? (Loading) loadState : null;
        if (loading != null) {
            loading.getCancelable().cancel();
        }
    }

    /**
     * Preload-only form: with both ids present it queues one submission and returns, changing no
     * state and not checking cancelled; launchType is only null-checked.
     */
    @Override
    public void show(LaunchType launchType) {
        Intrinsics.checkNotNullParameter(launchType, "launchType");
        String groMoreSplashId = AdPosIds.getGroMoreSplashId(INSTANCE);
        if ((groMoreSplashId == null || groMoreSplashId.length() == 0)) {
            return;
        }
        String amSplashId = AdPosIds.getAmSplashId(INSTANCE);
        if ((amSplashId == null || amSplashId.length() == 0)) {
            return;
        }
        NetworkRequestBase networkRequest = AdRemoteConfig.INSTANCE.getNetworkRequest();

        // The arguments match loadSplash below: the GroMore id, then the AM id, then the GroMore
        // id again, then the fallback request.
        RequestFacade.enqueueSubmit$default(RequestFacade.INSTANCE, groMoreSplashId, amSplashId, groMoreSplashId, networkRequest, null, 16, null);
    }

    /**
     * Follows one of three paths: a cached ad when isValid accepts the GroMore id, a network load
     * otherwise, or failure when an id is missing or the throttle refuses. Cache and refusal paths
     * call back before returning, while the load path calls back later through the loader.
     */
    @Override
    public void show(LaunchType launchType, final Function1<? super LoadedMediationAd<MediationAdConfig>, Unit> onSuccess, final Function0<Unit> onFailure) {
        Intrinsics.checkNotNullParameter(launchType, "launchType");
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        Intrinsics.checkNotNullParameter(onFailure, "onFailure");
        // The flag is checked once at entry; a cancel arriving after this point can stop the call
        // only by cancelling the Loading handle.
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        boolean isCancelled;
        try {
            isCancelled = this.cancelled.get();
        } finally {
            reentrantLock.unlock();
        }
        if (isCancelled) {
            return;
        }
        final String groMoreSplashId = AdPosIds.getGroMoreSplashId(INSTANCE);
        if ((groMoreSplashId == null || groMoreSplashId.length() == 0)) {
            // state keeps the reason for the failure, and onFailure runs before the method
            // returns.
            this.state = new Unavailable("没有从云控获取到groMoreSplashAdPosId");
            onFailure.invoke();
        } else if (!RequestFacade.INSTANCE.isValid(groMoreSplashId)) {
            final String amSplashId = AdPosIds.getAmSplashId(INSTANCE);
            if ((amSplashId == null || amSplashId.length() == 0)) {
                this.state = new Unavailable("没有从云控获取到amSplashAdPosId");
                onFailure.invoke();
            } else {
                final NetworkRequestBase networkRequest = AdRemoteConfig.INSTANCE.getNetworkRequest();
                // Maps the request builder's class to a network label that is used only in the
                // refusal message; a null or unknown request gives the text "null".
                String str = networkRequest instanceof PangleRequestBuilder ? "Pangolin" : networkRequest instanceof BaiduRequestBuilder ? "Baidu" : networkRequest instanceof KsRequestBuilder ? "Kwad" : networkRequest instanceof GdtRequestBuilder ? "GDT" : "null";
                SplashAdThrottle splashAdThrottle = SplashAdThrottle.INSTANCE;
                Application application = AppFacade.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(application, "getApplicationContext()");
                // The throttle is asked before any load, so a refused launch makes no loadSplash
                // call at all.
                boolean canShow = splashAdThrottle.shouldShowSplashAd(application);
                Loading loading = null;
                if (canShow) {
                    // Loading is stored before loadSplash starts so that a cancel during the call
                    // finds a handle; the placeholder is replaced at 311.
                    this.state = new Loading(AdLoaderCancelable.INSTANCE.getCancelable());
                    AdLoaderCancelable loadSplash = RequestFacade.INSTANCE.loadSplash(
                        groMoreSplashId,
                        amSplashId,
                        groMoreSplashId,
                        networkRequest,
                        null,
                        true,
                        new Function1<LoadedMediationAd<MediationAdConfig>, Unit>() {
                            @Override
                            public Unit invoke(LoadedMediationAd<MediationAdConfig> it) {
                                Intrinsics.checkNotNullParameter(it, "it");
                                // state becomes Ready before onSuccess runs, so the callback
                                // already sees the new state.
                                MediationSplashAd.setState(MediationSplashAd.this, new Ready(it, "Remote"));
                                onSuccess.invoke(it);
                                return Unit.INSTANCE;
                            }
                        },
                        new LoadFailure(groMoreSplashId, amSplashId, networkRequest, this, onFailure)
                    );
                    // If a loader callback ran inside loadSplash, state is already Ready or NoAd
                    // here and the returned handle is dropped.
                    LoadState loadState = this.state;
                    if (loadState instanceof Loading) {
                        loading = (Loading) loadState;
                    }
                    if (loading != null) {
                        loading.setCancelable(loadSplash);
                    }
                } else {
                    // The message lists both ids plus the fallback request's ad position id, app
                    // id and label; a null request turns those two values into the text "null".
                    String str2 = "由于开屏广告展示频率限制，不请求 amSplashAdPosId(" +
                        ((Object) amSplashId) +
                        "), groMoreSplashAdPosId(" +
                        ((Object) groMoreSplashId) +
                        ")，兜底位(thirdPartyAdPosId: " +
                        ((Object) (networkRequest == null ? null : networkRequest.getAdPosId())) +
                        ", appId: " +
                        ((Object) (networkRequest == null ? null : networkRequest.getAppId())) +
                        ", type: " +
                        str +
                        " )对应的开屏广告, 但会进行预加载.";
                    // The request is still queued even though nothing is shown now, and only then
                    // is failure reported.
                    RequestFacade.enqueueSubmit$default(RequestFacade.INSTANCE, groMoreSplashId, amSplashId, groMoreSplashId, networkRequest, null, 16, null);
                    this.state = new Unavailable(str2);
                    onFailure.invoke();
                }
            }
        } else {
            SplashAdThrottle splashAdThrottle = SplashAdThrottle.INSTANCE;
            Application application = AppFacade.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(application, "getApplicationContext()");
            if (splashAdThrottle.shouldShowSplashAd(application)) {
                // The isValid result is taken to mean the cache holds this ad; an empty cache
                // throws IllegalStateException instead of calling onFailure.
                LoadedMediationAd<MediationAdConfig> cacheSplashAd = RequestFacade.INSTANCE.getCacheSplashAd(groMoreSplashId);
                if (cacheSplashAd == null) {
                    throw new IllegalStateException("getCacheSplashAd is Absent!".toString());
                }
                this.state = new Ready(cacheSplashAd, "Cache");
                onSuccess.invoke(cacheSplashAd);
            } else {
                // The cached ad stays in place; only the throttle refusal is recorded before
                // onFailure.
                this.state = new Unavailable("缓存中存在 groMoreSplashAdPosId(" + groMoreSplashId + ") 对应的开屏广告，但展示间隔频率过高，所以此次不展示");
                onFailure.invoke();
            }
        }
    }

    /**
     * Sets state to Disabled, registers display callbacks, puts the ad into the container and
     * reports it. The main activity starts only from onAdDismissed or onAdFailedToShow;
     * impressions and clicks just log events.
     */
    @Override
    public void show(ViewGroup container, final LoadedMediationAd<MediationAdConfig> ad, final Function0<Unit> startMainActivityRunner) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(ad, "ad");
        Intrinsics.checkNotNullParameter(startMainActivityRunner, "startMainActivityRunner");
        this.state = Disabled.INSTANCE;
        ad.show(new AdCallback() {
            @Override
            public void onAdLoaded() {
                // The ad is not yet seen: the main activity follows its dismissal or failed show.
            }

            @Override
            public void onAdImpression() {
                MediationSplashAd.logShowEvent(MediationSplashAd.this, 1, "ad_show");
                // Queues another request for the same position, built from the shown ad's ids and
                // its configuration's third-party request.
                RequestFacade.enqueueSubmit$default(RequestFacade.INSTANCE,
                        ad.getAdPosId(),
                        ad.getAppId(),
                        ad.getAdPosId(),
                        ad.useMediationAdConfiguration(configuration -> configuration.getThirdPartyRequest()),
                        null, 16, null);
                SplashAdThrottle splashAdThrottle = SplashAdThrottle.INSTANCE;
                Application applicationContext = AppFacade.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext()");
                // The impression goes to the same throttle object whose shouldShowSplashAd gates
                // the callback show.
                splashAdThrottle.recordImpression(applicationContext);
            }

            @Override
            public void onAdClicked() {
                MediationSplashAd.logClickEvent(MediationSplashAd.this, "ad_click", 1, "clicked");
            }

            @Override
            public void onAdDismissed() {
                // A dismissal is logged as a click event with its own label before the main
                // activity starts.
                MediationSplashAd.logClickEvent(MediationSplashAd.this, "ad_click", 1, "onAdDismissed");
                startMainActivityRunner.invoke();
            }

            @Override
            public void onAdFailedToShow() {
                MediationSplashAd.logClickEvent(MediationSplashAd.this, "ad_click", 1, "onAdFailedToShow");
                // A failed show queues the same request as an impression, and the main activity
                // still starts so launch goes on.
                RequestFacade.enqueueSubmit$default(RequestFacade.INSTANCE,
                        ad.getAdPosId(),
                        ad.getAppId(),
                        ad.getAdPosId(),
                        ad.useMediationAdConfiguration(configuration -> configuration.getThirdPartyRequest()),
                        null, 16, null);
                startMainActivityRunner.invoke();
            }
        });
        // Callbacks are attached by ad.show first, then showIn places the ad in the container; the
        // report below runs right after, whatever the outcome.
        ad.showIn(container);
        AdReporter.report("splash_screen", ad.getAppId(), "S");
    }

    /**
     * Logs under "splash_screen", with source passed third and index as text fourth; the other
     * slots are left null.
     */
    public final void logSplashShow(int index, String source) {
        EventTrackerKt.logNamedEventDefaults("splash_screen", null, source, String.valueOf(index), null, null, null, null, null, null, null, 1984, null);
    }

    /**
     * Logs under "splash_screen", with eventId, eventLabel and index text in the third to fifth
     * slots and the rest null.
     */
    public final void logSplashClick(String eventId, int index, String eventLabel) {
        EventTrackerKt.logEventFullDefaults(
            "splash_screen",
            null,
            eventId,
            eventLabel,
            String.valueOf(index),
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            129024,
            null
        );
    }

    /**
     * A no-argument callback that holds the ids, the request, the controller and the caller's
     * failure callback; invoke runs onLoadFailed and returns Unit.
     */
    public static final class LoadFailure extends Lambda implements Function0 {
        public final String valGroMoreSplashId;
        public final String valAmSplashId;
        public final NetworkRequestBase valRequest;
        public final MediationSplashAd valSelf;
        public final Function0<Unit> valOnFailure;

        @Override
        public Object invoke() {
            onLoadFailed();
            return Unit.INSTANCE;
        }

        /**
         * The order matters: the resubmission goes first, then NoAd, then onFailure, so the
         * caller's callback already sees NoAd.
         */
        public final void onLoadFailed() {
            RequestFacade requestFacade = RequestFacade.INSTANCE;
            String groMoreSplashId = this.valGroMoreSplashId;
            RequestFacade.enqueueSubmit$default(requestFacade, groMoreSplashId, this.valAmSplashId, groMoreSplashId, this.valRequest, null, 16, null);
            setState(this.valSelf, NoAd.INSTANCE);
            this.valOnFailure.invoke();
        }

        public LoadFailure(String groMoreSplashId, String amSplashId, NetworkRequestBase networkRequest,
                MediationSplashAd splashAd, Function0<Unit> onFailure) {
            // Arity 0 matches the Function0 this class implements.
            super(0);
            this.valGroMoreSplashId = groMoreSplashId;
            this.valAmSplashId = amSplashId;
            this.valRequest = networkRequest;
            this.valSelf = splashAd;
            this.valOnFailure = onFailure;
        }
    }
}
