package ad.flow.nativead.placement.interstitial;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

import bolts.Task;

import ad.flow.nativead.base.AdFlowContext;
import ad.flow.nativead.placement.interstitial.config.PlacementAdConfig;
import ad.flow.nativead.placement.interstitial.listener.PlacementInterstitialListener;
import app.ad.core.AdRecordPrefs;
import ad.flow.nativead.placement.interstitial.record.RemoteAdConfig;
import app.ad.util.AdPlacementUtils;
import app.ad.util.InterstitialAdLoader;

import adsdk.inland.nativead.callback.FullScreenAdEventListener;
import ads.inland.mediation.request.InlandAdLoader;
import ad.interstitial.InlandFullScreenAd;
import ad.interstitial.NoDeepLinkAdConfigWrapper;
import ads.inland.mediation.media.AdMediaSpec;
import ad.flow.nativead.NetworkException;
import app.ads.util.AdInfo;
import app.library.model.Book;
import ad.bidding.adapter.EventReporter;

public class PlacementInterstitialLoader {
    public Context context;
    public PlacementInterstitialListener listener;
    public String placementId;

    public int position;
    public boolean notifyOnLoad = false;

    public PlacementInterstitialLoader() {
        // The default context comes from AdFlowContext and is used whenever a caller passes null.
        context = AdFlowContext.getContext();
    }

    public static void prefetch(Context context, int position) {
        InterstitialAdLoader.prefetch(context, position);
    }

    public void preloadAd(Context context, int position, boolean notifyOnLoad) {
        String placementId = "";
        doPreload(placementId, context, position, notifyOnLoad);
    }

    public boolean isCached(int position) {
        String placementId = getPlacementId(position);
        InlandFullScreenAd ad = InterstitialAdLoader.getLoader(PlacementAdConfig.getConfig().getUrl(placementId));
        return InterstitialAdLoader.isAdReady(ad);
    }

    public void loadAd(final int position, final boolean showOnLoad, final boolean notifyOnLoad) {
        this.position = position;
        placementId = getPlacementId(position);
        this.notifyOnLoad = notifyOnLoad;
        final String url = PlacementAdConfig.getConfig().getUrl(placementId);
        final String title = PlacementAdConfig.getConfig().getTitle(placementId);
        // 参数校验
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // 前置网络检测
        if (!AdPlacementUtils.isNetworkAvailable(context, position)) {
            if (listener != null && notifyOnLoad) {
                AdInfo noFillAd = new AdInfo("1002", "Network is unavailable");
                listener.onAdFailed(noFillAd);
            }
            return;
        }
        //检测如果有缓存则使用缓存广告
        if (isCached(this.position)) {
            NetworkException.getInstance().track(String.valueOf(this.position), "use_cache", null, null);
            if(listener != null && notifyOnLoad){
                listener.onAdLoaded();
            }
            return;
        }

        NoDeepLinkAdConfigWrapper.Builder builder = new NoDeepLinkAdConfigWrapper.Builder(AdMediaSpec.TYPE_DEFAULT);
        builder.setAutoLoad(true);
        NoDeepLinkAdConfigWrapper config = builder.build();
        InlandFullScreenAd ad = new InlandFullScreenAd(context.getApplicationContext(), url, title, config);
        ad.loadAd(new InlandAdLoader() {
            @Override
            public void onLoaded(@NonNull InlandFullScreenAd ad, boolean incentive) {
                PlacementInterstitialLoader.this.onLoaded(PlacementInterstitialLoader.this.position, url, ad, showOnLoad);
            }

            @Override
            public void onFailed(@NonNull AdInfo adInfo) {
                if (listener != null && notifyOnLoad) {
                    listener.onAdFailed(adInfo);
                }
            }

            @Override
            public void onBook(Book book) {

            }

            @Override
            public void onBookFailed(@NonNull AdInfo adInfo, Book book) {

            }
        });
        // The preload record is written as soon as loading starts, whether or not it later
        // succeeds.
        ad.load();
        AdRecordPrefs.recordPreload(context, position + AdRecordPrefs.PREFIX);
    }

    public void setListener(PlacementInterstitialListener listener) {
        this.listener = listener;
    }

    /**
     * This returns the placement id used as the key for both the ad url and its title.
     */
    public final String getPlacementId(int position) {
        switch (position) {
            // Position 24 uses a fixed placement id; every other position is resolved by
            // AdPlacementUtils.
            case 24:
                return "PICKU2_RewardBackup_Inter_VC49";
        }
        return AdPlacementUtils.getPlacementId(position);
    }

