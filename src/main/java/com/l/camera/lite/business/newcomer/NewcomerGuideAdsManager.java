/*
 * Holds the ad logic for the newcomer flow and the screens around it: it preloads and shows
 * rewarded, interstitial and native ads through RequestFacade. Each ad is keyed by two
 * remote-config position ids and a remote timeout. Each of the manager's own ad methods first
 * checks FlagConfig.isAdsDisabled(), then needs both ids non-empty before it makes a request, and
 * uses 8000 ms when no timeout is configured. The two dialog-backed rewarded flows show a
 * LoadingDialog, start the request, and register a lifecycle observer that closes the dialog and
 * cancels the request when the activity is destroyed. The getting_younger flow instead passes its
 * callbacks through AdLoadHandler to AdLoadListener, which preloads the next ad after each show or
 * failure and slides a hint view into the top activity on impression.
 */
package com.l.camera.lite.business.newcomer;

import android.app.Activity;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;

import app.core.common.remote.config.tracking.RemoteAdPositionConfig;
import app.config4.FlagConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import ad.mediation.interstitial.RequestFacade;
import app.image.core.Cancelable;
import app.image.task.ImageTask;
import app.cache.util.AppFacade;
import app.ad.core.api.MediationAdShowListener;
import app.mediation.interstitial.api.task2.LoadedInterstitialAd;

/**
 * Ads facade for the newcomer guide flow.
 */
public final class NewcomerGuideAdsManager {

    /**
     * The manager has no instance fields, and Companion refers to this same object, so calls
     * through either name reach one instance.
     */
    public static final NewcomerGuideAdsManager INSTANCE = new NewcomerGuideAdsManager();
    public static final NewcomerGuideAdsManager Companion = INSTANCE;

    /** {@link #showGuide} under the name the purchase guide page calls it by. */
    public static void show(androidx.fragment.app.FragmentActivity activity, Function0<Unit> onDone) {
        showGuide(activity, onDone);
    }

    /**
     * Preloads the ads the newcomer flow shows next (the experience rewarded ad and the benefits
     * dialog), so they are ready when the guide ends.
     */
    public static void prepare() {
        // Both preloads return quietly when ads are disabled or their ids are missing, so
        // prepare() may request nothing at all.
        INSTANCE.preloadExperienceRewardedAd();
        INSTANCE.preloadNativeNewcomerBenefitsDialog();
    }

