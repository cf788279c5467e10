package ad.flow.nativead;

import android.content.Context;

import ad.interstitial.Request2;
import ads.inland.mediation.base.util.AdErrorInfo;
import app.ads.util.AdInfo;

/**
 * Plays one rewarded video for a scene through {@link RewardAdManager}: the caller first sets its
 * callback, then asks for the ad unit; the callback hears when the video shows, when it closes
 * and when it could not be had.
 */
public final class RewardInterstitialLoader {

    /** Callback of {@link #loadAd}; implement the names that suit the caller. */
    public interface AdCallback {
        /** The video is on screen. */
        default void onShown() {
            onLoaded();
        }

        /** The video was closed. */
        default void onClosed() {
            onAdClosed();
            onFailed();
        }

        default void onLoaded() {
            onAdLoaded();
        }

        default void onAdLoaded() {
        }

        default void onAdClosed() {
        }

        default void onAdFailed(AdErrorInfo errorInfo) {
        }

        default void onFailed() {
        }

        /** The video was watched to the end and closed: the reward is earned. */
        default void onRewarded() {
        }

        /** No video could be had: the ad's id and network stand as the error's code and message. */
        default void onError(AdInfo adInfo) {
            onAdFailed(new AdErrorInfo(adInfo == null ? null : adInfo.id, adInfo == null ? null : adInfo.name));
        }
    }

    /** Callback of {@link #showAd(Context, ImpressionCallback)}. */
    public interface ImpressionCallback {
        void onAdImpression();

        void onAdClosed();

        void onAdError(AdInfo adInfo);

        void onAdShown();
    }

    public final RewardAdManager manager = new RewardAdManager();
    public String scene;

    /** Sets the callback for the next requested video. */
    public final void loadAd(Context context, final AdCallback callback) {
        manager.setListener(new RewardAdManager.RewardAdListener() {
            @Override
            public void onAdClosed() {
                callback.onClosed();
            }

            @Override
            public void onAdError(AdInfo adInfo) {
                callback.onError(adInfo);
            }

            @Override
            public void onAdFailed(AdInfo adInfo) {
                callback.onError(adInfo);
            }

            @Override
            public void onAdImpression() {
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdShown(Request2 request2) {
                callback.onShown();
            }

            @Override
            public void onRewardReady() {
                callback.onRewarded();
            }
        });
    }

    public final void prepare(Context context, AdCallback callback) {
        loadAd(context, callback);
    }

    public final void activity(Context context, AdCallback callback) {
        loadAd(context, callback);
    }

    public final void showAd(Context context, final ImpressionCallback callback) {
        manager.setListener(new RewardAdManager.RewardAdListener() {
            @Override
            public void onAdClosed() {
                callback.onAdClosed();
            }

            @Override
            public void onAdError(AdInfo adInfo) {
                callback.onAdError(adInfo);
            }

            @Override
            public void onAdFailed(AdInfo adInfo) {
                callback.onAdError(adInfo);
            }

            @Override
            public void onAdImpression() {
                callback.onAdImpression();
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdShown(Request2 request2) {
                callback.onAdShown();
            }

            @Override
            public void onRewardReady() {
            }
        });
    }

    /** Requests the video of {@code adUnitId} for {@code scene} and shows it once it is there. */
    public final void showAd(String scene, String adUnitId) {
        this.scene = scene;
        manager.loadAd(scene, adUnitId);
    }

    public final void show(String scene, String adUnitId) {
        showAd(scene, adUnitId);
    }

    public final void preload(String scene, String adUnitId) {
        showAd(scene, adUnitId);
    }

    public final void logEvent(String scene, String adUnitId) {
        showAd(scene, adUnitId);
    }

    /** The caller is gone: its callback and any request for {@code adUnitId} are dropped. */
    public final void releaseAd(String adUnitId) {
        manager.release();
    }

    /** The user left while the video was loading: the request is dropped and reported. */
    public final void logEvent(String scene) {
        manager.reportBackPressed(scene);
    }

    /** Drops the ad cached or waited for under the unit, and stops hearing its callbacks. */
    public final void clearAdUnit(String adUnitId) {
        RewardAdManager.adMap.remove(adUnitId);
        RewardAdManager.pendingKeys.remove(adUnitId);
        manager.listener = null;
    }
}
