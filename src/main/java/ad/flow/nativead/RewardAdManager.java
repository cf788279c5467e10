/*
 * Caches and shows reward-video ads. A static map holds loaded requests under the unit id that
 * AdCache derives from an ad id, and a static pending set tracks loads in flight, so preload fills
 * the cache that showReward and loadAd read. On an instance, loadAd shows a usable cached request,
 * reports an offline error, or starts a new load that shows the ad when it arrives. bindAndShow
 * routes the ad's callbacks to the listener and the event logs. The listener's onRewardReady needs
 * both the close and the reward, and loadAd clears those flags first.
 */
package ad.flow.nativead;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import ad.bidding.adapter.EventReporter;
import ad.flow.nativead.sdk.core.crypto.AdCache;
import ad.interstitial.RewardItem;
import ad.interstitial.Request2;
import ad.interstitial.SingleAdConfigWrapper;
import ads.inland.mediation.media.AdMediaSpec;
import ads.inland.mediation.request.AdRequestCallback;
import ads.inland.mediation.request.AdResponseListener;
import ads.inland.mediation.request.AdSlot2;
import app.ad.core.AdRecordPrefs;
import app.ads.camera.module.bridge.EventTrackerKt;
import app.ads.util.AdInfo;
import app.config4.FlagConfig;
import app.library.model.Book;
import app.network.connectivity.ConnectionCheck;
import app.cache.util.AppFacade;