    public final void onLoaded(final int position, final String url, final InlandFullScreenAd ad, boolean showOnLoad) {
        // A null ad is reported with the same code 1002 as a missing network.
        if (ad == null) {
            if (listener != null && notifyOnLoad) {
                AdInfo noFillAd = new AdInfo("1002", "Network is unavailable");
                listener.onAdFailed(noFillAd);
            }
            return;
        }
        // When shown at once, the ad is not stored, so it is not later seen as cached.
        if (showOnLoad) {
            NetworkException.getInstance().track(String.valueOf(position),
                    "impress_time_get_form_mk6_show_success", null, null);
            ad.setAdEventListener(new FullScreenAdEventListener() {
                @Override
                public void onAdShown() {
                    AdRecordPrefs.recordShow(context, position + AdRecordPrefs.placementPrefix,
                            position + AdRecordPrefs.lastShowPrefix);
                    if (listener != null && notifyOnLoad) {
                        listener.onAdShown();
                    }
                }

                @Override
                public void onAdDismissed() {
                    if (listener != null && notifyOnLoad) {
                        listener.onAdClosed();
                    }
                    // The listener is cleared before destroy so no further callbacks reach this
                    // object after dismissal.
                    ad.setAdEventListener(null);
                    ad.destroy();
                }

                @Override
                public void onAdClicked() {
                    if (listener != null && notifyOnLoad) {
                        listener.onAdClicked(ad);
                    }
                }
            });
            //展示
            ad.show();
        } else {
            // The ad is stored under its url, the same key isCached and doPreload use to look it
            // up through getLoader.
            InterstitialAdLoader.putListener(url, ad);

            if (listener != null && notifyOnLoad) {
                listener.onAdLoaded();
            }
        }
    }

    /**
     * Despite its name, this shows the cached ad at once when it is ready; otherwise it only
     * tracks why nothing was shown.
     */
    public void doPreload(String source, Context context, int position, boolean notifyOnLoad) {
        // The notify flag is a shared field, so the latest loadAd or doPreload call decides
        // whether every pending callback reaches the listener.
        this.notifyOnLoad = notifyOnLoad;

        Context ctx = context == null ? this.context : context;
        // Zero means "not given" and falls back to the position from the last loadAd call.
        if (position == 0) {
            position = this.position;
        }
        // With no context from the caller or AdFlowContext, nothing can be checked or shown.
        if (ctx == null) {
            return;
        }

        RemoteAdConfig config = RemoteAdConfig.getInstance();
        // 前置网络检测
        if (!AdPlacementUtils.isNetworkAvailable(ctx, position)) {
            if (listener != null && notifyOnLoad) {
                AdInfo noFillAd = new AdInfo("1002", "Network is unavailable");
                listener.onAdFailed(noFillAd);
            }
            return;
        }
        // max count是0或者已达到最大展示次数，则不预取
        int maxCount = config.getMaxCount(position);
        // A max count of 0 disables this position entirely.
        if (maxCount == 0) {
            return;
        }
        // Showing stops once the stored show count for this position reaches the configured
        // maximum.
        if (AdRecordPrefs.getShowCount(this.context, position + AdRecordPrefs.placementPrefix) >= maxCount) {
            return;
        }
        final long lastShowTime = AdRecordPrefs.getLastShowTime(ctx, position + AdRecordPrefs.lastShowPrefix, 0L);
        long interval = RemoteAdConfig.getInstance().getInterval(position);
        // Math.abs makes a clock set backwards still respect the gap: with an interval of 60000
        // ms, a show 30000 ms ago or 30000 ms "ahead" both skip.
        if (Math.abs(System.currentTimeMillis() - lastShowTime) < interval) {
            return;
        }
        String placementId = getPlacementId(position);
        String url = PlacementAdConfig.getConfig().getUrl(placementId);
        final int position2 = position;
        final InlandFullScreenAd ad = InterstitialAdLoader.getLoader(url);
        // The preloadAd path passes an empty source, so it never reports here.
        if (!TextUtils.isEmpty(source)) {
            EventReporter.report(source, url, "I");
        }
        if (InterstitialAdLoader.isAdReady(ad)) {
            // Shows are recorded per position under the same prefixes that the count and interval
            // checks above read.
            ad.setAdEventListener(new FullScreenAdEventListener() {
                @Override
                public void onAdShown() {
                    AdRecordPrefs.recordShow(ctx, position2 + AdRecordPrefs.placementPrefix,
                            position2 + AdRecordPrefs.lastShowPrefix);
                    if (listener != null && notifyOnLoad) {
                        listener.onAdShown();
                    }
                }

                @Override
                public void onAdClicked() {
                    if (listener != null && notifyOnLoad) {
                        listener.onAdClicked(ad);
                    }
                }

                @Override
                public void onAdDismissed() {
                    if (listener != null && notifyOnLoad) {
                        listener.onAdClosed();
                    }
                    ad.setAdEventListener(null);
                    ad.destroy();
                }
            });
            // The show call must run on the main thread, so off-main callers hand it to the bolts
            // UI executor.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                ad.show();
            } else {
                Task.call(new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        ad.show();
                        return null;
                    }
                }, Task.UI_THREAD_EXECUTOR);
            }
            NetworkException.getInstance().track(String.valueOf(position),
                    "cache_show", null, null);
            // The ad is marked shown right after the show is issued, not when onAdShown fires.
            InterstitialAdLoader.markShown(url);
        } else if (ad == null) {
            NetworkException.getInstance().track(String.valueOf(position),
                    "cache_empty", null, null);
        } else if (ad.isExpired()) {
            NetworkException.getInstance().track(String.valueOf(position),
                    "cache_expired", null, null);
        } else if (ad.isImpressed()) {
            NetworkException.getInstance().track(String.valueOf(position),
                    "cache_impressed", null, null);
        } else if (ad.isDestroyed()) {
            NetworkException.getInstance().track(String.valueOf(position),
                    "cache_destroyed", null, null);
        }
    }
}
