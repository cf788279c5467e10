package app.camera.core.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import app.cache.storage.EventBus;
import app.camera.fragment.ResultFragment;
import app.cutout.dialog.CommonDialogFragment;
import app.touch.listener.TouchGate;
import app.widget.CameraActivity;

/**
 * Base of the fun-effect previews shown over the camera: it reads the page's arguments, builds the
 * photo and its blurred cover in the background, shows the cover, then lets the page request its
 * effect; it runs the reward video that unlocks a result and the loading screen's minimum time.
 */
public abstract class PreviewBaseFragment extends ResultFragment implements CommonDialogFragment.Listener, TouchGate {
    public CameraActivity cameraActivity;
    /** The photo the effect is made from. */
    public Bitmap originalBitmap;
    /** Where the page was opened from, for the events. */
    public String sourcePage = "";
    /** Opened with the effect already unlocked (a reward video was watched on the unlock guide). */
    public boolean isRestoring;
    /** 0 while nothing failed; the server's code, or a local one (below 0), after a failure. */
    public int errorCode;
    public String errorMessage = "";
    /** The full loading screen stays up at least this long. */
    public long minLoadingMs = 3000L;
    public long loadingStartMs;
    public boolean needFullLoad = true;
    public final Handler loadingHandler = new Handler(Looper.getMainLooper());
    /** Set when the page must close as soon as the loading screen goes. */
    public final AtomicBoolean pendingClose = new AtomicBoolean(false);
    /** The scene reported when the user leaves a reward video that is still loading. */
    public String callbackTag = "fun_preview_page";
    /** The reward video of the current unlock was seen. */
    public boolean rewardEarned;
    public final Set<Integer> statusRings = new HashSet<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        cameraActivity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this instanceof EventBus.Subscriber) {
            EventBus.register(this);
        }
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        onPageCreate(savedInstanceState);
    }

    /** Builds the page: sets its layout, reads its arguments and starts loading. */
    public void onPageCreate(Bundle savedInstanceState) {
    }

    @Override
    public void readArguments() {
        super.readArguments();
        sourcePage = formSource != null ? formSource : "";
    }

    /** Applies what the arguments say: the ad and reward settings of the effect, and whether it is unlocked already. */
    public void applyArguments() {
        loadStyleConfig();
        isRestoring = arg1Enabled;
    }

    public final void setContentLayout(int layoutId) {
        setLayout(layoutId);
    }

    public final String getExtraTypeOrDefault(String defValue) {
        return getKeyOrDefault(defValue);
    }

    /** True while the page and its camera activity are alive. */
    public final boolean isAlive() {
        return canShowUi();
    }

    /** The loading screen shows the page's native ad in {@code container} while the effect is made. */
    public final void initLoading(FrameLayout container) {
        if (container == null) {
            return;
        }
        showNativeAd(container);
        if (adLoader != null) {
            adLoader.loadAd();
        }
    }

    /** Builds the photo and its cover in the background; showResultBitmap and showResult follow. */
    public final void loadData() {
        processInBackground();
    }

    /** Plays the reward video that unlocks the locked results. */
    public final void showUnlockGuide() {
        rewardEarned = false;
        loadInterstitialAd();
    }

    /** A save (id) is running: the screen stays on until it ends. */
    public final void showStatusRing(int id) {
        statusRings.add(id);
        if (getActivity() != null) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public final void finishStatusRing(int id) {
        statusRings.remove(id);
        if (statusRings.isEmpty() && getActivity() != null) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public void showResultBitmap(Bitmap bitmap) {
        originalBitmap = processedBitmap;
        onImageReady(bitmap);
    }

    @Override
    public void showResult() {
        onPrimaryAction();
    }

    @Override
    public void onAdLoaded() {
        onHideLoading();
        onRetry();
    }

    @Override
    public void onAdFailed() {
        onFailure();
    }

    @Override
    public void onAdImpressed() {
        rewardEarned = true;
    }

    @Override
    public void onAdClosed() {
        if (rewardEarned) {
            rewardEarned = false;
            refreshState();
        } else {
            onFailure();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        onPageResume();
    }

    /** The page is in front again. */
    public void onPageResume() {
    }

    /** The page is unlocked: its results are shown again. */
    public abstract void refreshState();

    /** The photo and its cover are ready: the page requests its effect. */
    public abstract void onPrimaryAction();

    public abstract void onHideLoading();

    /** The cover of the photo is ready to be shown. */
    public abstract void onImageReady(Bitmap bitmap);

    /** The reward video could not be had, or was left before its end. */
    public abstract void onFailure();

    /** The answer of a dialog of the page: -1 cancelled, otherwise the dialog's type. */
    public void onDialogResult(int resultCode) {
    }

    @Override
    public void onConfirm(int type) {
        onDialogResult(type);
    }

    @Override
    public void onCancel(int type) {
        onDialogResult(-1);
    }

    @Override
    public boolean allow() {
        return isAlive();
    }

    /** True while the page itself handles the back press. */
    public boolean isHandlingBack() {
        return false;
    }

    public void onEnable(int touchTarget) {
    }

    @Override
    public void onDestroy() {
        EventBus.unregister(this);
        loadingHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
