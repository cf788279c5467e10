package app.common.ads.feature.core.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import bolts.Task;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.SplittableRandom;

import app.common.ads.feature.core.AdStatus;
import ad.flow.nativead.StringRes2;
import ad.flow.nativead.sdk.core.dialog.LoadingDialog;
import ad.flow.nativead.sdk.core.crypto.AdCache;
import app.ad.core.AdRecordPrefs;
import app.ads.camera.module.bridge.EventTrackerKt;
import app.common.ads.global.AppGlobals;
import app.common.ads.utils.ToastUtils;
import sdk.mediation.ads.ad.AdConfig;
import ad.interstitial.InlandFullScreenAd;
import app.library.model.Book;
import app.ads.util.AdInfo;
import ads.inland.mediation.request.AdLoadCallback;
import ads.inland.mediation.request.FullScreenAdListener;
import ads.inland.mediation.media.AdMediaSpec;

/**
 * Drives a loading dialog with fake progress and may show a preloaded full-screen ad partway
 * through. The dialog closes only when the ad flags, load flags and wait flags have all been set.
 * The static maps hold preloaded ads per ad unit id and are shared by every instance.
 */
public class AdLoadingDialogController {
    public interface LoadCallback {
        void onFinish();
    }

    private static final Map<String, InlandFullScreenAd> loadedAds = new HashMap<>();
    private static final Set<String> loadingIds = new HashSet<>();