public class RewardAdManager {
    /**
     * Shared by every instance and static method and keyed by unit id. An entry can go stale after
     * it is shown or expires, so readers check it with isUsable rather than just testing that it
     * is present.
     */
    public static final Map<String, Request2> adMap = new HashMap<>();
    // Keys of ads whose preload is still running
    public static final Set<String> pendingKeys = new HashSet<>();
    /**
     * Set on close; together with rewardEarned it gates notifyRewardIfReady.
     */
    public boolean adDismissed;
    /**
     * The request last passed to bindAndShow; releaseRequest detaches and destroys it.
     */
    public Request2 currentRequest;
    public RewardAdListener listener;
    public boolean rewardEarned;
    /**
     * Posts show onto the main looper; showReward clears this handler's whole queue before each
     * post.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Returns TRUE only when the cached request for the unit id is usable, and the show then runs
     * later on the main thread. The entry is not removed here, so later calls rely on isUsable to
     * reject it. Otherwise the outcome is tracked as skip, timeout or failed, and FALSE is
     * returned.
     */
    public static Boolean showReward(@NonNull final String placementId, @NonNull final String adId, AdSlot2 actionListener) {
        final String stableKey = AdCache.getInstance().getUnitId(adId);
        if (NetworkException.getInstance().isBlocked()) {
            NetworkException.getTracker().track("ad_pv", placementId, null, null, stableKey, "skip");
            return Boolean.FALSE;
        }
        final Request2 request = adMap.get(stableKey);
        if (isUsable(request)) {
            NetworkException.getTracker().track("ad_pv", placementId, null, null, stableKey, "success");
            request.setActionListener(actionListener);
            // Drops every runnable still queued on this handler, including an earlier show that
            // has not run, so of two quick calls only the latest show runs.
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    request.show();
                }
            });
            return Boolean.TRUE;
        }
        // For example, a key preloaded but not yet answered is tracked as "timeout", while a key
        // never preloaded or whose load failed is tracked as "failed".
        if (pendingKeys.contains(stableKey)) {
            NetworkException.getTracker().track("ad_pv", placementId, null, null, stableKey, "timeout");
        } else {
            NetworkException.getTracker().track("ad_pv", placementId, null, null, stableKey, "failed");
        }
        return Boolean.FALSE;
    }

    /** {@link #showReward} for a guide step's listener. */
    public static Boolean showAd(String placementId, String adId, sdk.lib.core.listener.AdActionListener listener) {
        return showReward(placementId, adId, listener);
    }

    public static void log(String message) {
        android.util.Log.d("RewardAdManager", message);
    }

    /**
     * Returns without loading when blocked, when the unit id is empty, when a usable ad is cached,
     * or when a load for the key is already pending. The key leaves pendingKeys in both onLoaded
     * and onFailed, so a failed load allows a later retry.
     */
    public static void preload(@NonNull final String adId) {
        if (NetworkException.getInstance().isBlocked()) {
            return;
        }
        final String stableKey = AdCache.getInstance().getUnitId(adId);
        final String adBidType = AdCache.getInstance().getCacheKey(adId);
        if (TextUtils.isEmpty(stableKey)) {
            return;
        }
        Request2 existing = adMap.get(stableKey);
        if (existing != null) {
            if (isUsable(existing)) {
                return;
            }
            // Drops the stale request so that only this reload's result can fill the key.
            adMap.remove(stableKey);
        }
        if (pendingKeys.contains(stableKey)) {
            return;
        }
        // Marked before load so a second preload during the load returns at the check above.
        pendingKeys.add(stableKey);
        SingleAdConfigWrapper.Builder builder = new SingleAdConfigWrapper.Builder(AdMediaSpec.REWARD);
        builder.setSupportDeepLink(true);
        SingleAdConfigWrapper config = builder.build();
        final Request2 request = new Request2(AppFacade.getContext(), stableKey, adBidType, config);
        request.setResponseListener(new AdResponseListener() {
            @Override
            public void onLoaded(@NonNull Request2 req, boolean fromCache) {
                // Replaces any entry under the key with the freshly loaded request.
                RewardAdManager.pendingKeys().remove(stableKey);
                RewardAdManager.adMap().put(stableKey, req);
            }

            @Override
            public void onFailed(@NonNull AdInfo error, @Nullable Book ctx) {
                RewardAdManager.pendingKeys().remove(stableKey);
            }

            @Override
            public void onCompleted(@Nullable Book ctx) {
            }
        });
        request.load();
    }

    /**
     * Null gives false; a request counts only when it is not loading, not shown and not expired.
     */
    public static boolean isUsable(Request2 request) {
        if (request == null) return false;
        return !request.isLoading() && !request.isShown() && !request.isExpired();
    }
    public static Set<String> pendingKeys() { return pendingKeys; }
    public static Map<String, Request2> adMap() { return adMap; }

    /**
     * Signals onAdLoaded first, then records the request as currentRequest so releaseRequest can
     * destroy it, replaces its action listener and shows it. The callbacks read listener at the
     * time they fire, so clearing it silences the listener while the event logging goes on.
     */
    public final void bindAndShow(final Request2 request, final String placementId, final String stableKey) {
        if (this.listener != null) {
            this.listener.onAdLoaded();
        }
        this.currentRequest = request;
        request.setActionListener(new AdSlot2() {
            @Override
            public void onAdShown() {
                if (RewardAdManager.this.listener != null) {
                    RewardAdManager.this.listener.onAdImpression();
                    RewardAdManager.this.listener.onAdShown(request);
                }
                EventTrackerKt.logEvent("operation_reward_ad", null, "ad_impression", placementId, stableKey, null, "reward", null, null, request.getRequestId());
            }

            @Override
            public void onAdClicked() {
                EventTrackerKt.logEvent("operation_reward_ad", null, "ad_click", placementId, stableKey, null, "reward", null, null, request.getRequestId());
            }

            @Override
            public void onAdDismissed() {
                if (RewardAdManager.this.listener != null) {
                    RewardAdManager.this.listener.onAdClosed();
                }
                // Close and reward may arrive in either order, and whichever comes second triggers
                // the reward. For example, onReward first sets rewardEarned and returns early; the
                // later close sets adDismissed, both are true, and onRewardReady fires.
                RewardAdManager.this.adDismissed = true;
                RewardAdManager.this.notifyRewardIfReady();
                EventTrackerKt.logEvent("operation_reward_ad", null, "ad_close", placementId, stableKey, null, "reward", null, null, request.getRequestId());
            }

            @Override
            public void onReward(RewardItem rewardItem) {
                // The reward count comes from FlagConfig and is recorded at
                // reward time, before the close, so it is stored even if the listener is gone by
                // then.
                int v = FlagConfig.getRewardCount();
                AdRecordPrefs.recordReward(AppFacade.getContext(), v);
                RewardAdManager.this.rewardEarned = true;
                RewardAdManager.this.notifyRewardIfReady();
                EventTrackerKt.logEvent("operation_reward_ad", null, "ad_reward", placementId, stableKey, null, "reward", null, null, request.getRequestId());
            }
        });
        request.show();
    }

    /**
     * Called at the start of loadAd and in release so flags from a previous ad can't release a
     * reward for the next one.
     */
    public final void resetFlags() {
        this.adDismissed = false;
        this.rewardEarned = false;
    }

    /**
     * Drops the listener, destroys the current request and clears both flags.
     */
    public void release() {
        this.listener = null;
        releaseRequest();
        resetFlags();
    }

    /**
     * Releases first; the back-press event is logged only for a non-empty adId, with its unit id
     * from AdCache.
     */
    public void reportBackPressed(String adId) {
        release();
        if (!TextUtils.isEmpty(adId)) {
            EventTrackerKt.logPositionBasic("operation_reward_ad", null, "ad_onbackpressed", adId, AdCache.getInstance().getUnitId(adId), null, "reward");
        }
    }

    // The reward is handed out only once the ad was both closed and rewarded
    public final void notifyRewardIfReady() {
        if (!this.adDismissed || !this.rewardEarned) {
            return;
        }
        if (this.listener != null) {
            this.listener.onRewardReady();
        }
    }

    /**
     * loadAd reports an offline state through onAdError and a load error through onAdFailed;
     * bindAndShow calls onAdLoaded just before showing.
     */
    public interface RewardAdListener {
        void onAdClosed();

        void onAdError(AdInfo adInfo);

        void onAdFailed(AdInfo adInfo);

        void onAdImpression();

        void onAdLoaded();

        void onAdShown(Request2 request2);

        void onRewardReady();
    }

    public void setListener(RewardAdListener adListener) {
        this.listener = adListener;
    }

    /**
     * Unlike release, this leaves adDismissed and rewardEarned as they are.
     */
    public void clearListener() {
        this.listener = null;
        releaseRequest();
    }

    /**
     * Detaches the action listener before destroying, then nulls the field so a second call does
     * nothing.
     */
    public final void releaseRequest() {
        if (this.currentRequest != null) {
            this.currentRequest.setActionListener(null);
            this.currentRequest.destroy();
            this.currentRequest = null;
        }
    }

    /**
     * The unit id, cache key and placement all come from impressionId; adId is used only for
     * EventReporter. A usable cached ad is shown at once, no connection gives the error path, and
     * otherwise a new load starts when the unit id is non-empty.
     */
    public void loadAd(final String adId, @NonNull final String impressionId) {
        String stableKey = AdCache.getInstance().getUnitId(impressionId);
        String adBidType = AdCache.getInstance().getCacheKey(impressionId);
        EventTrackerKt.logPositionExtended("operation_reward_ad", null, "ad_request", impressionId, stableKey, null, "reward", null);
        resetFlags();
        // The report is skipped when blocked or when adId is empty.
        if (!NetworkException.getInstance().isBlocked() && !TextUtils.isEmpty(adId)) {
            EventReporter.report(adId, stableKey, "R");
        }
        final Request2 request = adMap.get(stableKey);
        if (isUsable(request)) {
            bindAndShow(request, impressionId, stableKey);
        } else if (!ConnectionCheck.isConnected(AppFacade.getContext())) {
            if (this.listener != null) {
                AdInfo error = new AdInfo("1002", "Network is unavailable");
                this.listener.onAdError(error);
            }
            EventTrackerKt.logPositionShort("operation_reward_ad", null, "ad_fill_code", impressionId, stableKey, null, "reward", null, "4004");
        } else if (!TextUtils.isEmpty(stableKey)) {
            SingleAdConfigWrapper.Builder builder = new SingleAdConfigWrapper.Builder(AdMediaSpec.REWARD);
            builder.setSupportDeepLink(true);
            SingleAdConfigWrapper config = builder.build();
            final String placementId = impressionId;
            final String adKey = stableKey;
            // This load is not added to pendingKeys, so preload may start a second load for the
            // same key while it runs.
            final Request2 request2 = new Request2(AppFacade.getContext(), stableKey, adBidType, config);
            request2.setResponseListener(new AdRequestCallback() {
                @Override
                public void onLoaded(@NonNull Request2 response, boolean fromCache) {
                    // With the listener gone after release or clearListener, the ad is cached for
                    // later instead of being shown.
                    if (RewardAdManager.this.listener == null) {
                        RewardAdManager.adMap().put(adKey, response);
                        return;
                    }
                    EventTrackerKt.logEvent("operation_reward_ad", null, "ad_fill_code", placementId, adKey, null, "reward", null, "200", response.getRequestId());
                    RewardAdManager.this.bindAndShow(response, placementId, adKey);
                }

                @Override
                public void onError(@NonNull AdInfo error) {
                    if (RewardAdManager.this.listener != null) {
                        RewardAdManager.this.listener.onAdFailed(error);
                    }
                    EventTrackerKt.logPositionShort("operation_reward_ad", null, "ad_fill_code", placementId, adKey, null, "reward", null, error.id);
                }

                @Override
                public void onFailed(@NonNull AdInfo error, @Nullable Book book) {
                }

                @Override
                public void onCompleted(@Nullable Book ctx) {
                }
            });
            request2.load();
        }
    }
}
