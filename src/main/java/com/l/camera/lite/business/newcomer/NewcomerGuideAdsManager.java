package com.l.camera.lite.business.newcomer;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;

import app.core.common.remote.config.tracking.EventTracker;
import app.config4.FlagConfig;
import app.ui.widget.dialog.LoadingProgressDialog;
import app.ui.widget.dialog.LoadingProgressDialogBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import ad.mediation.interstitial.RequestFacade;
import app.image.core.Cancelable;

/**
 * Ads facade for the newcomer guide flow.
 */
public final class NewcomerGuideAdsManager {

    /**
     * Shared singleton; every method reads remote config at call time, so nothing is cached
     * between calls.
     */
    public static final NewcomerGuideAdsManager INSTANCE = new NewcomerGuideAdsManager();

    /**
     * Loading dialog shown while a rewarded ad is being prepared.
     */
    public interface LoadingDialog {

        Factory FACTORY = Factory.INSTANCE;

        void show();

        boolean isShowing();

        void dismiss();

        final class Factory {

            public static final Factory INSTANCE = new Factory();

            /**
             * Builds a dialog the user cannot cancel by back press or outside touch, so it stays
             * up until a callback dismisses it.
             */
            public LoadingDialog create(Activity activity) {
                Intrinsics.checkNotNullParameter(activity, "activity");
                LoadingProgressDialogBuilder builder = new LoadingProgressDialogBuilder(activity);
                builder.setCancelable(false);
                builder.setCanceledOnTouchOutside(false);
                builder.setFullScreen(false);
                LoadingProgressDialog dialog = builder.build();
                return new LoadingDialogAdapter(dialog);
            }
        }
    }

    /**
     * Loads the native newcomer benefits dialog ad into the given container.
     */
    public Cancelable loadNativeNewcomerBenefitsAd(ViewGroup container) {
        Intrinsics.checkNotNullParameter(container, "container");
        if (FlagConfig.isAdsDisabled()) {
            return Cancelable.INSTANCE.empty();
        }
        // Both position ids must be present; if either is null or empty the request is skipped and
        // an empty Cancelable is returned instead of null.
        String apiNativeId = EventTracker.INSTANCE.getString("adPosId.am.native.newcomer_benefits_dialog");
        String groNativeId = EventTracker.INSTANCE.getString("adPosId.groMore.native.newcomer_benefits_dialog");
        if (apiNativeId == null || apiNativeId.length() == 0 || groNativeId == null || groNativeId.length() == 0) {
            return Cancelable.INSTANCE.empty();
        }
        Long timeoutMsObj = EventTracker.INSTANCE.getLong("timeout.millis.native.newcomer_benefits_dialog");
        // A missing remote timeout falls back to 8000 ms, i.e. eight seconds.
        long timeoutMs = timeoutMsObj == null ? 8000L : timeoutMsObj.longValue();
        // The groMore id is passed twice, once as the leading position key and again alongside the
        // api id.
        return RequestFacade.INSTANCE.loadNative(
                groNativeId,
                EventTracker.INSTANCE.getAdSource(),
                apiNativeId,
                groNativeId,
                timeoutMs,
                false,
                new NativeContainerCallback(container),
                NativeLoadFailureHandler.INSTANCE);
    }

    /**
     * Preloads the unsubscribe rewarded ad.
     */
    public void preloadUnsubscribeRewardedAd() {
        // When ads are disabled nothing is preloaded and no callback exists to notify.
        if (FlagConfig.isAdsDisabled()) {
            return;
        }
        String apiRewardedId = EventTracker.INSTANCE.getString("adPosId.am.rewarded.unsubscribe");
        String groRewardedId = EventTracker.INSTANCE.getString("adPosId.groMore.rewarded.unsubscribe");
        if (apiRewardedId == null || apiRewardedId.length() == 0 || groRewardedId == null || groRewardedId.length() == 0) {
            return;
        }
        Long timeoutMsObj = EventTracker.INSTANCE.getLong("timeout.millis.rewarded.unsubscribe");
        long timeoutMs = timeoutMsObj == null ? 8000L : timeoutMsObj.longValue();
        RequestFacade.INSTANCE.loadRewarded(
                groRewardedId, apiRewardedId, groRewardedId, timeoutMs);
    }

