package ad.flow.sdk.core.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ad.flow.sdk.core.reward.listener.RewardBackupInterstitialListener;
import ad.flow.sdk.core.reward.listener.RewardAdListener;
import ad.flow.sdk.core.reward.listener.BackupAdListenerDefaults;
import ad.flow.sdk.core.reward.state.DismissNotifier;
import ad.flow.nativead.sdk.core.crypto.AdCache;
import ad.flow.sdk.core.report.AdEventReporter;
import ad.flow.sdk.common.check.AdAvailability;

import app.network.connectivity.NetworkUtils;
import app.cache.util.AppFacade;
import app.ads.util.AdInfo;
import ad.interstitial.InlandFullScreenAd;
import ad.interstitial.Request2;

/**
 * Coordinates a primary ad (prefsHelper) with a backup interstitial (loader): both are timed from
 * requestAd, and the backup is shown only when the primary fails or its wait runs out.
 */
public class BackupAdController {
    public AdCallback callback;
    public String cutoutView;
    public Context appContext;
    public int phase = 0; // 0: 等待中，1: 主广告加载失败，2: 主广告加载成功
    public int adStatus = -1; //-1：未加载 0：加载中 1：加载失败 2：加载成功
    // 10000：超时后加载备用广告；10001：超时后展示备用广告或结束等待
    public Handler timeoutHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Both messages are posted with the same 5 second delay, so the backup load starts at
            // the moment the wait ends; 10000 always runs first because it is queued first.
            if (msg.what == 10000) {
                load();
            } else if (msg.what == 10001) {
                // Right after message 10000 adStatus is 0; a backup started by the timeout is
                // then awaited, and its own callback shows it or ends the flow.
                if (adStatus == 2) {
                    loader.show(null, 24, true);
                } else if (adStatus == 0 && phase == 0) {
                    if (prefsHelper != null) {
                        prefsHelper.cancel();
                    }
                    phase = 1;
                } else {
                    if (prefsHelper != null) {
                        prefsHelper.cancel();
                    }
                    if (callback != null) {
                        // With no network the caller is told the ad failed; otherwise the flow
                        // ends as a normal close.
                        if (!NetworkUtils.isConnected(AppFacade.getContext())) {
                            callback.onAdFailed(null);
                        } else {
                            callback.onAdClosed();
                        }
                    }
                }

                // The primary is reset on every timeout outcome, including when the backup is
                // shown.
                if (prefsHelper != null) {
                    prefsHelper.reset();
                }
            }
        }
    };

    /**
     * Callbacks to the host; any of them may be skipped when callback is null, which it is after
     * release.
     */
    public interface AdCallback {

        void onAdShown();

        void onAdClosed();

        void onAdFailed(@Nullable AdInfo errorInfo);
    }

    /**
     * Callers that implement this also receive impression events from the primary ad.
     */
    public interface ImpressionCallback extends AdCallback {
        void onAdImpression();
    }

    public RewardBackupInterstitialListener adListener = new RewardBackupInterstitialListener() {
        @Override
        public void onAdShow() {
            if (callback != null) {
                callback.onAdShown();
            }
            trackEvent("ad_impression");
        }

        @Override
        public void onFullScreenAd(InlandFullScreenAd ad) {
            BackupAdListenerDefaults.onFullScreenAd(this, ad);
        }

        // A backup result only acts once the primary has failed (phase 1); showAd decides whether
        // to show or report.
        @Override
        public void onAdLoaded() {
            adStatus = 2;
            showAd();
            reportEvent("ad_fill_code", "200");
        }

        @Override
        public void onAdClosed() {
            if (callback != null) {
                callback.onAdClosed();
            }
            trackEvent("ad_reward");
        }

        @Override
        public void onLoadFailed(AdInfo adInfo) {
            adStatus = 1;
            showAd();
            reportEvent("ad_fill_code", adInfo == null ? null : adInfo.code);
        }
    };

    public RewardAdListener closeListener = new RewardAdListener() {

        @Override
        public void onAdImpression() {

        }

        @Override
        public void onAdClose() {
            if (callback != null) {
                callback.onAdClosed();
            }
        }

        @Override
        public void onAdLoaded() {
            // A primary success cancels both pending timeouts, so the backup is never requested
            // after it.
            phase = 2;
            if (timeoutHandler != null) {
                timeoutHandler.removeMessages(10001);
                timeoutHandler.removeMessages(10000);
            }

            if (callback != null) {
                callback.onAdShown();
            }
        }

        @Override
        public void onLoadFailed(AdInfo errorInfo) {
            // A primary failure, including a show failure, hands control to the backup logic.
            phase = 1;
            showAd();
        }

        @Override
        public void onAdDismissed() {
            if (callback != null) {
                callback.onAdClosed();
            }
        }
    };

    public final void trackEvent(String event) {
        reportEvent(event, null);
    }

    /**
     * Acts only after the primary has failed. With no backup request yet it starts one at once and
     * drops the pending 10000 so it is not loaded twice; 10001 stays as a limit on the wait. A
     * loaded backup is shown, and a failed one ends the flow. adStatus 0 (still loading) waits for
     * the backup's own callback.
     */
    public final void showAd() {
        if (phase == 1) {
            if (adStatus == -1) {
                if (timeoutHandler != null) {
                    timeoutHandler.removeMessages(10000);
                }
                load();
            } else if (adStatus == 2) {
                if (timeoutHandler != null) {
                    timeoutHandler.removeCallbacksAndMessages(null);
                }
                // When the backup cannot be shown the caller gets onAdFailed; with no callback
                // set, show is still attempted.
                if (callback != null && !AdAvailability.isAvailable(appContext)) {
                    callback.onAdFailed(null);
                } else {
                    loader.show(null, 24, true);
                }
            } else if (adStatus == 1) {
                if (callback != null) {
                    if (!NetworkUtils.isConnected(AppFacade.getContext())) {
                        callback.onAdFailed(null);
                    } else {
                        callback.onAdClosed();
                    }
                }

                if (timeoutHandler != null) {
                    timeoutHandler.removeCallbacksAndMessages(null);
                }
            }
        }
    }

    public RewardBackupInterstitialLoader loader = new RewardBackupInterstitialLoader();

    public RewardPrimaryAdLoader prefsHelper = new RewardPrimaryAdLoader();

    /**
     * Must run before requestAd, because reportEvent and showAd read appContext and callback.
     */
    public void init(Context context, AdCallback callback) {
        this.appContext = context.getApplicationContext();
        this.phase = 0;
        this.adStatus = -1;
        this.callback = callback;
    }


    public void requestAd(String cutoutView, @NonNull String cutoutAd) {
        // The second argument, not the first, is stored and reported as the event label.
        this.cutoutView = cutoutAd;
        this.phase = 0;
        this.adStatus = -1;
        // After release the handler is null, so no timeout is set and nothing falls back to the
        // backup.
        if (timeoutHandler != null) {
            timeoutHandler.sendEmptyMessageDelayed(10000, 5 * 1000);
            timeoutHandler.sendEmptyMessageDelayed(10001, 5 * 1000);
        }


        prefsHelper.setCallback(new RewardPrimaryAdLoader.Callback2() {
            @Override
            public void onAdLoaded() {
                if (closeListener != null) {
                    closeListener.onAdLoaded();
                }
            }

            @Override
            public void onAdImpression() {
                if (closeListener != null) {
                    closeListener.onAdImpression();
                }

                if (callback instanceof ImpressionCallback) {
                    ((ImpressionCallback) callback).onAdImpression();
                }
            }

            @Override
            public void onAdClosed() {
                if (closeListener != null) {
                    closeListener.onAdClose();
                }
            }

            @Override
            public void onAdDismissed() {
                DismissNotifier.INSTANCE.notifyDismissed();
                if (closeListener != null) {
                    closeListener.onAdDismissed();
                }
            }

            @Override
            public void onRequest(Request2 request) {
                // Delegates to the shared default handling for onRequest.
                Callback2Defaults.onRequest(this, request);
            }

            @Override
            public void onLoadFailed(AdInfo errorInfo) {
                if (closeListener != null) {
                    closeListener.onLoadFailed(errorInfo);
                }
            }

            @Override
            public void onShowFailed(AdInfo errorInfo) {
                // A primary that loaded but failed to show is treated the same as a load failure.
                if (closeListener != null) {
                    closeListener.onLoadFailed(errorInfo);
                }
            }
        });
        prefsHelper.load(cutoutView, cutoutAd);
    }

    public void loadAd(@NonNull String cutoutAd) {
        requestAd("", cutoutAd);
    }


    public final void reportEvent(String event, @Nullable String errorCode) {
        // The key is looked up again on every event, so each report carries the current cached
        // value.
        String costKey = AdCache.getInstance().getValue("PICKU2_RewardBackup_Inter_VC49");
        AdEventReporter.report(
                "operation_reward_ad",
                cutoutView,
                event,
                "PICKU2_RewardBackup_Inter_VC49",
                costKey,
                null,
                "interst",
                null,
                errorCode);
    }

    /**
     * Sets adStatus to 0 (loading) before the request, so a timeout in the meantime does not start
     * a second load.
     */
    public final void load() {
        adStatus = 0;
        loader.setListener(adListener);
        loader.load(24, false, true);
        trackEvent("ad_request");
    }

    /**
     * Ends both ad flows and drops the callback and handler; this instance cannot be reused after
     * this, because timeoutHandler stays null.
     */
    public void release(String destroyReason) {
        if (prefsHelper != null) {
            prefsHelper.destroy(destroyReason);
        }
        loader.setListener(null);
        callback = null;
        if (appContext != null) {
            appContext = null;
        }
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacksAndMessages(null);
            timeoutHandler = null;
        }
    }
}
