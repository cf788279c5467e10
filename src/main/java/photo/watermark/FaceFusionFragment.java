/*
 * Abstract fragment base that reads its launch options from the arguments bundle, builds two
 * bitmaps off the main thread and hands them to subclass hooks, while also loading promo and
 * reward ads. startFusion loads the source image, either through Glide from imagePath or through
 * the registry's ImageProcessor by keyStr, then runs it through that processor again.
 * handleResult, on the UI thread, shows the processed bitmap and calls finishWithResult, or backs
 * out of the activity. hostActivity is set in onAttach and cleared in releaseResources; every
 * method that needs it returns early while it is null.
 */
package photo.watermark;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import bolts.Task;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

import ad.flow.nativead.AdPresenter;
import ad.flow.nativead.PromoManager;
import ad.flow.nativead.RewardInterstitialLoader;

import app.ui.immersive.ImageSource;

import app.ads.util.AdInfo;

import kotlin.Unit;

public abstract class FaceFusionFragment extends ImageSource {
    public PromoManager promoManager;
    public RewardInterstitialLoader rewardLoader;
    public String formSource;
    public String keyStr;
    public String extraType = "";
    public boolean extraArg1;
    public boolean extraArg2;
    public String extraId = "";
    public String imagePath = "";
    public boolean extraArg3;
    public boolean hasCate;
    public boolean exchangeGender;
    public int faceCount = 1;
    public AdPresenter adPresenter;
    public Activity hostActivity;
    public Handler handler = new Handler(Looper.getMainLooper());
    public AtomicBoolean isRunning = new AtomicBoolean(false);
    public String age = "";
    public String increase = "0";
    public boolean isYounger;
    /**
     * Default placement until refreshPlacement replaces it with the registry's choice for the
     * current type.
     */
    public String rewardPlacement = "PICKU2_CARTOON_FACE_Reward_VC8";

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A non-Activity context leaves hostActivity null, which turns startFusion and every ad
        // method into a no-op.
        if (context instanceof Activity) {
            hostActivity = (Activity) context;
        } else {
            hostActivity = null;
        }
    }

    /**
     * Reads extraType and isYounger, so it only reflects the bundle's values once readArguments
     * has run.
     */
    public final void refreshPlacement() {
        rewardPlacement = FilterRegistry.INSTANCE.getResultRewardId(extraType, isYounger);
        FilterRegistry.INSTANCE.recordType(extraType);
        FilterRegistry.INSTANCE.recordUsage(extraType);
    }

    @Override
    public void releaseResources() {
        super.releaseResources();
        if (adPresenter != null) adPresenter.destroy();
        if (promoManager != null) promoManager.setCallback(null);
        promoManager = null;
        // Removes anything still posted to the main-thread handler, so no queued work runs after
        // teardown.
        handler.removeCallbacksAndMessages(null);
        isRunning.set(false);
        // These registry slots are process-wide and are the ones the builder's setPreviewCallback
        // and setProcessor fill; once cleared, startFusion's processor lookups get null and the
        // fusion reports failure.
        FilterRegistry.INSTANCE.setZalriToConfig(null);
        FilterRegistry.INSTANCE.setImageProcessor(null);
        // Bitmaps are recycled and nulled so a later handleResult finds no processed bitmap to
        // show.
        if (sourceBitmap != null) {
            sourceBitmap.recycle();
            sourceBitmap = null;
        }
        if (blurredBitmap != null) {
            blurredBitmap.recycle();
            blurredBitmap = null;
        }
        hostActivity = null;
    }

    public Bitmap sourceBitmap;
    public Bitmap blurredBitmap;

    public final void startFusion() {
        // The activity is captured once so the background lambda keeps using it even if
        // hostActivity is cleared meanwhile.
        Activity act = hostActivity;
        if (act == null) return;
        bolts.Task.callInBackground(() -> {
                    try {
                        // extraArg3 true means a real image at imagePath, decoded at full size and
                        // then scaled down; false means the processor loads by keyStr.
                        if (extraArg3) {
                            Bitmap temp = loadImage();
                            sourceBitmap = FaceApi.INSTANCE.scaleDownBitmap(temp);
                        } else {
                            ImageProcessor fp = FilterRegistry.INSTANCE.getImageProcessor();
                            sourceBitmap = fp != null ? fp.loadBitmap(act, keyStr) : null;
                        }
                        ImageProcessor fp2 = FilterRegistry.INSTANCE.getImageProcessor();
                        blurredBitmap = fp2 != null ? fp2.processBitmap(act, sourceBitmap, 25) : null;
                        // Success needs both bitmaps; a null processor, a null load or any thrown
                        // exception all end as false.
                        return sourceBitmap != null && blurredBitmap != null;
                    } catch (Exception e) {
                        return false;
                    }
                })
                .continueWith(task -> {
                    // Runs on the UI thread executor, so the hooks handleResult calls may touch
                    // views.
                    handleResult(task.getResult());
                    return Unit.INSTANCE;
                }, bolts.Task.UI_THREAD_EXECUTOR);
    }

    public final void handleResult(boolean ok) {
        // A result arriving after the activity is finishing, or while the fragment is not ready,
        // is dropped with no back navigation.
        if (!canProceed()) return;
        if (ok) {
            if (blurredBitmap != null) showResult(blurredBitmap);
            finishWithResult();
        } else if (hostActivity != null) {
            hostActivity.onBackPressed();
        }
    }

    public abstract void finishWithResult();

    public abstract void showResult(Bitmap bitmap);

    public void readArguments() {
        // With no bundle every field keeps its initializer, for example faceCount 1 and increase
        // "0".
        Bundle b = getArguments();
        if (b != null) {
            formSource = b.getString("form_source");
            keyStr = b.getString("key_str");
            // These keys are exactly the ones FusionRequestBuilder.build writes; a null stored
            // under a key read with a default comes back as that default, so a null extraType
            // reads as "".
            extraType = b.getString("extra_type", "");
            extraArg1 = b.getBoolean("extra_arg1");
            extraArg2 = b.getBoolean("extra_arg2");
            extraId = b.getString("extra_id", "");
            imagePath = b.getString("image_path", "");
            extraArg3 = b.getBoolean("extra_arg3");
            hasCate = b.getBoolean("hasCate");
            exchangeGender = b.getBoolean("exchange_gender");
            faceCount = b.getInt("face_count", 1);
            age = b.getString("extra_age", "");
            increase = b.getString("extra_increase", "0");
            isYounger = b.getBoolean("is_younger");
        }
    }

    /**
     * Blocks until Glide finishes decoding, so it is only called from startFusion's background
     * task.
     */
    public final Bitmap loadImage() throws InterruptedException, ExecutionException {
        return Glide.with(this)
                .asBitmap()
                .load(imagePath)
                .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .get();
    }

    public final RewardInterstitialLoader getAdHelper() {
        return rewardLoader;
    }

    public final void showRewardAd(int delay) {
        if (!canProceed()) return;
        Activity act = hostActivity;
        if (act == null) return;
        // Goes through the static PromoManager call and does not use the promoManager field.
        PromoManager.showAd(act, delay);
    }

    public final void loadPromo(int scrollCount) {
        Activity act = hostActivity;
        if (act == null) return;
        // One PromoManager is created lazily and reused by later calls until releaseResources
        // drops it.
        if (promoManager == null) {
            promoManager = new PromoManager();
        }
        promoManager.load(act, scrollCount, false);
    }

    public final void loadRewardAd() {
        Activity act = hostActivity;
        if (act == null) return;

        // Reuses the stored loader if there is one, otherwise creates one and stores it.
        RewardInterstitialLoader loader = getAdHelper();
        if (loader == null) {
            loader = new RewardInterstitialLoader();
        }
        setRewardLoader(loader);

        // Each ad event is forwarded to one abstract hook: impression to onImpression, shown to
        // onRewardGranted, closed to onAdDismissed, error to onRewardLoadFailed.
        loader.showAd(act, new RewardInterstitialLoader.ImpressionCallback() {
            @Override
            public void onAdImpression() {
                FaceFusionFragment.this.onImpression();
            }

            @Override
            public void onAdShown() {
                FaceFusionFragment.this.onRewardGranted();
            }

            @Override
            public void onAdClosed() {
                FaceFusionFragment.this.onAdDismissed();
            }

            @Override
            public void onAdError(AdInfo adInfo) {
                FaceFusionFragment.this.onRewardLoadFailed();
            }
        });
        // Second call passes the page name and the placement that refreshPlacement may have
        // changed.
        loader.showAd("fun_preview_page", rewardPlacement);
    }

    public final boolean isActivityGone() {
        Activity act = hostActivity;
        return act == null || act.isFinishing() || act.isDestroyed();
    }

    public final void setRewardLoader(RewardInterstitialLoader loader) {
        rewardLoader = loader;
    }

    /**
     * Combines the activity liveness check with isReady, which this class inherits.
     */
    public final boolean canProceed() {
        return !isActivityGone() && isReady();
    }

    public abstract void onRewardLoadFailed();

    public abstract void onAdDismissed();

    public abstract void onRewardGranted();

    public abstract void onImpression();

    public abstract boolean applyState(boolean state);

}