    /**
     * Shows the unsubscribe rewarded ad behind a loading dialog.
     */
    public void showUnsubscribeRewardedAd(
            ComponentActivity activity,
            Function0<Unit> onComplete) {
        // The activity is nullable here, unlike the experience variant, so it is checked by hand
        // below rather than by a null check.
        Intrinsics.checkNotNullParameter(onComplete, "onComplete");
        // With ads disabled, onComplete is never invoked; callers relying on it to continue must
        // handle this path themselves.
        if (FlagConfig.isAdsDisabled()) {
            return;
        }
        // A null or destroyed activity cannot host the dialog, so the flow completes at once
        // without an ad.
        if (activity == null || activity.isDestroyed()) {
            onComplete.invoke();
            return;
        }
        String apiRewardedId = EventTracker.INSTANCE.getString("adPosId.am.rewarded.unsubscribe");
        String groRewardedId = EventTracker.INSTANCE.getString("adPosId.groMore.rewarded.unsubscribe");
        // Missing ids also complete immediately so the caller is not left waiting.
        if (apiRewardedId == null || apiRewardedId.length() == 0 || groRewardedId == null || groRewardedId.length() == 0) {
            onComplete.invoke();
            return;
        }
        Long timeoutMsObj = EventTracker.INSTANCE.getLong("timeout.millis.rewarded.unsubscribe");
        long timeoutMs = timeoutMsObj == null ? 8000L : timeoutMsObj.longValue();
        // The dialog is shown before the request is enqueued so it is visible for the whole wait.
        LoadingDialog dialog = LoadingDialog.FACTORY.create(activity);
        dialog.show();
        // The failure path dismisses the dialog and still calls onComplete, so the caller proceeds
        // whether or not the ad played.
        Cancelable request = RequestFacade.INSTANCE.enqueueSubmit(
                groRewardedId,
                apiRewardedId,
                groRewardedId,
                timeoutMs,
                false,
                new UnsubscribeSuccessHandler(dialog, onComplete),
                new DismissAndComplete(dialog, onComplete));
        // The observer gets both the dialog and the request so they can be torn down with the
        // activity lifecycle.
        activity.getLifecycle().addObserver(new UnsubscribeAdLifecycleObserver(dialog, request));
    }