    private Context context;
    private LoadCallback dismissCallback;
    private LoadingDialog loadingDialog;
    private long maxWaitMs = 1000L;
    private long targetWaitMs;
    private long startTime;
    private boolean preloaded;
    private boolean pendingCheck = true;
    private boolean adReady = false;
    private boolean loadFinished = false;
    private boolean waitDone = false;
    private boolean homeKeyPressed = false;
    private int adPosition;
    private boolean handlerFinished = false;
    private boolean showPending = false;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 计时从开始后 800ms 起算
            long oldi = (System.currentTimeMillis() - startTime - 800L);
            // Elapsed time minus the first 800 ms, scaled against maxWaitMs, is shown as a
            // percentage capped at 99, so the dialog never shows 100 before it is dismissed.
            // Before 800 ms the value is negative. For example, with maxWaitMs 2000, 1800 ms after
            // start gives (1800-800)*100/2000 = 50.
            int progress = (int) (oldi * 100 / maxWaitMs);
            if (progress > 99) progress = 99;
            if (loadingDialog != null) loadingDialog.setProgress(progress);
            // 检查是否到达最长等待时间
            adReady = oldi >= maxWaitMs;
            // The preloaded-ad check runs once per start, at the random target time. Clearing
            // pendingCheck first keeps later ticks from re-entering the check.
            if (pendingCheck && oldi >= targetWaitMs) {
                pendingCheck = false;
                if (preloaded && !homeKeyPressed) {
                    String placement = LoadingDialogAdPositions.getPlacement(adPosition);
                    String adUnitId = AdCache.getInstance().getAdUnitId(placement);
                    InlandFullScreenAd preAd = loadedAds.get(adUnitId);
                    String fillCode;
                    boolean filled;
                    // If a usable cached ad exists it is shown and polling stops. Otherwise
                    // waitDone and handlerFinished are set, so the dialog can close once the max
                    // wait and the load both finish.
                    if (isAdAvailable(preAd)) {
                        handlerFinished = true;
                        adReady = true;
                        showAd(context, preAd, adPosition);
                        fillCode = "200";
                        filled = true;
                    } else {
                        handlerFinished = true;
                        waitDone = true;
                        fillCode = "-1";
                        filled = false;
                    }
                    EventTrackerKt.logEvent(
                            "operation_inter_ad",
                            null,
                            "ad_request",
                            placement,
                            adUnitId,
                            null,
                            "inter",
                            null,
                            fillCode,
                            null
                    );
                    EventTrackerKt.logEvent(
                            "operation_inter_ad",
                            null,
                            "ad_fill_code",
                            placement,
                            adUnitId,
                            null,
                            "inter",
                            null,
                            fillCode,
                            null
                    );
                    // After a fill, no further tick is scheduled. Closing the dialog then depends
                    // on the ad's dismissed callback or on the one-second fallback posted in
                    // showAd.
                    if (filled) {
                        return;
                    }
                }
            }
            // The handler polls every 50 ms until maxWaitMs has elapsed past the 800 ms offset. It
            // then marks its own side done and tries to close the dialog.
            if (!adReady) {
                handler.sendEmptyMessageDelayed(0, 50);
            } else {
                handlerFinished = true;
                waitDone = true;
                tryDismiss(false);
            }
        }
    };

    /**
     * Resets per-run state and starts polling. The dialog is shown only when the context is a
     * FragmentActivity. The dismiss listener calls the callback at most once, because it clears
     * the callback after use.
     */
    public void start(Context context, String label, Bitmap cardBmp, int adPos, LoadCallback cb) {
        this.dismissCallback = cb;
        this.context = context;
        this.adPosition = adPos;
        loadingDialog = new LoadingDialog();
        loadingDialog.setTitle(label);
        loadingDialog.setProgress(0);
        loadingDialog.setOnDismissListener(() -> {
            if (dismissCallback != null) {
                dismissCallback.onFinish();
                dismissCallback = null;
            }
            return null;
        });
        if (context instanceof FragmentActivity) {
            FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
            loadingDialog.show(fm, "ad_loading");
        }
        homeKeyPressed = false;
        adReady = false;
        loadFinished = false;
        waitDone = false;
        handlerFinished = false;

        PickAdConfig cfg = PickAdConfig.getInstance();
        maxWaitMs = cfg.getNativeStartParam(adPos);
        // 目标等待时间：在 800ms 之后的剩余时长中随机取 20%~39%
        int randPercent = 20 + (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? new SplittableRandom().nextInt(20) : new Random().nextInt(20));
        targetWaitMs = 800L + (maxWaitMs - 800L) * randPercent / 100;
        startTime = System.currentTimeMillis();
        // When no ad may be shown, the ad-related wait flags are set at once, so only the max wait
        // and onLoadFinished still gate dismissal.
        preloaded = shouldShow(adPos, context);
        if (!preloaded) {
            waitDone = true;
            handlerFinished = true;
        }
        pendingCheck = true;
        handler.sendEmptyMessageDelayed(0, 50);
    }

    /**
     * An ad may be shown only if the ad state is not busy, the placeholder is enabled for this
     * position, the global cooldown since the last show has passed, and the per-position interval
     * has passed. Math.abs lets a stored time in the future still count by its distance.
     */
    private boolean shouldShow(int adPosition, Context context) {
        PickAdConfig cfg = PickAdConfig.getInstance();
        if (AdStatus.getState().isBusy()) {
            return false;
        }
        if (!cfg.isNativePlaceHolderEnabled(adPosition)) {
            return false;
        }
        long cooldownMs = cfg.getCooldownMs();
        long lastShowTime = AdRecordPrefs.getLastShowTime(context);
        if (System.currentTimeMillis() - lastShowTime < cooldownMs) {
            return false;
        }
        long intervalMs = cfg.getIntervalMs(adPosition);
        long lastIntervalTime = AdRecordPrefs.getRecordTime(
                context,
                adPosition + AdRecordPrefs.COUNT_SUFFIX,
                0L
        );
        return Math.abs(System.currentTimeMillis() - lastIntervalTime) >= intervalMs;
    }

    public void unregisterHomeKeyReceiver(Context context, HomeKeyReceiver receiver) {
        if (context != null && receiver != null) {
            context.unregisterReceiver(receiver);
        }
    }

    public void registerReceiver(Context context, HomeKeyReceiver homekeyReceiver) {
        if (context != null && homekeyReceiver != null) {
            IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            context.registerReceiver(homekeyReceiver, filter);
        }
    }

    public HomeKeyReceiver createHomeKeyReceiver() {
        return new HomeKeyReceiver();
    }

    public void cancelPending() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * A home-key call does nothing unless the home key was actually pressed, and it clears that
     * flag first. Dismissal then needs every readiness flag set and no home-key press pending, so
     * a press after this call blocks a plain retry until another home-key call clears it.
     */
    public void tryDismiss(boolean byHomeKey) {
        if (byHomeKey && !homeKeyPressed) return;
        if (byHomeKey) homeKeyPressed = false;
        if (adReady && loadFinished && handlerFinished && waitDone && !homeKeyPressed) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
            if (dismissCallback != null) {
                dismissCallback.onFinish();
                dismissCallback = null;
            }
        }
    }

    /**
     * The restored argument is ignored; any finish counts as loaded.
     */
    public void onLoadFinished(boolean restored) {
        loadFinished = true;
        tryDismiss(false);
    }

    // ==================== 预加载 & 展示 ====================
    public static void preloadAd(Context context, int position) {
        if (context == null) return;
        String placement = LoadingDialogAdPositions.getPlacement(position);
        String adUnitId = AdCache.getInstance().getAdUnitId(placement);
        if (TextUtils.isEmpty(adUnitId)) return;
        // 检查广告位是否启用
        if (!LoadingDialogAdPositions.isEnabled(context, position)) return;
        String slotId = AdCache.getInstance().getAdSlot(placement);
        InlandFullScreenAd existing = loadedAds.get(adUnitId);
        if (isAdAvailable(existing)) {
            return;
        }
        // 已经在加载中则跳过
        if (loadingIds.contains(adUnitId)) return;

        loadingIds.add(adUnitId);
        AdConfig.Builder builder = new AdConfig.Builder(AdMediaSpec.TYPE_INTER);
        builder.setPreload(true);
        AdConfig config = builder.build();
        InlandFullScreenAd ad = new InlandFullScreenAd(context, adUnitId, slotId, config);
        ad.setLoadCallback(new AdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InlandFullScreenAd ad, boolean fromCache) {
                // The id is removed from loadingIds on both success and failure, so a later
                // preload can retry.
                loadedAds.put(adUnitId, ad);
                loadingIds.remove(adUnitId);
            }

            @Override
            public void onAdLoadFailed(@NonNull AdInfo adInfo, Book book) {
                loadingIds.remove(adUnitId);
            }

            @Override
            public void onBookReady(Book book) {
            }
        });
        ad.releaseLoader();
        EventTrackerKt.logEvent(
                "operation_inter_ad",
                null,
                "ad_pre_load",
                placement,
                adUnitId,
                null,
                "inter",
                null,
                null,
                null
        );
    }

    public static InlandFullScreenAd getLoadedAd(String adUnitId) {
        return loadedAds.get(adUnitId);
    }

    /**
     * An ad counts as usable only when it is non-null and is not loading, failed or expired.
     */
    public static boolean isAdAvailable(InlandFullScreenAd ad) {
        if (ad == null) return false;
        return !ad.isLoading() && !ad.isFailed() && !ad.isExpired();
    }

    public static void removeLoadedAd(String adUnitId) {
        loadedAds.remove(adUnitId);
    }

    /**
     * Only usable ads are cached. A null or unusable ad leaves any existing entry untouched.
     */
    public static void cacheAd(String adUnitId, InlandFullScreenAd ad) {
        if (ad != null && isAdAvailable(ad)) {
            loadedAds.put(adUnitId, ad);
        }
    }

    private void showAd(Context context, InlandFullScreenAd ad, int position) {
        // The impression records show time and count for this position plus a global time. These
        // feed the cooldown and interval checks in shouldShow.
        ad.setListener(new FullScreenAdListener() {
            @Override
            public void onAdShown() {
                showPending = false;
                AdRecordPrefs.recordShow(
                        context != null ? context : AppGlobals.getAppContext(),
                        position + AdRecordPrefs.TIME_SUFFIX,
                        position + AdRecordPrefs.COUNT_SUFFIX
                );
                AdRecordPrefs.saveTime(
                        context != null ? context : AppGlobals.getAppContext()
                );
                String placement = LoadingDialogAdPositions.getPlacement(position);
                EventTrackerKt.logEvent(
                        "operation_inter_ad",
                        null,
                        "ad_impression",
                        placement,
                        AdCache.getInstance().getAdUnitId(placement),
                        null,
                        "inter",
                        null,
                        null,
                        ad.getAdId()
                );
                ToastUtils.showMessage(context != null ? context : AppGlobals.getAppContext(), StringRes2.saving_background);
                if (loadingDialog != null) loadingDialog.setCancelable(true);
            }

            @Override
            public void onAdClicked() {
                String placement = LoadingDialogAdPositions.getPlacement(position);
                EventTrackerKt.logEvent(
                        "operation_inter_ad",
                        null,
                        "ad_click",
                        placement,
                        AdCache.getInstance().getAdUnitId(placement),
                        null,
                        "inter",
                        null,
                        null,
                        ad.getAdId()
                );
            }

            @Override
            public void onAdDismissed() {
                // Once dismissed, the ad is detached and destroyed. The dialog listener is removed
                // so closing the dialog does not run the callback a second time through that path,
                // and tryDismiss then runs the callback itself.
                ad.setListener(null);
                ad.destroy();
                String dismissedUnitId = AdCache.getInstance().getAdUnitId(LoadingDialogAdPositions.getPlacement(position));
                if (loadedAds.get(dismissedUnitId) == ad) loadedAds.remove(dismissedUnitId);
                if (loadingDialog != null) {
                    loadingDialog.setCancelable(false);
                    loadingDialog.setOnDismissListener(null);
                }
                waitDone = true;
                tryDismiss(false);
                String placement = LoadingDialogAdPositions.getPlacement(position);
                EventTrackerKt.logEvent(
                        "operation_inter_ad",
                        null,
                        "ad_close",
                        placement,
                        AdCache.getInstance().getAdUnitId(placement),
                        null,
                        "inter",
                        null,
                        null,
                        ad.getAdId()
                );
            }
        });
        String placement = LoadingDialogAdPositions.getPlacement(position);
        EventTrackerKt.logEvent(
                "operation_inter_ad",
                null,
                "ad_show",
                placement,
                AdCache.getInstance().getAdUnitId(placement),
                null,
                "inter",
                null,
                null,
                ad.getAdId()
        );
        // Dialog and handler work must run on the main thread, so the call is posted to the UI
        // executor when this runs off it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ad.loadAd();
            makeDialogCancelable();
            showPending = true;
            // If onAdShown has not fired within one second, waitDone is set so the dialog is not
            // left open by an ad that never appeared.
            handler.postDelayed(() -> {
                if (showPending) {
                    waitDone = true;
                    tryDismiss(false);
                }
            }, 1000);
        } else {
            Task.call(() -> {
                ad.loadAd();
                makeDialogCancelable();
                showPending = true;
                handler.postDelayed(() -> {
                    if (showPending) {
                        waitDone = true;
                        tryDismiss(false);
                    }
                }, 1000);
                return null;
            }, Task.UI_THREAD_EXECUTOR);
        }
    }

    private void makeDialogCancelable() {
        if (loadingDialog != null) {
            loadingDialog.setCancelable(true);
        }
    }

    public class HomeKeyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only a close-system-dialogs broadcast with reason "homekey" marks the press. Other
            // reasons, such as recent apps, are ignored.
            if (TextUtils.equals(intent.getAction(), Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra("reason");
                if (TextUtils.equals("homekey", reason)) {
                    homeKeyPressed = true;
                }
            }
        }
    }
}
