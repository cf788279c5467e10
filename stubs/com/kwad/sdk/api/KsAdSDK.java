/* Stand-in for the Kuaishou (KS) ad SDK:  entry point. Loads answer with ads made from the scene asked for (see
 * standin.ads.Creative); a position id that is not positive is refused with code 40003.
 */
package com.kwad.sdk.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import standin.ads.Creative;
import standin.ads.StandInAds;

public final class KsAdSDK {
    public static final int ERROR_POS_ID = 40003;
    private static volatile Context appContext;
    private static volatile SdkConfig config;
    private static volatile boolean personalRecommend = true;
    private static volatile boolean programmaticRecommend = true;
    private static final KsLoadManager LOAD_MANAGER = new StandInLoadManager();

    private KsAdSDK() {
    }

    public static synchronized boolean init(Context context, SdkConfig sdkConfig) {
        if (context == null || sdkConfig == null || sdkConfig.appId == null || sdkConfig.appId.isEmpty()) {
            return false;
        }
        appContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
        config = sdkConfig;
        return true;
    }

    public static boolean isInitialized() {
        return config != null;
    }

    /** The load manager; null until the SDK is initialised. */
    public static KsLoadManager getLoadManager() {
        return config == null ? null : LOAD_MANAGER;
    }

    public static String getSDKVersion() {
        return "3.3.40-standin";
    }

    public static void setPersonalRecommend(boolean enabled) {
        personalRecommend = enabled;
    }

    public static void setProgrammaticRecommend(boolean enabled) {
        programmaticRecommend = enabled;
    }

    public static boolean isPersonalRecommend() {
        return personalRecommend;
    }

    static List<Creative> creatives(KsScene scene, boolean video) {
        List<Creative> list = new ArrayList<>();
        for (int i = 0; i < scene.getAdNum(); i++) {
            list.add(new Creative("Kwad", String.valueOf(scene.getPosId()), i, video));
        }
        return list;
    }

    private static final class StandInLoadManager implements KsLoadManager {
        private static boolean refuse(KsScene scene) {
            return scene == null || scene.getPosId() <= 0;
        }

        @Override
        public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
            StandInAds.post(() -> {
                if (refuse(scene)) {
                    listener.onError(ERROR_POS_ID, "invalid posId");
                    return;
                }
                listener.onRequestResult(1);
                listener.onSplashScreenAdLoad(new com.kwad.components.ad.splashscreen.KsSplashScreenAdControl(scene, creatives(scene, false).get(0)));
            });
        }

        @Override
        public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
            StandInAds.post(() -> {
                if (refuse(scene)) {
                    listener.onError(ERROR_POS_ID, "invalid posId");
                    return;
                }
                List<KsRewardVideoAd> ads = new ArrayList<>();
                for (Creative c : creatives(scene, true)) {
                    ads.add(new com.kwad.components.ad.reward.h_2(scene, c));
                }
                listener.onRewardVideoResult(ads);
                listener.onRewardVideoAdLoad(ads);
            });
        }

        @Override
        public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
            StandInAds.post(() -> {
                if (refuse(scene)) {
                    listener.onError(ERROR_POS_ID, "invalid posId");
                    return;
                }
                List<KsFullScreenVideoAd> ads = new ArrayList<>();
                for (Creative c : creatives(scene, true)) {
                    ads.add(new com.kwad.components.ad.fullscreen.d(scene, c));
                }
                listener.onFullScreenVideoResult(ads);
                listener.onFullScreenVideoAdLoad(ads);
            });
        }

        @Override
        public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
            StandInAds.post(() -> {
                if (refuse(scene)) {
                    listener.onError(ERROR_POS_ID, "invalid posId");
                    return;
                }
                List<KsInterstitialAd> ads = new ArrayList<>();
                for (Creative c : creatives(scene, false)) {
                    ads.add(new com.kwad.components.ad.interstitial.b_2(scene, c));
                }
                listener.onRequestResult(ads.size());
                listener.onInterstitialAdLoad(ads);
            });
        }

        @Override
        public void loadNativeAd(KsScene scene, NativeAdListener listener) {
            StandInAds.post(() -> {
                if (refuse(scene)) {
                    listener.onError(ERROR_POS_ID, "invalid posId");
                    return;
                }
                List<KsNativeAd> ads = new ArrayList<>();
                for (Creative c : creatives(scene, false)) {
                    ads.add(new com.kwad.components.ad.e.c_2(scene, c));
                }
                listener.onNativeAdLoad(ads);
            });
        }

        @Override
        public void loadFeedAd(KsScene scene, FeedAdListener listener) {
            StandInAds.post(() -> {
                if (refuse(scene)) {
                    listener.onError(ERROR_POS_ID, "invalid posId");
                    return;
                }
                List<KsFeedAd> ads = new ArrayList<>();
                for (Creative c : creatives(scene, false)) {
                    ads.add(new com.kwad.components.ad.feed.d(scene, c));
                }
                listener.onFeedAdLoad(ads);
            });
        }

        @Override
        public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
            loadFeedAd(scene, listener);
        }

        @Override
        public void loadDrawAd(KsScene scene, DrawAdListener listener) {
            StandInAds.post(() -> {
                if (refuse(scene)) {
                    listener.onError(ERROR_POS_ID, "invalid posId");
                    return;
                }
                List<KsDrawAd> ads = new ArrayList<>();
                for (Creative c : creatives(scene, true)) {
                    ads.add(new com.kwad.components.ad.draw.c_2(scene, c));
                }
                listener.onDrawAdLoad(ads);
            });
        }
    }
}