    /**
     * Preloads the experience_newcomer_benefits rewarded ad.
     */
    public void preloadExperienceRewardedAd() {
        if (FlagConfig.isAdsDisabled()) {
            return;
        }
        String apiRewardedId = EventTracker.INSTANCE.getString("adPosId.am.rewarded.experience_newcomer_benefits");
        String groRewardedId = EventTracker.INSTANCE.getString("adPosId.groMore.rewarded.experience_newcomer_benefits");
        if (apiRewardedId == null || apiRewardedId.length() == 0 || groRewardedId == null || groRewardedId.length() == 0) {
            return;
        }
        Long timeoutMsObj = EventTracker.INSTANCE.getLong("timeout.millis.rewarded.experience_newcomer_benefits");
        long timeoutMs = timeoutMsObj == null ? 8000L : timeoutMsObj.longValue();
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
        // As with the unsubscribe flow, disabled ads return without invoking onComplete.
        if (FlagConfig.isAdsDisabled()) {
            return;
        }
        if (activity.isDestroyed()) {
            onComplete.invoke();
            return;
        }
        String apiRewardedId = EventTracker.INSTANCE.getString("adPosId.am.rewarded.experience_newcomer_benefits");
        String groRewardedId = EventTracker.INSTANCE.getString("adPosId.groMore.rewarded.experience_newcomer_benefits");
        if (apiRewardedId == null || apiRewardedId.length() == 0 || groRewardedId == null || groRewardedId.length() == 0) {
            onComplete.invoke();
            return;
        }
        Long timeoutMsObj = EventTracker.INSTANCE.getLong("timeout.millis.rewarded.experience_newcomer_benefits");
        long timeoutMs = timeoutMsObj == null ? 8000L : timeoutMsObj.longValue();
        LoadingDialog dialog = LoadingDialog.FACTORY.create(activity);
        dialog.show();
        // Differs from the unsubscribe flow by passing true for the fifth argument and using its
        // own success and failure handlers.
        Cancelable request = RequestFacade.INSTANCE.enqueueSubmit(
                groRewardedId,
                apiRewardedId,
                groRewardedId,
                timeoutMs,
                true,
                new ExperienceSuccessHandler(dialog, onComplete),
                new ExperienceFailureHandler(dialog, onComplete));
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
        // Returns before onStart, so no callback at all fires when ads are disabled.
        if (FlagConfig.isAdsDisabled()) {
            return;
        }
        // onStart fires before the id check, so every call that passes the ads flag is followed by
        // either a failure or a later callback.
        onStart.invoke();
        String apiRewardedId = EventTracker.INSTANCE.getString("adPosId.am.rewarded.getting_younger");
        String groRewardedId = EventTracker.INSTANCE.getString("adPosId.groMore.rewarded.getting_younger");
        if (apiRewardedId == null || apiRewardedId.length() == 0 || groRewardedId == null || groRewardedId.length() == 0) {
            onAdFailedToShow.invoke();
            return;
        }
        Long timeoutMsObj = EventTracker.INSTANCE.getLong("timeout.millis.rewarded.getting_younger");
        long timeoutMs = timeoutMsObj == null ? 8000L : timeoutMsObj.longValue();
        // The returned Cancelable is discarded and there is no dialog or lifecycle observer, so
        // this request cannot be cancelled from here.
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
        String apiRewardedId = EventTracker.INSTANCE.getString("adPosId.am.rewarded.getting_younger");
        String groRewardedId = EventTracker.INSTANCE.getString("adPosId.groMore.rewarded.getting_younger");
        if (apiRewardedId == null || apiRewardedId.length() == 0 || groRewardedId == null || groRewardedId.length() == 0) {
            return;
        }
        Long timeoutMsObj = EventTracker.INSTANCE.getLong("timeout.millis.rewarded.getting_younger");
        long timeoutMs = timeoutMsObj == null ? 8000L : timeoutMsObj.longValue();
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
        String apiInterstitialId = EventTracker.INSTANCE.getString("adPosId.am.interstitialFull.home");
        String groInterstitialId = EventTracker.INSTANCE.getString("adPosId.groMore.interstitialFull.home");
        if (apiInterstitialId == null || apiInterstitialId.length() == 0 || groInterstitialId == null || groInterstitialId.length() == 0) {
            return;
        }
        Long timeoutMsObj = EventTracker.INSTANCE.getLong("timeout.millis.interstitialFull.home");
        long timeoutMs = timeoutMsObj == null ? 8000L : timeoutMsObj.longValue();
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
        String apiInterstitialId = EventTracker.INSTANCE.getString("adPosId.am.interstitialFull.home");
        String groInterstitialId = EventTracker.INSTANCE.getString("adPosId.groMore.interstitialFull.home");
        if (apiInterstitialId == null || apiInterstitialId.length() == 0 || groInterstitialId == null || groInterstitialId.length() == 0) {
            return;
        }
        Long timeoutMsObj = EventTracker.INSTANCE.getLong("timeout.millis.interstitialFull.home");
        long timeoutMs = timeoutMsObj == null ? 8000L : timeoutMsObj.longValue();
        // Uses fixed singleton handlers, so no caller callback is notified of the result.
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
        String apiNativeId = EventTracker.INSTANCE.getString("adPosId.am.native.newcomer_benefits_dialog");
        String groNativeId = EventTracker.INSTANCE.getString("adPosId.groMore.native.newcomer_benefits_dialog");
        if (apiNativeId == null || apiNativeId.length() == 0 || groNativeId == null || groNativeId.length() == 0) {
            return;
        }
        Long timeoutMsObj = EventTracker.INSTANCE.getLong("timeout.millis.native.newcomer_benefits_dialog");
        long timeoutMs = timeoutMsObj == null ? 8000L : timeoutMsObj.longValue();
        // Preloads with the same ids and timeout keys that loadNativeNewcomerBenefitsAd reads, so
        // the two stay paired.
        RequestFacade.INSTANCE.loadNativeDialog(
                groNativeId,
                EventTracker.INSTANCE.getAdSource(),
                apiNativeId,
                groNativeId,
                timeoutMs);
    }
}
