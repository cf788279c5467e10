/*
 * Serves as the base of a result screen. It reads its arguments, derives ad placement values from
 * the effect type, and builds a source bitmap plus a blurred copy on a background thread. It then
 * hands the outcome to subclass hooks on the UI thread. It also drives a reward interstitial, a
 * native ad, banners and popups, routing ad events into abstract callbacks. Call readArguments
 * before processInBackground and loadStyleConfig, since both depend on extraType, keyString and
 * the image-path fields; onCleanup releases the ad helpers and drops pending handler work.
 */
package app.camera.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import bolts.Task;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.widget.CameraActivity;
import app.widget.UnlockGuideActivity;

import ad.flow.nativead.RewardInterstitialLoader;
import ad.flow.nativead.PromoManager;
import app.tricks.camera.module.ads.style.ResultBannerStyle;
import ad.flow.nativead.AdPresenter;
import photo.watermark.FilterRegistry;
import photo.watermark.FaceApi;
import app.base.core.feature.image.util.BlurUtils;
import app.base.core.bitmap.util.BitmapDecoder;
import app.cache.storage.ScreenUtils;
import app.camera.fragment.BaseFragment;
import app.crop.flip.ImageSource;
import app.crop.flip.BitmapProcessor;
import app.crop.pipeline.transition.FutureCache;

import app.ads.util.AdInfo;

public abstract class ResultFragment extends BaseFragment {

    /**
     * Null when the host is not a CameraActivity; every method that needs it returns early on
     * null.
     */
    public CameraActivity activity;
    public String formSource;

    public String keyString;
    public String extraType;
    public String extraId = "";
    public String imagePath = "";
    public boolean arg1Enabled;
    public boolean arg2Enabled;
    /**
     * Default placement, used until loadStyleConfig replaces it.
     */
    public String placementId = "PICKU2_GROW_OLD_Reward_VC8";
    public int unlockVersion;
    public int unlockSubType;
    public int resultCode;
    /**
     * Stays 1 unless the effect type is multi_face_fusion.
     */
    public int faceCount = 1;

    public AdPresenter adLoader;
    public Bitmap processedBitmap;
    public Bitmap blurredBitmap;
    public boolean useImagePath;
    public boolean hasCate;
    public boolean exchangeGender;

    /**
     * Set only through markAdClosed, from the native ad's close callback.
     */
    public boolean adClosed;
    public long startTimeMillis;
    public long elapsedMillis;
    public PromoManager adHelper;
    public String extraTag;