    /**
     * Shows the newcomer benefits dialog on {@code activity}. When the user takes the offer (or the
     * dialog's countdown ends), the experience rewarded ad is shown and {@code onDone} runs after
     * it; giving up runs nothing.
     */
    public static void showGuide(androidx.fragment.app.FragmentActivity activity, Function0<Unit> onDone) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(onDone, "onDone");
        // A finishing or destroyed activity gets no dialog, and onDone is not run in that case.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // The dialog's callback starts the experience rewarded ad on the same activity and passes
        // onDone through, so onDone runs from that ad flow's completion paths.
        new app.newcomer.dialog.NewcomerGuideDialog(activity, () -> {
            INSTANCE.showExperienceNewcomerBenefitsRewardedAd(activity, onDone);
            return Unit.INSTANCE;
        }).show();
    }

    /**
     * Loading dialog shown while a rewarded ad is being prepared.
     */
    public interface LoadingDialog {

        /**
         * Shared factory; both dialog-backed rewarded flows build their dialog through it.
         */
        Factory FACTORY = Factory.INSTANCE;

        void show();

        boolean isShowing();

        void dismiss();

        final class Factory {

            public static final Factory INSTANCE = new Factory();

            /**
             * Builds the view-layer dialog with the builder's cancel and outside-touch flags off
             * and full-screen off, then wraps it in LoadingDialogAdapter. The dialog is therefore
             * closed through dismiss() calls, such as those in the failure handlers and lifecycle
             * observers.
             */
            public LoadingDialog create(Activity activity) {
                Intrinsics.checkNotNullParameter(activity, "activity");
                app.loading.view.LoadingDialog.Builder builder = new app.loading.view.LoadingDialog.Builder(activity);
                builder.setCancelable(false);
                builder.setCanceledOnTouchOutside(false);
                builder.setFullScreen(false);
                app.loading.view.LoadingDialog dialog = builder.create();
                return new LoadingDialogAdapter(dialog);
            }
        }
    }

    /**
     * Loads the native newcomer benefits dialog ad into the given container.
     */
    public Cancelable loadNativeNewcomerBenefitsAd(ViewGroup container) {
        Intrinsics.checkNotNullParameter(container, "container");
        // Every early exit returns Cancelable's empty instance, so callers get the same return
        // type whether or not a request was made.
        if (FlagConfig.isAdsDisabled()) {
            return Cancelable.COMPANION.getEmpty();
        }
        String apiNativeId = RemoteAdPositionConfig.INSTANCE.getString("adPosId.am.native.newcomer_benefits_dialog");
        String groNativeId = RemoteAdPositionConfig.INSTANCE.getString("adPosId.groMore.native.newcomer_benefits_dialog");
        // Both position ids must be non-empty; if either is null or has length 0, no request is
        // made.
        if (apiNativeId == null || apiNativeId.length() == 0 || groNativeId == null || groNativeId.length() == 0) {
            return Cancelable.COMPANION.getEmpty();
        }
        Long timeoutMsObj = RemoteAdPositionConfig.INSTANCE.getLong("timeout.millis.native.newcomer_benefits_dialog");
        // A missing remote timeout falls back to 8000 ms. For example, getLong returning null
        // gives 8000L, and returning 5000 gives 5000L.
        long timeoutMs = timeoutMsObj == null ? 8000L : timeoutMsObj.longValue();
        // Arguments, in order: the groMore id, the configured ad source, the api id, the groMore
        // id again, the timeout, a false flag, the action that renders into container, and a
        // failure callback whose body is empty.
        return RequestFacade.INSTANCE.loadNative(
                groNativeId,
                RemoteAdPositionConfig.INSTANCE.getAdSource(),
                apiNativeId,
                groNativeId,
                timeoutMs,
                false,
                new NewcomerGroupAdAction(container),
                NativeLoadFailureHandler.INSTANCE);
    }

    /**
     * Preloads the unsubscribe rewarded ad.
     */
    public void preloadUnsubscribeRewardedAd() {
        if (FlagConfig.isAdsDisabled()) {
            return;
        }
        // Uses the same unsubscribe keys as showUnsubscribeRewardedAd, so both calls ask for the
        // same ad position.
        String apiRewardedId = RemoteAdPositionConfig.INSTANCE.getString("adPosId.am.rewarded.unsubscribe");
        String groRewardedId = RemoteAdPositionConfig.INSTANCE.getString("adPosId.groMore.rewarded.unsubscribe");
        if (apiRewardedId == null || apiRewardedId.length() == 0 || groRewardedId == null || groRewardedId.length() == 0) {
            return;
        }
        Long timeoutMsObj = RemoteAdPositionConfig.INSTANCE.getLong("timeout.millis.rewarded.unsubscribe");
        long timeoutMs = timeoutMsObj == null ? 8000L : timeoutMsObj.longValue();
        // Preload only: nothing is shown and no callback runs. The id order is groMore, api,
        // groMore, then the timeout.
        RequestFacade.INSTANCE.loadRewarded(
                groRewardedId, apiRewardedId, groRewardedId, timeoutMs);
    }

    /**
     * Shows the unsubscribe rewarded ad behind a loading dialog.
     */
    public void showUnsubscribeRewardedAd(
            ComponentActivity activity,
            Function0<Unit> onComplete) {
        Intrinsics.checkNotNullParameter(onComplete, "onComplete");
        // With ads disabled this returns without calling onComplete, unlike the destroyed-activity
        // and missing-id paths below.
        if (FlagConfig.isAdsDisabled()) {
            return;
        }
        // activity has no null check above, so a null or destroyed activity skips the ad and
        // completes at once.
        if (activity == null || activity.isDestroyed()) {
            onComplete.invoke();
            return;
        }
        String apiRewardedId = RemoteAdPositionConfig.INSTANCE.getString("adPosId.am.rewarded.unsubscribe");
        String groRewardedId = RemoteAdPositionConfig.INSTANCE.getString("adPosId.groMore.rewarded.unsubscribe");
        if (apiRewardedId == null || apiRewardedId.length() == 0 || groRewardedId == null || groRewardedId.length() == 0) {
            onComplete.invoke();
            return;
        }
        Long timeoutMsObj = RemoteAdPositionConfig.INSTANCE.getLong("timeout.millis.rewarded.unsubscribe");
        long timeoutMs = timeoutMsObj == null ? 8000L : timeoutMsObj.longValue();
        // The dialog is created and shown before the request starts, so it is up during the load.
        // Since the user cannot cancel it, the request callbacks or the lifecycle observer must
        // dismiss it.
        LoadingDialog dialog = LoadingDialog.FACTORY.create(activity);
        dialog.show();
        // The returned Cancelable is kept for the observer. NewcomerAdShowAction gets the dialog
        // and onComplete, and the last argument, DismissAndComplete, closes the dialog and then
        // runs onComplete.
        Cancelable request = RequestFacade.INSTANCE.enqueueSubmit(
                groRewardedId,
                apiRewardedId,
                groRewardedId,
                timeoutMs,
                false,
                new NewcomerAdShowAction(dialog, onComplete),
                new DismissAndComplete(dialog, onComplete));
        // Registered only after the request exists, so the observer has something to cancel. On
        // ON_DESTROY it also dismisses the dialog, so the dialog does not stay attached to a
        // destroyed activity.
        activity.getLifecycle().addObserver(new UnsubscribeAdLifecycleObserver(dialog, request));
    }

    /**
     * Preloads the experience_newcomer_benefits rewarded ad.
     */
    public void preloadExperienceRewardedAd() {
        if (FlagConfig.isAdsDisabled()) {
            return;
        }
        String apiRewardedId = RemoteAdPositionConfig.INSTANCE.getString("adPosId.am.rewarded.experience_newcomer_benefits");
        String groRewardedId = RemoteAdPositionConfig.INSTANCE.getString("adPosId.groMore.rewarded.experience_newcomer_benefits");
        if (apiRewardedId == null || apiRewardedId.length() == 0 || groRewardedId == null || groRewardedId.length() == 0) {
            return;
        }
        Long timeoutMsObj = RemoteAdPositionConfig.INSTANCE.getLong("timeout.millis.rewarded.experience_newcomer_benefits");
        long timeoutMs = timeoutMsObj == null ? 8000L : timeoutMsObj.longValue();
        // Preload with the same experience keys that showExperienceNewcomerBenefitsRewardedAd
        // reads.
        RequestFacade.INSTANCE.loadRewarded(
                groRewardedId, apiRewardedId, groRewardedId, timeoutMs);
    }

    /**
     * Shows the experience_newcomer_benefits rewarded ad behind a loading dialog.
     */
    public void showExperienceNewcomerBenefitsRewardedAd(
            ComponentActivity activity,
            Function0<Unit> onComplete) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(onComplete, "onComplete");
        // Unlike the unsubscribe flow, disabled ads complete at once without an ad.
        if (FlagConfig.isAdsDisabled()) {
            onComplete.invoke();
            return;
        }
        // A destroyed activity skips the ad, but onComplete still runs, so the caller's follow-up
        // still happens.
        if (activity.isDestroyed()) {
            onComplete.invoke();
            return;
        }
        String apiRewardedId = RemoteAdPositionConfig.INSTANCE.getString("adPosId.am.rewarded.experience_newcomer_benefits");
        String groRewardedId = RemoteAdPositionConfig.INSTANCE.getString("adPosId.groMore.rewarded.experience_newcomer_benefits");
        // Missing ids also complete at once. Each early exit of this method (ads disabled,
        // destroyed activity, missing ids) runs onComplete exactly once.
        if (apiRewardedId == null || apiRewardedId.length() == 0 || groRewardedId == null || groRewardedId.length() == 0) {
            onComplete.invoke();
            return;
        }
        Long timeoutMsObj = RemoteAdPositionConfig.INSTANCE.getLong("timeout.millis.rewarded.experience_newcomer_benefits");
        long timeoutMs = timeoutMsObj == null ? 8000L : timeoutMsObj.longValue();
        // Same dialog-then-request order as the unsubscribe flow.
        LoadingDialog dialog = LoadingDialog.FACTORY.create(activity);
        dialog.show();
        // Differs from the unsubscribe request in the true flag and in its callbacks.
        // NewcomerHookAdAction gets the dialog and onComplete, and ExperienceFailureHandler
        // dismisses the dialog and then runs onComplete.
        Cancelable request = RequestFacade.INSTANCE.enqueueSubmit(
                groRewardedId,
                apiRewardedId,
                groRewardedId,
                timeoutMs,
                true,
                new NewcomerHookAdAction(dialog, onComplete),
                new ExperienceFailureHandler(dialog, onComplete));
        // Same destroy-time cleanup as the unsubscribe flow, with its own observer class.
        activity.getLifecycle().addObserver(new ExperienceAdLifecycleObserver(dialog, request));
    }

    /**
     * Shows the getting_younger rewarded ad.
     */
    public void showGettingYoungerRewardedAd(
            Function0<Unit> onStart,
            Function0<Unit> onAdFailedToShow,
            Function0<Unit> onAdImpression,
            Function0<Unit> onAdDismissed) {
        Intrinsics.checkNotNullParameter(onStart, "onStart");
        Intrinsics.checkNotNullParameter(onAdFailedToShow, "onAdFailedToShow");
        Intrinsics.checkNotNullParameter(onAdImpression, "onAdImpression");
        Intrinsics.checkNotNullParameter(onAdDismissed, "onAdDismissed");
        // With ads disabled no callback runs at all, not even onStart.
        if (FlagConfig.isAdsDisabled()) {
            return;
        }
        // onStart runs before the id check, so a caller can see onStart followed directly by
        // onAdFailedToShow when either id is missing.
        onStart.invoke();
        String apiRewardedId = RemoteAdPositionConfig.INSTANCE.getString("adPosId.am.rewarded.getting_younger");
        String groRewardedId = RemoteAdPositionConfig.INSTANCE.getString("adPosId.groMore.rewarded.getting_younger");
        if (apiRewardedId == null || apiRewardedId.length() == 0 || groRewardedId == null || groRewardedId.length() == 0) {
            onAdFailedToShow.invoke();
            return;
        }
        Long timeoutMsObj = RemoteAdPositionConfig.INSTANCE.getLong("timeout.millis.rewarded.getting_younger");
        long timeoutMs = timeoutMsObj == null ? 8000L : timeoutMsObj.longValue();
        // No loading dialog is shown, the returned Cancelable is not kept, and no lifecycle
        // observer is added. AdLoadHandler receives onAdDismissed, the groMore id, the api id, the
        // timeout, onAdFailedToShow and onAdImpression in that order.
        // GettingYoungerFallbackHandler receives the two ids, the timeout and onAdFailedToShow.
        RequestFacade.INSTANCE.enqueueSubmit(
                groRewardedId,
                apiRewardedId,
                groRewardedId,
                timeoutMs,
                true,
                new AdLoadHandler(onAdDismissed, groRewardedId, apiRewardedId, timeoutMs, onAdFailedToShow, onAdImpression),
                new GettingYoungerFallbackHandler(groRewardedId, apiRewardedId, timeoutMs, onAdFailedToShow));
    }

    /**
     * Preloads the getting_younger rewarded ad.
     */
    public void preloadGettingYoungerRewardedAd() {
        if (FlagConfig.isAdsDisabled()) {
            return;
        }
        String apiRewardedId = RemoteAdPositionConfig.INSTANCE.getString("adPosId.am.rewarded.getting_younger");
        String groRewardedId = RemoteAdPositionConfig.INSTANCE.getString("adPosId.groMore.rewarded.getting_younger");
        if (apiRewardedId == null || apiRewardedId.length() == 0 || groRewardedId == null || groRewardedId.length() == 0) {
            return;
        }
        Long timeoutMsObj = RemoteAdPositionConfig.INSTANCE.getLong("timeout.millis.rewarded.getting_younger");
        long timeoutMs = timeoutMsObj == null ? 8000L : timeoutMsObj.longValue();
        // The same preload that AdLoadListener and GettingYoungerFallbackHandler issue after each
        // show or failure, with the groMore id first and third.
        RequestFacade.INSTANCE.loadRewarded(
                groRewardedId, apiRewardedId, groRewardedId, timeoutMs);
    }

    /**
     * Preloads the home-page interstitial ad.
     */
    public void preloadHomeInterstitialAd() {
        if (FlagConfig.isAdsDisabled()) {
            return;
        }
        String apiInterstitialId = RemoteAdPositionConfig.INSTANCE.getString("adPosId.am.interstitialFull.home");
        String groInterstitialId = RemoteAdPositionConfig.INSTANCE.getString("adPosId.groMore.interstitialFull.home");
        if (apiInterstitialId == null || apiInterstitialId.length() == 0 || groInterstitialId == null || groInterstitialId.length() == 0) {
            return;
        }
        Long timeoutMsObj = RemoteAdPositionConfig.INSTANCE.getLong("timeout.millis.interstitialFull.home");
        long timeoutMs = timeoutMsObj == null ? 8000L : timeoutMsObj.longValue();
        // Interstitial preload; the argument order matches the rewarded preloads.
        RequestFacade.INSTANCE.loadInterstitial(
                groInterstitialId, apiInterstitialId, groInterstitialId, timeoutMs);
    }

    /**
     * Shows the home-page interstitial ad.
     */
    public void showHomeInterstitialAd() {
        if (FlagConfig.isAdsDisabled()) {
            return;
        }
        String apiInterstitialId = RemoteAdPositionConfig.INSTANCE.getString("adPosId.am.interstitialFull.home");
        String groInterstitialId = RemoteAdPositionConfig.INSTANCE.getString("adPosId.groMore.interstitialFull.home");
        if (apiInterstitialId == null || apiInterstitialId.length() == 0 || groInterstitialId == null || groInterstitialId.length() == 0) {
            return;
        }
        Long timeoutMsObj = RemoteAdPositionConfig.INSTANCE.getLong("timeout.millis.interstitialFull.home");
        long timeoutMs = timeoutMsObj == null ? 8000L : timeoutMsObj.longValue();
        // Shows with the true flag. HomeInterstitialSuccessHandler starts the loaded ad with a
        // listener that ignores every event, and HomeInterstitialFailureHandler does nothing, so
        // this method reports no outcome to anyone.
        RequestFacade.INSTANCE.showInterstitial(
                groInterstitialId,
                apiInterstitialId,
                groInterstitialId,
                timeoutMs,
                true,
                HomeInterstitialSuccessHandler.INSTANCE,
                HomeInterstitialFailureHandler.INSTANCE);
    }

    /**
     * Preloads the native newcomer benefits dialog ad.
     */
    public void preloadNativeNewcomerBenefitsDialog() {
        if (FlagConfig.isAdsDisabled()) {
            return;
        }
        String apiNativeId = RemoteAdPositionConfig.INSTANCE.getString("adPosId.am.native.newcomer_benefits_dialog");
        String groNativeId = RemoteAdPositionConfig.INSTANCE.getString("adPosId.groMore.native.newcomer_benefits_dialog");
        if (apiNativeId == null || apiNativeId.length() == 0 || groNativeId == null || groNativeId.length() == 0) {
            return;
        }
        Long timeoutMsObj = RemoteAdPositionConfig.INSTANCE.getLong("timeout.millis.native.newcomer_benefits_dialog");
        long timeoutMs = timeoutMsObj == null ? 8000L : timeoutMsObj.longValue();
        // The native dialog preload takes the ad source as its second argument, unlike the
        // rewarded and interstitial preloads.
        RequestFacade.INSTANCE.loadNativeDialog(
                groNativeId,
                RemoteAdPositionConfig.INSTANCE.getAdSource(),
                apiNativeId,
                groNativeId,
                timeoutMs);
    }

    /** Adapts the loading view's dialog to the manager's dialog interface by forwarding each call. */
    public static final class LoadingDialogAdapter implements LoadingDialog {
        public final app.loading.view.LoadingDialog dialog;

        public LoadingDialogAdapter(app.loading.view.LoadingDialog loadingdialog) {
            dialog = loadingdialog;
        }

        @Override
        public void dismiss() {
            dialog.dismiss();
        }

        @Override
        public boolean isShowing() {
            return dialog.isShowing();
        }

        @Override
        public void show() {
            dialog.show();
        }
    }

    /**
     * Failure callback for loadNativeNewcomerBenefitsAd. It is one shared, stateless instance with
     * an empty body, so a failed native load leads to no further action here.
     */
    public static final class NativeLoadFailureHandler extends Lambda implements Function0 {
        public static final NativeLoadFailureHandler INSTANCE = new NativeLoadFailureHandler();

        /**
         * invoke() forwards to invokeUnit and returns Unit.INSTANCE, as a Kotlin () -> Unit
         * function must; the other Lambda classes here repeat this shape.
         */
        @Override
        public Object invoke() {
            invokeUnit();
            return Unit.INSTANCE;
        }

        /**
         * Lambda's constructor takes the arity: 0 for the Function0 handlers and 1 for the
         * Function1 ones.
         */
        public NativeLoadFailureHandler() {
            super(0);
        }

        public final void invokeUnit() {
        }
    }

    /**
     * Failure callback for showHomeInterstitialAd; it does nothing.
     */
    public static final class HomeInterstitialFailureHandler extends Lambda implements Function0 {
        public static final HomeInterstitialFailureHandler INSTANCE = new HomeInterstitialFailureHandler();

        @Override
        public Object invoke() {
            invokeUnit();
            return Unit.INSTANCE;
        }

        public HomeInterstitialFailureHandler() {
            super(0);
        }

        public final void invokeUnit() {
        }
    }

    /**
     * Success callback for showHomeInterstitialAd. The loaded ad arrives as an untyped Object and
     * is cast.
     */
    public static final class HomeInterstitialSuccessHandler extends Lambda implements Function1 {
        public static final HomeInterstitialSuccessHandler INSTANCE = new HomeInterstitialSuccessHandler();

        @Override
        public Object invoke(Object obj) {
            // A value that is not a LoadedInterstitialAd makes this cast throw ClassCastException.
            load((LoadedInterstitialAd) obj);
            return Unit.INSTANCE;
        }

        public final void load(LoadedInterstitialAd downloadTask) {
            // The listener is attached before start(), so events raised once the ad starts have a
            // receiver. All four of its callbacks are empty.
            downloadTask.setListener(new MediationAdShowListener() {
                @Override
                public void onAdClicked() {
                }

                @Override
                public void onAdDismissed() {
                }

                @Override
                public void onAdImpression() {
                }

                @Override
                public void onAdFailed() {
                }
            });
            downloadTask.start();
        }

        public HomeInterstitialSuccessHandler() {
            super(1);
        }
    }

    /**
     * Failure callback for the experience request. It dismisses the loading dialog and then runs
     * the flow's onComplete, so the caller still continues without an ad.
     */
    public static final class ExperienceFailureHandler extends Lambda implements Function0 {
        public final LoadingDialog $loadingDialog;
        public final Function0<Unit> $onDismissed;

        @Override
        public Object invoke() {
            invokeUnit();
            return Unit.INSTANCE;
        }

        public final void invokeUnit() {
            this.$loadingDialog.dismiss();
            this.$onDismissed.invoke();
        }

        public ExperienceFailureHandler(LoadingDialog loadingDialog, Function0<Unit> onDismissed) {
            super(0);
            this.$loadingDialog = loadingDialog;
            this.$onDismissed = onDismissed;
        }
    }

    /**
     * Preloads the next rewarded ad with the captured ids and timeout, then runs the completion
     * callback.
     */
    public static final class GettingYoungerFallbackHandler extends Lambda implements Function0 {
        /**
         * As passed by showGettingYoungerRewardedAd, $adId holds the groMore id, $placement the
         * api id, $loadTime the timeout, and $onComplete that method's onAdFailedToShow.
         */
        public final String $adId;
        public final String $placement;
        public final long $loadTime;
        public final Function0<Unit> $onComplete;

        @Override
        public Object invoke() {
            invokeUnit();
            return Unit.INSTANCE;
        }

        /**
         * Preloads again with the same ids and timeout as the failed request, then reports the
         * failure.
         */
        public final void invokeUnit() {
            RequestFacade layer2 = RequestFacade.INSTANCE;
            String str = this.$adId;
            // The ad id fills both the first and the third argument, matching the other preload calls.
            layer2.loadRewarded(str, this.$placement, str, this.$loadTime);
            this.$onComplete.invoke();
        }

        public GettingYoungerFallbackHandler(String adId, String placement, long loadTime, Function0<Unit> onComplete) {
            super(0);
            this.$adId = adId;
            this.$placement = placement;
            this.$loadTime = loadTime;
            this.$onComplete = onComplete;
        }
    }

    /**
     * Ties the unsubscribe request to the activity lifecycle. On ON_DESTROY it unregisters itself,
     * closes the dialog if it is still up, and cancels the request; all other events are ignored.
     */
    public static final class UnsubscribeAdLifecycleObserver implements LifecycleEventObserver {
        public final Cancelable cancelable;
        public final LoadingDialog dialog;

        public UnsubscribeAdLifecycleObserver(LoadingDialog loadingdialog, Cancelable cancelable1) {
            dialog = loadingdialog;
            cancelable = cancelable1;
        }

        @Override
        public void onStateChanged(LifecycleOwner lifecycleowner, Lifecycle.Event event) {
            Intrinsics.checkNotNullParameter(lifecycleowner, "source");
            Intrinsics.checkNotNullParameter(event, "event");
            if (event == Lifecycle.Event.ON_DESTROY) {
                // Removing itself first means the cleanup below runs once for this registration.
                lifecycleowner.getLifecycle().removeObserver(this);
                // isShowing is checked because the request callbacks may already have dismissed
                // the dialog.
                if(dialog.isShowing())
                    dialog.dismiss();
                cancelable.cancel();
            }
        }
    }

    /**
     * Same destroy-time cleanup as UnsubscribeAdLifecycleObserver, registered by the experience
     * rewarded-ad flow.
     */
    public static final class ExperienceAdLifecycleObserver implements LifecycleEventObserver {

        public final Cancelable cancelable;
        public final LoadingDialog dialog;

        public ExperienceAdLifecycleObserver(LoadingDialog loadingdialog, Cancelable cancelable1) {
            dialog = loadingdialog;
            cancelable = cancelable1;
        }

        @Override
        public void onStateChanged(LifecycleOwner lifecycleowner, Lifecycle.Event event) {

            Intrinsics.checkNotNullParameter(lifecycleowner, "source");
            Intrinsics.checkNotNullParameter(event, "event");
            if (event == Lifecycle.Event.ON_DESTROY) {
                lifecycleowner.getLifecycle().removeObserver(this);
                if(dialog.isShowing())
                    dialog.dismiss();
                cancelable.cancel();
            }
        }

    }

    /**
     * Success callback for the getting_younger request. It casts the loaded value to ImageTask,
     * attaches an AdLoadListener built from the same six captured values, and starts the task.
     */
    public static final class AdLoadHandler extends Lambda implements Function1 {
        public final Function0<Unit> $onDismissed;
        public final String $adId;
        public final String $placement;
        public final long $loadTime;
        public final Function0<Unit> $onSkipped;
        public final Function0<Unit> $onAdSkipped;

        @Override
        public Object invoke(Object obj) {
            // A value that is not an ImageTask makes this cast throw ClassCastException.
            loadAd((ImageTask) obj);
            return Unit.INSTANCE;
        }

        public AdLoadHandler(Function0<Unit> onDismissed, String adId, String placement, long loadTime,
                Function0<Unit> onSkipped, Function0<Unit> onAdSkipped) {
            super(1);
            this.$onDismissed = onDismissed;
            this.$adId = adId;
            this.$placement = placement;
            this.$loadTime = loadTime;
            this.$onSkipped = onSkipped;
            this.$onAdSkipped = onAdSkipped;
        }

        public final void loadAd(ImageTask imageTask) {
            // The listener is set before the task starts, so the impression, dismiss and failure
            // events reach it.
            imageTask.setListener(new AdLoadListener(this.$onDismissed, this.$adId, this.$placement, this.$loadTime, this.$onSkipped, this.$onAdSkipped));
            ImageTask.startDefault(imageTask, null, 1, null);
        }
    }

    /**
     * Listener for a rewarded ad task. Preloads the next ad once this one shows or fails, and forwards
     * each outcome to the callbacks it was given.
     */
    public static final class AdLoadListener implements MediationAdShowListener {
        /**
         * $onDismissed, $onSkipped and $onAdSkipped are the caller's onAdDismissed,
         * onAdFailedToShow and onAdImpression. $adId is the groMore id and $placement the api id.
         */
        public final Function0<Unit> $onDismissed;
        public final String $adId;
        public final String $placement;
        public final long $loadTime;
        public final Function0<Unit> $onSkipped;
        public final Function0<Unit> $onAdSkipped;

        /**
         * Clicks need no handling.
         */
        @Override
        public void onAdClicked() {
        }

        public AdLoadListener(Function0<Unit> onDismissed, String adId, String placement, long loadTime,
                Function0<Unit> onSkipped, Function0<Unit> onAdSkipped) {
            this.$onDismissed = onDismissed;
            this.$adId = adId;
            this.$placement = placement;
            this.$loadTime = loadTime;
            this.$onSkipped = onSkipped;
            this.$onAdSkipped = onAdSkipped;
        }

        @Override
        public void onAdImpression() {
            // Starts the next preload as soon as this ad is seen, with the groMore id first and
            // third.
            RequestFacade layer2 = RequestFacade.INSTANCE;
            String adId = this.$adId;
            layer2.loadRewarded(adId, this.$placement, adId, this.$loadTime);
            // Runs the caller's onAdImpression, stored here as $onAdSkipped.
            this.$onAdSkipped.invoke();
            // The hint attaches to whichever activity ActivityUtils reports on top, not to an
            // activity passed in by the caller. A missing activity or content view is only logged.
            Activity topActivity = ActivityUtils.getTopActivity();
            if (topActivity != null) {
                Log.i("AdsManager", "topActivity is " + topActivity);
                final ViewGroup viewGroup = (ViewGroup) topActivity.findViewById(android.R.id.content);
                if (viewGroup != null) {
                    // Posting defers addHookView to the content view's message queue, so the view
                    // is added on that view's UI thread after the current work.
                    viewGroup.post(() -> addHookView(viewGroup));
                } else {
                    Log.i("AdsManager", "content is null");
                }
            } else {
                Log.i("AdsManager", "topActivity is null");
            }
        }

        @Override
        public void onAdDismissed() {
            // Only the caller's onAdDismissed runs here. No preload happens on dismiss, because
            // the impression callback already issued one if it ran.
            this.$onDismissed.invoke();
        }

        @Override
        public void onAdFailed() {
            // On failure the next ad is preloaded before the failure is reported; $onSkipped is
            // the caller's onAdFailedToShow.
            RequestFacade layer2 = RequestFacade.INSTANCE;
            String adId = this.$adId;
            // The preload here has the same arguments as on impression.
            layer2.loadRewarded(adId, this.$placement, adId, this.$loadTime);
            this.$onSkipped.invoke();
        }

        // Slides a hint view in from the left edge of the content view, unless one is already shown.
        public static final void addHookView(ViewGroup viewGroup) {
            // The view lives in a Ref.ObjectRef, so the animator listener and the delayed
            // SlideOutRunnable share one reference to it.
            Ref.ObjectRef<View> valueHolder = new Ref.ObjectRef<>();
            // The tag marks the hint view. If one is already in the container, nothing new is
            // added, so repeated impressions cannot stack hints.
            valueHolder.element = viewGroup.findViewWithTag("<tag_hookview>");
            if (((View) valueHolder.element) != null) {
                Log.w("AdsManager", "hookView is present!");
                return;
            }
            // The hint width is a fixed share of the screen width. For example, 1080 px gives 1080
            // × 0.6690141 ≈ 722.5, which the layout params truncate to 722.
            float width = ((float) ScreenUtils.getScreenWidth()) * 0.6690141f;
            TextView inner = new TextView(AppFacade.getContext());
            inner.setBackgroundColor(-65536);
            // The background drawable has a 1 dp light-gray stroke over a white fill with alpha
            // 190 of 255, so content below shows through slightly.
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setStroke(SizeUtils.dp2px(1.0f), Color.LTGRAY);
            gradientDrawable.setColor(Color.argb(190, 255, 255, 255));
            // Radii come in x/y pairs for top-left, top-right, bottom-right and bottom-left. Only
            // the two right corners get 20 dp, so the left side stays square against the screen
            // edge.
            gradientDrawable.setCornerRadii(new float[]{0.0f, 0.0f, SizeUtils.dp2px(20.0f),
                    SizeUtils.dp2px(20.0f), SizeUtils.dp2px(20.0f), SizeUtils.dp2px(20.0f), 0.0f, 0.0f});
            Unit unit = Unit.INSTANCE;
            inner.setBackground(gradientDrawable);
            // Places the view off the left edge by its own width before the slide-in starts.
            inner.setX(-width);
            inner.setTextSize(2, 14.0f);
            inner.setGravity(17);
            // SpanUtils builds the styled text, and create() applies it to the TextView.
            SpanUtils styled = SpanUtils.with(inner);
            styled.append("\u89c2\u770b\u5b8c\u6574\u89c6\u9891\u53ef\u67e5\u770b\u751f\u6210\u7684\u56fe\u7247");
            styled.setForegroundColor(-12303292);
            styled.setFontSize(14, true);
            styled.create();
            // Only top and bottom padding change, to 10 dp each; left and right keep their current
            // values.
            inner.setPadding(inner.getPaddingLeft(), SizeUtils.dp2px(10.0f), inner.getPaddingRight(), SizeUtils.dp2px(10.0f));
            Unit unit2 = Unit.INSTANCE;
            valueHolder.element = inner;
            ((View) valueHolder.element).setTag("<tag_hookview>");
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams((int) width, -2);
            // A 40 dp top margin keeps the hint below the top of the content view.
            params.topMargin = SizeUtils.dp2px(40.0f);
            Unit unit3 = Unit.INSTANCE;
            // bringToFront moves it to the end of the child order, so it draws above the other
            // children.
            viewGroup.addView((View) valueHolder.element, params);
            ((View) valueHolder.element).bringToFront();
            // Animates translationX from minus the full screen width to 0 over 4000 ms. On a 1080
            // px screen, for example, the view travels 1080 px into its laid-out place at the left
            // edge.
            ObjectAnimator animator = ObjectAnimator.ofFloat(valueHolder.element, "translationX", new float[]{(float) (-ScreenUtils.getScreenWidth()), 0.0f});
            animator.setDuration(4000);
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The view is read from the shared holder when the animation ends.
                    // SlideOutRunnable receives the same holder and container once the 6000 ms
                    // delay has passed.
                    Object hookView = valueHolder.element;
                    // Keep the hint visible for a while before sliding it out again.
                    ((View) hookView).postDelayed(new SlideOutRunnable(valueHolder, viewGroup), 6000L);
                }

                // Cancel, repeat and start need no handling.
                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }

                @Override
                public void onAnimationStart(Animator animation) {
                }
            });
            // Eases in and out across the 4000 ms slide.
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.start();
        }
    }
}