    public RewardInterstitialLoader apiCallback;

    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public AtomicBoolean loadingFlag = new AtomicBoolean(false);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast is guarded, so a different host leaves activity null instead of throwing.
        activity = context instanceof CameraActivity ? (CameraActivity) context : null;
    }

    public void readArguments() {
        Bundle args = getArguments();
        // Without arguments every field keeps its default, so extraId and imagePath stay empty
        // strings, never null.
        if (args != null) {
            formSource = args.getString("form_source");
            keyString = args.getString("key_str");
            extraType = args.getString("extra_type");
            arg1Enabled = args.getBoolean("extra_arg1");
            arg2Enabled = args.getBoolean("extra_arg2");
            String id = args.getString("extra_id");
            extraId = id != null ? id : "";
            String path = args.getString("image_path");
            imagePath = path != null ? path : "";
            useImagePath = args.getBoolean("extra_arg3");
            hasCate = args.getBoolean("hasCate");
            exchangeGender = args.getBoolean("exchange_gender");
            // For example, extraType "multi_face_fusion" reads face_count, which Bundle.getInt
            // returns as 0 when the key is absent; any other type gives 1.
            faceCount = "multi_face_fusion".equals(extraType) ? args.getInt("face_count") : 1;
        }
    }

    public final void loadStyleConfig() {
        // These three values depend on extraType, so this must run after readArguments.
        placementId = FilterRegistry.INSTANCE.getResultRewardId(extraType, false);
        unlockVersion = UnlockGuideActivity.companion.getFilterId(extraType);
        unlockSubType = UnlockGuideActivity.companion.getIconSize(extraType);
    }

    @Override
    public void onCleanup() {
        super.onCleanup();

        // 销毁原生广告
        if (adLoader != null) {
            adLoader.destroy();
        }

        if (adHelper != null) {
            // The helper is released and cleared so that a later showPopup builds a new one.
            adHelper.release(null);
        }
        adHelper = null;

        // 清理 Handler 和 加载状态
        mainHandler.removeCallbacksAndMessages(null);
        loadingFlag.set(false);
    }

    // 从图片路径或缓存结果取得原图，再生成模糊图；两者都成功时返回 true
    public static final Boolean buildResultBitmap(final ResultFragment fragment, CameraActivity cameraActivity) {
        // Any exception thrown while loading, decoding or blurring is turned into a false result.
        try {
            if (fragment.useImagePath) {
                // Integer.MIN_VALUE is Glide's original-size marker, and get() blocks until the
                // load finishes, so this must run off the UI thread.
                Bitmap chatHeader = (Bitmap)Glide.with(fragment).asBitmap().load(fragment.imagePath).submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
                FaceApi faceEngine = FaceApi.INSTANCE;
                fragment.processedBitmap = faceEngine.scaleDownBitmap(chatHeader);
            } else {
                // The cached future is looked up by keyString; a missing future or entry leaves
                // processedBitmap unchanged.
                Future<ImageSource> future = FutureCache.getInstance().take(fragment.keyString);
                ImageSource entry = future != null ? future.get() : null;
                byte[] imageData = entry != null ? entry.getData() : null;
                BitmapProcessor preview = entry != null ? entry.getProcessor() : null;
                // A null from shouldCrop compares unequal to true, so only an explicit crop
                // request uses the processor's decode; otherwise raw bytes are decoded at most to
                // screen size.
                if (Intrinsics.areEqual(preview != null ? preview.shouldCrop() : null, true)) {
                    fragment.processedBitmap = preview.decode(imageData);
                } else if (imageData != null) {
                    fragment.processedBitmap = BitmapDecoder.decodeBitmap(imageData, ScreenUtils.getScreenWidth(cameraActivity), ScreenUtils.getScreenHeight(cameraActivity), true);
                }
            }

            // Blur radius 25 is applied to whatever processedBitmap now holds, which may be null.
            fragment.blurredBitmap = BlurUtils.buildBlurred(cameraActivity, fragment.processedBitmap, 25);
            return !(fragment.processedBitmap == null || fragment.blurredBitmap == null);
        } catch (Exception ex) {
            return false;
        }
    }

    public static final void markAdClosed(ResultFragment fragment) {
        fragment.adClosed = true;
    }

    /**
     * Runs on the UI thread and does nothing once the screen can no longer show UI. The task
     * result is the Boolean from buildResultBitmap. On success the blurred bitmap, if present, is
     * passed on before showResult. On failure resultCode becomes -1 and the activity navigates
     * back.
     */
    public static final Unit onResultReady(ResultFragment fragment, CameraActivity cameraActivity, Task task) {
        if (fragment.canShowUi()) {
            Object success = task.getResult();
            if ((Boolean)success) {
                Bitmap bitmap = fragment.blurredBitmap;
                if (bitmap != null) {
                    fragment.showResultBitmap(bitmap);
                }

                fragment.showResult();
            } else {
                fragment.resultCode = -1;
                cameraActivity.onBackPressed();
            }
        }
        return Unit.INSTANCE;
    }

    public final String getKeyOrDefault(String keyDef) {
        String str = extraType;
        return str != null ? str : keyDef;
    }

    public final void processInBackground() {
        CameraActivity cameraActivity = activity;
        if (cameraActivity == null) {
            return;
        }

        // The blocking bitmap work runs in the background and the continuation is posted on the UI
        // thread; the activity is captured once, so both steps use the same instance.
        Task.callInBackground(() -> {
            return ResultFragment.buildResultBitmap(this, cameraActivity);
        }).continueWith(task -> {
            return ResultFragment.onResultReady(this, cameraActivity, task);
        }, Task.UI_THREAD_EXECUTOR);
    }

    public final boolean canShowUi() {
        // UI work requires a live, non-finishing activity and a ready fragment.
        return !isActivityInvalid() && isFragmentReady();
    }

    public final void loadInterstitialAd() {
        CameraActivity cameraActivity = activity;
        if (cameraActivity == null) {
            return;
        }

        // One loader is kept across calls and created only on first use.
        RewardInterstitialLoader api = apiCallback;
        if (api == null) {
            api = new RewardInterstitialLoader();
        }
        apiCallback = api;

        // Loader events map onto the abstract hooks: shown becomes onAdLoaded and error becomes
        // onAdFailed.
        api.showAd(cameraActivity, new RewardInterstitialLoader.ImpressionCallback() {
            @Override
            public void onAdImpression() {
                onAdImpressed();
            }

            @Override
            public void onAdClosed() {
                ResultFragment.this.onAdClosed();
            }

            @Override
            public void onAdShown() {
                ResultFragment.this.onAdLoaded();
            }

            @Override
            public void onAdError(AdInfo adInfo) {
                ResultFragment.this.onAdFailed();
            }
        });
        // Uses placementId, which is the default unless loadStyleConfig has run.
        api.showAd("fun_preview_page", placementId);
    }

    public final void showNativeAd(FrameLayout mAdContainer) {
        if (!canShowUi()) {
            return;
        }

        CameraActivity cameraActivity = activity;
        if (cameraActivity == null) {
            return;
        }
        // The native ad is built once, with style chosen by unlockVersion; later calls only make
        // the container visible again.
        if (adLoader == null) {
            AdPresenter popup = new AdPresenter(
                    cameraActivity,
                    unlockVersion,
                    ResultBannerStyle.getStyle(unlockVersion),
                    AdPresenter.AdSize.LARGE,
                    mAdContainer
            );
            popup.setOnClose(() -> {
                markAdClosed(this);
            });
            adLoader = popup;
        }
        mAdContainer.setVisibility(View.VISIBLE);
    }

    public final void showBannerAt(int positionId) {
        if (!canShowUi()) {
            return;
        }

        CameraActivity cameraActivity = activity;
        if (cameraActivity == null) {
            return;
        }
        PromoManager.showPromo(cameraActivity, positionId);
    }

    public final void showPopup(int popupType) {
        CameraActivity cameraActivity = activity;
        if (cameraActivity == null) {
            return;
        }

        // Reuses the stored PromoManager or creates one and keeps it for onCleanup to release.
        PromoManager helper = adHelper;
        if (helper == null) {
            helper = new PromoManager();
        }
        adHelper = helper;
        if (helper != null) {
            helper.showPopup(cameraActivity, popupType, false);
        }
    }

    public abstract void showResultBitmap(Bitmap bitmap);

    public abstract void showResult();

    public abstract void onAdLoaded();

    public abstract void onAdFailed();

    public abstract void onAdImpressed();

    public abstract void onAdClosed();

    /**
     * Returns an empty list with no activity; otherwise path building is delegated to
     * ExitDialogHelper.
     */
    public final List<String> buildWatermarkedList(Bitmap origin, Bitmap waterMark) {
        CameraActivity cameraActivity = activity;
        if (cameraActivity == null) {
            return new ArrayList<>();
        } else {
            ExitDialogHelper helper = ExitDialogHelper.INSTANCE;
            return helper.buildPaths(cameraActivity, origin, waterMark);
        }
    }

    public final boolean isActivityInvalid() {
        // Detached, finishing and destroyed activities all count as invalid.
        return this.activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
