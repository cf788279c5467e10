/*
 * Runs a face-effect preview page. It checks the photo for a face, sends one FaceApi request
 * chosen by currentType(), shows the returned images in a horizontal effect list, and saves the
 * chosen image before opening the editor. Network work runs in Bolts background tasks whose
 * continuations return to the UI thread, where updatePendingFromResult advances pendingState and
 * applyPendingState picks the screen from pendingState, actionType and the VIP and unlock flags.
 * errorCode, resultKey, tricksList and faceInfos are written by those tasks and read by the UI
 * handlers. Full-screen loading stays up for at least minLoadingMs, and the save overlay for at
 * least the configured retry delay.
 */
package app.camera.core.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bolts.Task;

import com.abc.camera.view.ExtConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.filter.camera.common.pref.CommonSharedPrefs;
import com.mmxjandroid.txcameracts.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.widget.CameraActivity;
import app.widget.JsonAnimationView;
import app.widget.LoadingView;
import app.widget.SettingsActivity;
import app.widget.UnlockGuideActivity;

import org.greenrobot.eventbus.ThreadMode;

import app.widget.size.cache.model.ImageInfo;
import app.common.core.ui.guide.GuideReporter;
import app.gallery.lib.common.privacy.PrivacyDialog;
import app.ads.camera.api.DeviceChecker;
import app.ads.camera.module.toast.ToastUtils;
import app.touch.listener.TouchGate;
import app.cache.storage.EventBus;
import app.cache.storage.Throttle;
import app.ads.camera.module.bridge.Base64Codec;
import app.ads.camera.module.score.ResultPageLauncher;
import app.photo.loader.PhotoCache;
import app.codec.ApiException;
import app.codec.PagedListResponse;
import app.base.core.module.stat.EventTracker;
import app.base.core.module.stat.FunEffectPageTracker;
import app.ads.camera.module.bridge.Analytics;
import app.base.core.module.config.DownloadTask;
import app.base.core.module.ads.hint.BottomHints;
import photo.watermark.UserSession;
import photo.watermark.FaceApi;
import photo.watermark.FaceFortune;
import photo.watermark.FaceInfo;
import photo.watermark.TricksBean;
import photo.watermark.PlayConfig;
import app.cutout.dialog.CommonDialogFragment;
import app.base.core.tools.image.GuideTip;
import app.image.effect.ImageSaver;
import app.cutout.dialog.PrivacyHelper;
import app.camera.module.beauty.filter.BeautyFilter;
import app.camera.fragment.ExitDialogHelper;
import app.camera.fragment.FaceItem;
import app.camera.fragment.face.TapPositionAdapter;
import app.camera.fragment.FaceMaskDrawer;
import app.camera.fragment.FaceValueConfig;

import org.greenrobot.eventbus.Subscribe;
import app.cache.util.AppFacade;

/**
 * 趣味特效预览页（变老、变年轻、卡通脸、性别转换、照片年龄），包含加载、解锁与保存流程。
 */
public class GrowOldPreviewFragment extends PreviewBaseFragment
        implements CommonDialogFragment.Listener, TouchGate, View.OnClickListener, EventBus.Subscriber {

    private static final String TAG = "GrowOldPreviewFragment";

    public TextView editState;
    public ImageView closeButton;
    public ImageView previewImage;
    public TextView loadErrorText;
    public RecyclerView stickerLayoutHelper;
    public View errorView;
    public View generatingPanel;
    public TextView hintText;
    public LoadingView loadingView;
    public JsonAnimationView fullLoadingAnim;
    public JsonAnimationView overlayAnim;
    public FrameLayout fullLoadingLayer;
    public View contentLayer;
    public View saveAction;
    public ExtConstraintLayout previewLayout;
    public ImageView photoPreview;
    public LottieAnimationView tipAnimation;
    public TextView countText;
    public TextView nameText;
    public TextView ageLabel;
    public TextView descText;
    public ImageView star1;
    public ImageView star2;
    public ImageView star3;
    public ImageView star4;
    public ImageView star5;
    public TextView stat1Label;
    public ProgressBar stat1Bar;
    public TextView stat2Label;
    public ProgressBar stat2Bar;
    public TextView stat3Label;
    public ProgressBar stat3Bar;
    public TextView stat4Label;
    public ProgressBar stat4Bar;
    public TextView stat5Label;
    public TextView stat5Note;
    public TextView stat5Score;
    public View statsPanel;
    public View loadingOverlay;
    public View privacyPanel;
    public View privacyAgreeButton;
    public View privacyCancelButton;
    public View privacyBackButton;
    public View loadingContainer;
    public View resultPanel;
    public ImageView snapshotView;
    public ImageView saveButton;
    public TextView bottomHint;
    /**
     * Passed to ExitDialogHelper.showExitOrRecommend. onSaveClick sets it, and showExitDialog
     * forces it true when the page has an error, is not clickable or has no loaded image.
     */
    public boolean isBackAllowed;
    /**
     * Built in showResultUi by FaceMaskDrawer from originalBitmap and the first FaceInfo.
     * saveImage uses it as the photo_age source, so it exists only after the score result has been
     * shown.
     */
    public Bitmap watermarkedBitmap;

    /**
     * Filled by requestResult for photo_age only. Only element 0 is ever read, by showResultUi and
     * updateSessionId.
     */
    public List<FaceInfo> faceInfos;
    /**
     * Rebuilt by applyTricks in the order of the configured coefficients, so index 0, 1 and 2 hold
     * the first, second and third effect of a type. showEffectItem, saveImage, updateSessionId and
     * showResultUi all index it on that basis.
     */
    public List<TricksBean> tricksList;
    public TapPositionAdapter effectAdapter;
    /**
     * Positions marked by showResultUi. When a Glide load succeeds while the marked position is
     * selected, the entry is removed and the Base64Codec flag is cleared, so the flag lasts until
     * the first result image appears.
     */
    public final Map<Integer, Boolean> shownPositions = new HashMap<>();
    /**
     * Read once at construction, then re-read in onPageResume and on bus event type 6.
     * onPageCreate and onPageResume force it true when isRestoring.
     */
    public boolean isVip = DeviceChecker.isVip();
    public final boolean isTaskEnabled = DownloadTask.isTaskEnabled();
    public boolean isUnlocked;
    /**
     * The initializer also assigns isUnlocked from the Base64Codec flag. isUnlocked is therefore
     * the bare flag, while isUnlockedByAd also needs isTaskEnabled. In setupEffectList the first
     * effect of a list is gated by isUnlocked and the later ones by isUnlockedByAd.
     */
    public boolean isUnlockedByAd = (isUnlocked = Base64Codec.INSTANCE.getFlag()) && isTaskEnabled;
    /**
     * Stays -1 until the tap listener sets it. showDefaultPreview and showResultUi then fall back
     * to position 1.
     */
    public int selectedPosition = -1;
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Key returned by the first FaceApi request and sent back by requestGenerate. onPageResume
     * refreshes only once it is non-empty, that is, once a request has returned.
     */
    public String resultKey = "";
    public String currentImageUrl = null;
    /**
     * Set true only in the Glide success callback. showExitDialog treats false as a reason to
     * allow back.
     */
    public boolean imageLoaded = false;
    /**
     * Bound to the reload button. It retries the last url given to loadResultImage, which returns
     * at once while that url is still null.
     */
    public final View.OnClickListener reloadListener =
            v -> loadResultImage(currentImageUrl);
    public boolean loadingShown = false;
    /**
     * Wall-clock start of a save. onSaveFinished subtracts it from now to keep the overlay up for
     * the configured retry delay.
     */
    public long requestStartMs = 0L;
    public String sessionId = null;
    /**
     * Set once the privacy check in onSaveClick has passed. Later clicks then skip the check and
     * go straight to startSave.
     */
    public boolean currentData = false;
    /**
     * Moved only by updatePendingFromResult. 0 is the start, 1 and 2 follow the first request
     * (missing or present), 3, 4 and 5 follow a second result (missing, missing with errorCode
     * 411, present), and 6 and 7 follow the result after state 4.
     */
    public int pendingState = 0;
    /**
     * Set by setActionAndRun: 2 from refreshState, 3 from onFailure, 1 from onRetry, and 0 before
     * any of them. For a locked page in states 2 to 5, the value decides what applyPendingState
     * shows.
     */
    public int actionType = 0;

    /**
     * Cleared by showDefaultPreview and set again by refreshState and applyPendingState.
     * showExitDialog reads it.
     */
    public boolean isClickable = true;

    @Override
    public void readArguments() {
        // The base arguments are read first, then minLoadingMs is set, then applyArguments runs.
        super.readArguments();
        // PlayConfig gives whole seconds, so 3 becomes 3000 ms. hideFullLoading keeps the
        // full-screen loading visible for at least this long.
        minLoadingMs = TimeUnit.SECONDS.toMillis(PlayConfig.getLoadingDuration());
        applyArguments();
    }

    /**
     * Checks run in a fixed order and the first match decides the result. A visible privacy panel
     * gives false. A visible save overlay or loading layer gives true. A stored error gives false.
     * A hidden close button gives true. An active loadingView is hidden and gives true. Only after
     * all of these is the exit dialog shown.
     */
    public boolean onBackPressed() {
        if (!isAlive()) return false;
        if (privacyPanel != null && privacyPanel.getVisibility() == View.VISIBLE) return false;
        if (loadingOverlay != null && loadingOverlay.getVisibility() == View.VISIBLE) return true;
        if (contentLayer != null && contentLayer.getVisibility() == View.VISIBLE) return true;
        if (errorCode != 0) {
            // errorCode 1 shows nothing. Codes above 1 show the server message when one exists,
            // and codes of -1 or less show the a90 string. For example -10000 from the local face
            // check shows a90, and 407 with a message shows that message.
            if (errorCode > 1 && !TextUtils.isEmpty(errorMessage)) {
                ToastUtils.show(getContext(), errorMessage);
            } else if (errorCode <= -1) {
                ToastUtils.show(getContext(), getString(R.string.a90));
            }
            return false;
        }
        if (closeButton != null && closeButton.getVisibility() != View.VISIBLE) return true;
        if (loadingView != null && loadingView.isLoading()) {
            loadingView.hide();
            // apiCallback learns through callbackTag that back dismissed the loading view.
            if (apiCallback != null) apiCallback.logEvent(callbackTag);
            return true;
        }
        // Without an adapter, the logged key uses position 0 for photo_age and 1 for the other
        // types.
        int position = effectAdapter != null ? effectAdapter.getSelectedPosition()
                : ("photo_age".equals(extraType) ? 0 : 1);
        FunEffectPageTracker.logPosition("fun_preview_page", sourcePage, "back", null,
                null, UnlockGuideActivity.companion.getAnalyticsIdFor(currentType()),
                PlayConfig.buildKey(currentType(), position));
        return showExitDialog();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // When Throttle.allowShort returns false, the click ends with no action.
        if (!Throttle.allowShort()) return;
        switch (v.getId()) {
            // The unlock button bound in bindViews. It shows loadingView and the unlock guide,
            // then logs the selected position, so effectAdapter must already exist.
            case R.id.a8g:
                FunEffectPageTracker.logAdUnlock("ad_video_unlock", "fun_preview_page",
                        UnlockGuideActivity.companion.getAnalyticsIdFor(currentType()));
                requestUnlockAd();
                FunEffectPageTracker.logPosition("fun_preview_page", sourcePage, "unlock", null,
                        null, UnlockGuideActivity.companion.getAnalyticsIdFor(currentType()),
                        PlayConfig.buildKey(currentType(), effectAdapter.getSelectedPosition()));
                break;
            // Tapping the tip animation stops it and removes it from the layout.
            case R.id.a8z:
                tipAnimation.pauseAnimation();
                tipAnimation.setVisibility(View.GONE);
                break;
            // These ids all lead to onSaveClick. ayy and amp are the save text button and the
            // start button wired in bindViews.
            case R.id.b1q:
            case R.id.ayy:
            case R.id.amp:
                onSaveClick();
                break;
            // The close button hands off to the activity's back handling and then logs the close
            // with the selected position.
            case R.id.yg:
                if (cameraActivity != null) cameraActivity.onBackPressed();
                FunEffectPageTracker.logPosition("fun_preview_page", sourcePage, "close", null,
                        null, UnlockGuideActivity.companion.getAnalyticsIdFor(currentType()),
                        PlayConfig.buildKey(currentType(), effectAdapter.getSelectedPosition()));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the callbacks drops a requestGenerate still queued by scheduleRequest. The
        // handler is then nulled, and showResultUi checks for null before using it.
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler = null;
        }
        if (saveButton != null) saveButton.setAnimation(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBus.Event event) {
        // Event type 6 re-reads VIP status and reruns refreshState, so a VIP change reported on
        // the bus takes effect on this page at once.
        if (event.getType() == 6) {
            isVip = DeviceChecker.isVip();
            refreshState();
        }
    }

    /**
     * Looks up every view and wires the listeners. tipAnimation, closeButton, stickerLayoutHelper,
     * hintText, contentLayer and loadingOverlay are used without null checks, so the layout set in
     * onPageCreate must contain them before this runs.
     */
    public final void bindViews() {
        privacyPanel = findView(R.id.af4);
        privacyAgreeButton = findView(R.id.axl);
        privacyBackButton = findView(R.id.r7);
        privacyCancelButton = findView(R.id.ax2);
        editState = findView(R.id.axy);
        closeButton = findView(R.id.yg);
        previewImage = findView(R.id.a10);
        loadErrorText = findView(R.id.azq);
        stickerLayoutHelper = findView(R.id.aig);
        errorView = findView(R.id.a6r);
        TextView reloadButton = findView(R.id.b3p);
        if (reloadButton != null) reloadButton.setOnClickListener(reloadListener);
        loadingContainer = findView(R.id.iq);
        View unlockButton = findView(R.id.a8g);
        tipAnimation = findView(R.id.a8z);
        generatingPanel = findView(R.id.eu);
        TextView startButton = findView(R.id.amp);
        hintText = findView(R.id.b1u);
        loadingView = findView(R.id.id);
        fullLoadingAnim = findView(R.id.a90);
        fullLoadingLayer = findView(R.id.qx);
        contentLayer = findView(R.id.ik);
        if (unlockButton != null) unlockButton.setOnClickListener(this);
        if (startButton != null) startButton.setOnClickListener(this);
        tipAnimation.setImageAssetsFolder("anim");
        tipAnimation.setAnimation(R.raw.g);
        tipAnimation.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        // The close button and the effect list start hidden. hideFullLoading reveals close, and
        // the preview methods reveal the list.
        closeButton.setVisibility(View.INVISIBLE);
        stickerLayoutHelper.setVisibility(View.INVISIBLE);
        hintText.setVisibility(View.GONE);
        resultPanel = findView(R.id.pq);
        previewLayout = findView(R.id.iw);
        photoPreview = findView(R.id.z9);
        countText = findView(R.id.ayd);
        nameText = findView(R.id.aye);
        ageLabel = findView(R.id.ayh);
        descText = findView(R.id.ayg);
        snapshotView = findView(R.id.a3_);
        star1 = findView(R.id.yr);
        star2 = findView(R.id.ys);
        star3 = findView(R.id.yt);
        star4 = findView(R.id.yu);
        star5 = findView(R.id.yv);
        stat1Label = findView(R.id.azu);
        stat1Bar = findView(R.id.ad8);
        stat2Label = findView(R.id.azk);
        stat2Bar = findView(R.id.ad6);
        stat3Label = findView(R.id.b48);
        stat3Bar = findView(R.id.ad9);
        stat4Label = findView(R.id.azd);
        stat4Bar = findView(R.id.ad5);
        stat5Label = findView(R.id.azy);
        stat5Note = findView(R.id.azw);
        stat5Score = findView(R.id.ayx);
        TextView saveTextButton = findView(R.id.ayy);
        if (saveTextButton != null) saveTextButton.setOnClickListener(this);
        statsPanel = findView(R.id.ii);
        loadingOverlay = findView(R.id.ry);
        overlayAnim = findView(R.id.amu);
        loadingOverlay.setOnClickListener(this);
        // Posted so it runs once contentLayer is attached. The height comes from ExitDialogHelper
        // with a flag that is true when isVip is set, adLoader is null or its ad is not ready. The
        // context is checked again because the page may be gone by then.
        contentLayer.post(() -> {
            int h = ExitDialogHelper.INSTANCE.getCutoutHeight(contentLayer.getContext(),
                    isVip || adLoader == null || !adLoader.isAdReady());
            if (contentLayer != null && contentLayer.getContext() != null) {
                contentLayer.getLayoutParams().height = h;
            }
        });
        saveAction = findView(R.id.a8c);
        if (saveAction != null) {
            // This button logs the save click and reports to GuideReporter but does not save.
            // updateSessionId runs first so the log carries the current sessionId.
            saveAction.setOnClickListener(v -> {
                if (cameraActivity != null) {
                    GuideReporter.report(cameraActivity,
                            UnlockGuideActivity.companion.getAnalyticsIdFor(currentType()));
                }
                updateSessionId();
                EventTracker.logSaveClick("fun_preview_page", sourcePage, "save", null,
                        null, null, null, null,
                        PlayConfig.buildKey(currentType(), effectAdapter.getSelectedPosition()),
                        sessionId, UnlockGuideActivity.companion.getAnalyticsIdFor(extraType));
            });
        }
        saveButton = findView(R.id.a35);
        bottomHint = findView(R.id.b34);
    }

    /**
     * photo_age takes sessionId from the first FaceInfo and keeps id 401. The other types use the
     * selected item's id. Ids 0 and 401 match no case below, so sessionId keeps its earlier value.
     * A null or too-short tricksList is caught and likewise keeps the earlier value.
     */
    public final void updateSessionId() {
        int id;
        if (currentType().equals("photo_age")) {
            id = 401;
            if (faceInfos != null && faceInfos.size() > 0) {
                sessionId = faceInfos.get(0).getResultId();
            }
        } else {
            id = effectAdapter.getSelectedItem().getId();
        }
        // 第一档效果取第 0 个结果，第二档取第 1 个，第三档取第 2 个
        switch (id) {
            case 103:
            case 113:
                try {
                    sessionId = tricksList.get(2).getResultId();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 101:
            case 111:
            case 201:
            case 301:
                try {
                    sessionId = tricksList.get(0).getResultId();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 102:
            case 112:
            case 302:
                try {
                    sessionId = tricksList.get(1).getResultId();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * A dead page or a null url returns at once. Otherwise the url is stored for reloadListener,
     * loadErrorText is shown while the request runs, and errorView and the generating panel are
     * hidden until the listener decides the outcome.
     */
    public final void loadResultImage(String url) {
        if (!isAlive() || url == null) return;
        currentImageUrl = url;
        loadErrorText.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        generatingPanel.setVisibility(View.GONE);
        imageLoaded = false;
        Glide.with(this).load(url).addListener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                        Target<Drawable> target, boolean isFirstResource) {
                // Returning false lets Glide carry on with its own failure handling for the target
                // after errorView is shown.
                imageLoaded = false;
                if (!isAlive()) return false;
                loadErrorText.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
                generatingPanel.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                           DataSource dataSource, boolean isFirstResource) {
                // Returning true tells Glide the resource is handled, so the drawable is set by
                // hand below. When the page is gone it is simply dropped.
                if (!isAlive()) return true;
                // If showResultUi marked the selected position, the mark and the shared
                // Base64Codec flag are cleared now that the image is visible. For example,
                // grow_old position 2 marked once clears the flag on its first successful load.
                if (effectAdapter != null && effectAdapter.getSelectedItem() != null
                        && shownPositions.containsKey(effectAdapter.getSelectedPosition())) {
                    shownPositions.remove(effectAdapter.getSelectedPosition());
                    Base64Codec.INSTANCE.setFlag(false);
                }
                loadErrorText.setVisibility(View.GONE);
                previewImage.setImageDrawable(resource);
                generatingPanel.setVisibility(View.VISIBLE);
                imageLoaded = true;
                return true;
            }
        }).into(previewImage);
    }

    /**
     * true shows the generating panel and pauses the tip animation. false shows loadingContainer
     * and plays the tip animation instead. The tap handler passes the item's checked state, so a
     * locked item shows loadingContainer.
     */
    public final void setLoadingState(boolean loading) {
        if (loading) {
            tipAnimation.pauseAnimation();
            loadingContainer.setVisibility(View.GONE);
            generatingPanel.setVisibility(View.VISIBLE);
        } else {
            loadingContainer.setVisibility(View.VISIBLE);
            tipAnimation.setVisibility(View.VISIBLE);
            tipAnimation.playAnimation();
            generatingPanel.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the status ring and the overlay. A background task then picks the bitmap to save and
     * builds the output paths, and the UI-thread continuation hands them to onSaveFinished.
     */
    public final void saveImage(boolean showLoading) {
        requestStartMs = System.currentTimeMillis();
        showStatusRing(86);
        // The overlay animation is set up on the first save only. Later saves just resume it.
        if (loadingShown) resumeOverlay();
        else {
            loadingShown = true;
            showOverlayAnim();
        }
        Task.callInBackground(() -> {
            List<String> result = new ArrayList<>();
            // originalBitmap is the default, and it remains the source when a download below
            // fails. photo_age uses the face-mask bitmap and id 401, which no case matches.
            Bitmap source = originalBitmap;
            int id;
            if (currentType().equals("photo_age")) {
                source = watermarkedBitmap;
                id = 401;
            } else {
                id = effectAdapter.getSelectedItem().getId();
            }
            switch (id) {
                case 0:
                    source = originalBitmap;
                    break;
                case 103:
                case 113:
                    try {
                        // Glide's submit().get() blocks until the full-size image at tricksList
                        // index 2 is decoded. This is allowed only because it runs off the UI
                        // thread.
                        source = Glide.with(this).asBitmap().load(tricksList.get(2).getUrl())
                                .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 102:
                case 112:
                case 302:
                    try {
                        source = Glide.with(this).asBitmap().load(tricksList.get(1).getUrl())
                                .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 101:
                case 111:
                case 201:
                case 301:
                    try {
                        source = Glide.with(this).asBitmap().load(tricksList.get(0).getUrl())
                                .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
            // A null source or a failed copy returns an empty list, which onSaveFinished logs as
            // original_image_fail.
            if (source == null) return result;
            // The mutable ARGB_8888 copy lets BeautyFilter change pixels in place while source
            // stays as loaded, so buildWatermarkedList receives both versions.
            Bitmap copy = source.copy(Bitmap.Config.ARGB_8888, true);
            if (copy == null) return result;
            if (showLoading) {
                BeautyFilter.applyEffect(copy, copy.getWidth(), copy.getHeight(), 0,
                        AppFacade.getContext());
            }
            return buildWatermarkedList(source, copy);
        }).continueWith(task -> {
            List<String> paths = task.getResult();
            if (isAlive()) {
                onSaveFinished(showLoading, paths);
            } else {
                // If the page was closed during the save, the failure is logged with page_close
                // and the activity is asked to go back.
                FunEffectPageTracker.logSaveResult("fun_preview_page", "save_fail", "save", null, 0,
                        UnlockGuideActivity.companion.getAnalyticsIdFor(extraType), "page_close");
                closePage();
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Reruns the pending state with action 2, which takes the unlock path in applyPendingState.
     * For the five request types it also sets the Base64Codec flag, which a later successful
     * result load clears again.
     */
    @Override
    public void refreshState() {
        if (!isAlive()) return;
        isClickable = true;
        loadingView.hide();
        switch (currentType()) {
            case "change_gender":
            case "cartoon_face":
            case "younger":
            case "grow_old":
            case "cartoon_face_3d":
                Base64Codec.INSTANCE.setFlag(true);
                setActionAndRun(2);
                break;
            case "photo_age":
                setActionAndRun(2);
                break;
            // Any other type marks every list item checked, or only the selected one when tasks
            // are disabled, and shows the selected item directly.
            default:
                if (isTaskEnabled) {
                    isUnlockedByAd = true;
                    effectAdapter.selectAll();
                } else {
                    effectAdapter.setSelectedState(true);
                }
                setLoadingState(true);
                if (effectAdapter.getSelectedItem() != null) {
                    showEffectItem(effectAdapter.getSelectedItem());
                }
                break;
        }
    }

    public final void showOverlayAnim() {
        // Makes the save overlay visible and loads its animation from raw i. resumeOverlay reuses
        // it on later saves.
        loadingOverlay.setVisibility(View.VISIBLE);
        overlayAnim.setImageAssetsFolder("anim");
        overlayAnim.setAnimation(R.raw.i);
    }

    @Override
    public void onDialogResult(int resultCode) {
        // -1 closes the page and 3 opens SettingsActivity. Other codes are ignored.
        switch (resultCode) {
            case -1:
                closePage();
                break;
            case 3:
                startActivity(new Intent(cameraActivity, SettingsActivity.class));
                break;
        }
    }

    /**
     * Does nothing before bindViews has run, because the panel is still null.
     */
    public final void setGeneratingVisible(boolean visible) {
        if (generatingPanel == null) return;
        generatingPanel.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void finishPendingClose() {
        // Makes errorCode non-zero so back and exit handling treat the page as failed.
        // pendingClose then makes the queued hide call closePage once it runs.
        if (errorCode == 0) errorCode = -1;
        pendingClose.set(true);
        hideFullLoading(null);
    }

    @Override
    public void onPageResume() {
        super.onPageResume();
        // A restored page counts as VIP. Otherwise the status is re-read, and when VIP and a
        // resultKey already exists, refreshState shows the unlocked result.
        if (isRestoring) {
            isVip = true;
        } else {
            isVip = DeviceChecker.isVip();
            if (isVip && !TextUtils.isEmpty(resultKey)) {
                refreshState();
            }
        }
    }

    public final void onSaveFinished(boolean showLoading, List<String> result) {
        // The delay is the retry delay minus the time since requestStartMs, so the overlay stays
        // up that long in total. With 3 s configured and 1200 ms spent saving, the block runs
        // after 1800 ms. If saving took longer, the delay is negative and the block runs at once.
        loadingOverlay.postDelayed(() -> {
            hideResultPanel();
            // A successful save yields exactly two paths. Index 1 and index 0 are passed to
            // ResultPageLauncher.save in that order.
            if (result != null && result.size() == 2 && cameraActivity != null) {
                FunEffectPageTracker.logSaveResult("fun_preview_page", "save_success", "save",
                        null, 0, UnlockGuideActivity.companion.getAnalyticsIdFor(extraType), "");
                ImageInfo info = new ImageInfo();
                info.type = UnlockGuideActivity.companion.getAnalyticsIdFor(currentType());
                info.scene = "fun";
                info.tag = extraType;
                info.title = sessionId;
                // Passes showLoading on to the editor. It was true for every save started through
                // startSave.
                info.watermark = showLoading;
                info.mode = 1;
                // The last argument is 1 for photo_age and 0 for the other types.
                ResultPageLauncher.startEditorWithArgs(cameraActivity, result.get(1), result.get(0), info, null, 1, 1,
                        "photo_age".equals(extraType) ? 1 : 0);
            } else {
                // A null list or one with at most one path means the original image failed. Two
                // paths with no activity, or more than two paths, count as a watermark failure.
                String reason = result == null || result.size() <= 1 ? "original_image_fail" : "watermark_fail";
                FunEffectPageTracker.logSaveResult("fun_preview_page", "save_fail", "save", null, 0,
                        UnlockGuideActivity.companion.getAnalyticsIdFor(extraType), reason);
            }
            finishStatusRing(86);
        }, PlayConfig.getRetryDelay() * 1000 - System.currentTimeMillis() + requestStartMs);
    }

    @Override
    public boolean isHandlingBack() {
        // Always false.
        return false;
    }

    @Override
    public void onEnable(int touchTarget) {

    }

    /**
     * Reports whether a list position holds the unprocessed original. change_gender puts the
     * original at index 1, between its two effects. Every other list puts it at index 0.
     */
    public final boolean isPlaceholderIndex(int index) {
        if (currentType().equals("change_gender")) {
            return index == 1;
        }
        return index == 0;
    }

    @Override
    public void onFailure() {
        // Hides loading, shows the abf toast and reruns the state with action 3. For a locked page
        // in states 2 to 5, that ends in showDefaultPreview.
        if (!isAlive()) return;
        loadingView.hide();
        ToastUtils.show(requireContext(), R.string.abf);
        setActionAndRun(3);
    }

    @Override
    public void onRetry() {
        // With action 1, a locked page in states 2 to 5 returns without any change. States 0, 1, 6
        // and 7, and any unlocked page, still act.
        setActionAndRun(1);
    }

    public final void setCloseVisible(boolean visible) {
        if (closeButton == null) return;
        closeButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Maps pendingState to a screen. Unlocked here means isVip, isUnlocked or isRestoring. For a
     * locked page in states 2 to 5, actionType 1 changes nothing, 2 follows the result path, and
     * any other value shows the default preview.
     */
    public final void applyPendingState() {
        isClickable = true;
        switch (pendingState) {
            case 7:
                showResultUi();
                break;
            case 6:
                finishPendingClose();
                break;
            case 5:
                if (isVip || isUnlocked || isRestoring) {
                    showResultUi();
                } else {
                    if (actionType == 1) return;
                    if (actionType == 2) showResultUi();
                    else showDefaultPreview();
                }
                break;
            case 4:
                // State 4 on an unlocked page closes. On a locked page with action 2, it shows the
                // blurred preview and requests the result again, and the next result moves the
                // state to 6 or 7.
                if (isVip || isUnlocked || isRestoring) {
                    finishPendingClose();
                } else {
                    if (actionType == 1) return;
                    if (actionType == 2) {
                        showBlurredPreview();
                        requestGenerate();
                    } else {
                        showDefaultPreview();
                    }
                }
                break;
            case 3:
                if (isVip || isUnlocked || isRestoring) {
                    finishPendingClose();
                } else {
                    if (actionType == 1) return;
                    if (actionType == 2) finishPendingClose();
                    else showDefaultPreview();
                }
                break;
            case 2:
                // In state 2 an unlocked page shows a result only for photo_age. The other types
                // wait for requestGenerate to move the state on.
                if (isVip || isUnlocked || isRestoring) {
                    if (currentType().equals("photo_age")) {
                        showResultUi();
                    }
                } else {
                    if (actionType == 1) return;
                    if (actionType == 2) {
                        if (extraType.equals("photo_age")) showResultUi();
                        else showBlurredPreview();
                    } else {
                        showDefaultPreview();
                    }
                }
                break;
            case 1:
                // State 1 means the first request reported a missing result, so the page closes
                // once loading ends.
                finishPendingClose();
                break;
            case 0:
            default:
                showDefaultPreview();
                break;
        }
    }

    public final void updatePendingFromResult(boolean isFaceMissing) {
        // Advances the state from one request outcome: 0 goes to 1 if missing or 2 if present; 2
        // goes to 4 if missing with errorCode 411, otherwise to 3 if missing or 5 if present; 4
        // goes to 6 if missing or 7 if present. Any other state stays as it is, and
        // applyPendingState runs in every case. For grow_old, a face check that passes gives 2,
        // and generated results arriving give 5.
        if (pendingState == 0) {
            pendingState = isFaceMissing ? 1 : 2;
        } else if (pendingState == 2) {
            if (isFaceMissing && errorCode == 411) {
                pendingState = 4;
            } else {
                pendingState = isFaceMissing ? 3 : 5;
            }
        } else if (pendingState == 4) {
            pendingState = isFaceMissing ? 6 : 7;
        }
        applyPendingState();
    }

    /**
     * Id 0 shows the original photo. An effect id shows its tricksList image when the item is
     * checked, and the blurred photo when it is locked or no results exist. Any other id changes
     * nothing beyond hiding errorView.
     */
    public final void showEffectItem(FaceItem item) {
        errorView.setVisibility(View.GONE);
        switch (item.getId()) {
            case 0:
                setErrorImage(originalBitmap);
                break;
            case 101:
            case 102:
            case 103:
            case 111:
            case 112:
            case 113:
            case 201:
            case 301:
            case 302:
                if (tricksList == null || tricksList.size() <= 0) {
                    setErrorImage(blurredBitmap);
                    return;
                }
                if (item.isChecked()) {
                    // The id picks the tricksList index as in saveImage. 103 and 113 use index 2;
                    // 102, 112 and 302 use index 1; 101, 111, 201 and 301 use index 0. A list too
                    // short for the index passes an empty url.
                    switch (item.getId()) {
                        case 103:
                        case 113:
                            if (tricksList != null && tricksList.size() > 2) {
                                loadResultImage(tricksList.get(2).getUrl());
                            } else {
                                loadResultImage("");
                            }
                            break;
                        case 102:
                        case 112:
                        case 302:
                            if (tricksList != null && tricksList.size() > 1) {
                                loadResultImage(tricksList.get(1).getUrl());
                            } else {
                                loadResultImage("");
                            }
                            break;
                        case 101:
                        case 111:
                        case 201:
                        case 301:
                            if (tricksList != null && tricksList.size() > 0) {
                                loadResultImage(tricksList.get(0).getUrl());
                            } else {
                                loadResultImage("");
                            }
                            break;
                    }
                } else {
                    setErrorImage(blurredBitmap);
                }
                break;
        }
    }


    public final void setErrorImage(Bitmap bitmap) {
        if (!isAlive()) return;
        if (loadErrorText.getVisibility() == View.VISIBLE) {
            loadErrorText.setVisibility(View.GONE);
        }
        if (errorView.getVisibility() == View.VISIBLE) {
            errorView.setVisibility(View.GONE);
        }
        // Clearing previewImage in Glide cancels a load still running, so a late network image
        // cannot replace the bitmap set here.
        Glide.with(this).clear(previewImage);
        previewImage.setImageBitmap(bitmap);
    }

    public final void requestUnlockAd() {
        // loadingView is shown before the unlock guide. onHideLoading, onFailure, refreshState and
        // back handling hide it again.
        loadingView.show();
        showUnlockGuide();
    }

    public final void startSave() {
        // photo_age saves a capture of the result layout. The other types save a bitmap chosen by
        // effect id.
        if ("photo_age".equals(currentType())) {
            saveFromLayout(true);
        } else {
            saveImage(true);
        }
    }

    public final void startSaveFlow() {
        // Same as startSave. onSaveClick calls it the first time the privacy check passes.
        startSave();
    }

    public final void closePage() {
        if (cameraActivity != null) {
            cameraActivity.onBackPressed();
        }
    }

    public final void requestResult() {
        // Shows full loading, then in the background checks locally for a face, saves the photo
        // through ImageSaver and sends one FaceApi request chosen by currentType(). The boolean
        // result and errorCode drive the UI continuation. Any other type only gets the loading
        // screen.
        showFullLoading();
        switch (currentType()) {
            case "grow_old":
            case "younger":
            case "cartoon_face":
            case "cartoon_face_3d":
            case "change_gender":
            case "photo_age":
                Task.callInBackground(() -> {
                    if (!PhotoCache.isValidFace(originalBitmap)) {
                        // -10000 marks a failed local face check. The continuation hides loading
                        // for this code before marking the shutter.
                        errorCode = -10000;
                        errorMessage = getString(R.string.a90);
                        Analytics.logRequest("fun_request", "local_face", "error");
                        return false;
                    }
                    Analytics.logRequest("fun_request", "local_face", "ok");
                    // The string from ImageSaver, not the bitmap, is what every FaceApi call below
                    // receives.
                    String compressed = ImageSaver.saveBitmapWithFormat(cameraActivity,
                            originalBitmap, false);
                    try {
                        switch (currentType()) {
                            case "grow_old":
                                resultKey = FaceApi.INSTANCE.requestAge(PlayConfig.getGrowOldValues(),
                                        compressed, null,
                                        UnlockGuideActivity.companion.getFilterId(extraType), true);
                                break;
                            case "younger":
                                resultKey = FaceApi.INSTANCE.requestAge(PlayConfig.getYoungValues(),
                                        compressed, null,
                                        UnlockGuideActivity.companion.getFilterId(extraType), true);
                                break;
                            case "cartoon_face":
                                resultKey = FaceApi.INSTANCE.requestMagicFace(compressed, null,
                                        UnlockGuideActivity.companion.getFilterId(extraType), false, true);
                                break;
                            case "cartoon_face_3d":
                                resultKey = FaceApi.INSTANCE.requestMagicFace(compressed, null,
                                        UnlockGuideActivity.companion.getFilterId(extraType), true, true);
                                break;
                            case "change_gender":
                                resultKey = FaceApi.INSTANCE.requestGender(PlayConfig.getChangeGenderValues(),
                                        compressed, null,
                                        UnlockGuideActivity.companion.getFilterId(extraType), true);
                                break;
                            case "photo_age":
                                // photo_age gets its face data from this single call. The other
                                // types only receive resultKey here and need requestGenerate
                                // later.
                                faceInfos = FaceApi.INSTANCE.requestAppearanceScore(compressed, null, false,
                                        UnlockGuideActivity.companion.getFilterId(extraType)).getData();
                                break;
                        }
                        Analytics.logRequest("fun_request", "remote_review", "ok");
                        return true;
                    } catch (ApiException e) {
                        errorCode = e.getCode();
                        errorMessage = e.getMsg();
                        // A zero code from the server becomes -1, so the failure still counts as
                        // an error in onBackPressed and finishPendingClose.
                        if (errorCode == 0) {
                            errorCode = -1;
                        }
                        Analytics.logRequest("fun_request", "remote_review", "" + errorCode);
                        return false;
                    }
                }).continueWith(task -> {
                    if (!isAlive()) {
                        return null;
                    }
                    // Stays true for photo_age unless a non-empty faceInfos arrived with a
                    // successful result. It is then passed on as the missing flag.
                    boolean isPendingShutter = true;
                    if (!task.getResult()) {
                        // Codes 0, 407, 409, 412, 413 and 414 leave the shutter alone. -10000
                        // first hides full loading and then falls through to default, which, like
                        // any other code, sets the activity's pending shutter.
                        switch (errorCode) {
                            case 0:
                            case 407:
                            case 409:
                            case 412:
                            case 413:
                            case 414:
                                break;
                            case -10000:
                                hideFullLoading(null);
                            default:
                                if (cameraActivity != null) {
                                    cameraActivity.setPendingShutter(true);
                                }
                                break;
                        }
                    }
                    switch (currentType()) {
                        case "grow_old":
                        case "younger":
                        case "cartoon_face":
                        case "cartoon_face_3d":
                        case "change_gender":
                            // A successful first request schedules requestGenerate after the
                            // type's delay. In either case the state moves from 0 to 1 or 2.
                            if (task.getResult()) {
                                scheduleRequest();
                            }
                            updatePendingFromResult(!task.getResult());
                            break;
                        case "photo_age":
                            if (faceInfos != null && faceInfos.size() != 0 && task.getResult()) {
                                isPendingShutter = false;
                            }
                            // A successful call that returned no faces sets errorCode -2, so
                            // onBackPressed later reports it like the no-face case.
                            if (task.getResult() && isPendingShutter) {
                                errorCode = -2;
                            }
                            updatePendingFromResult(isPendingShutter);
                            break;
                    }
                    return null;
                }, Task.UI_THREAD_EXECUTOR);
                break;
        }
    }

    public final void showFullLoading() {
        // Cancels any pending ad, shows both loading layers and loads the raw f animation.
        // loadingStartMs starts the minimum-duration clock that hideFullLoading reads.
        if (adLoader != null) {
            adLoader.cancel();
        }
        fullLoadingLayer.setVisibility(View.VISIBLE);
        contentLayer.setVisibility(View.VISIBLE);
        fullLoadingAnim.setImageAssetsFolder("anim");
        fullLoadingAnim.setAnimation(R.raw.f);
        loadingStartMs = SystemClock.elapsedRealtime();
    }

    public final void onSaveClick() {
        // Allows back, then saves. Until currentData is set, a privacy check that is not accepted
        // or that throws saves and returns early, skipping the log below. An accepted check sets
        // currentData, so later clicks go straight to startSave and then log.
        isBackAllowed = true;
        if (!currentData) {
            try {
                if (!PrivacyHelper.INSTANCE.isAccepted(AppFacade.getContext())) {
                    startSave();
                    return;
                }
            } catch (Exception e) {
                startSave();
                return;
            }
            currentData = true;
            startSaveFlow();
        } else {
            startSave();
        }
        // sessionId is refreshed after the save starts so the log names the effect being saved.
        updateSessionId();
        EventTracker.logSaveClick("fun_preview_page", sourcePage, "save", null, null, null,
                null, null, PlayConfig.buildKey(currentType(), effectAdapter.getSelectedPosition()),
                sessionId, UnlockGuideActivity.companion.getAnalyticsIdFor(extraType));
    }

    public final String currentType() {
        // Passes grow_old as the default to getExtraTypeOrDefault.
        return getExtraTypeOrDefault("grow_old");
    }

    public final void setHintVisible(boolean visible) {
        if (hintText == null) return;
        hintText.setVisibility(View.GONE);
    }

    public final void setActionAndRun(int action) {
        // Every change of actionType reruns applyPendingState at once.
        actionType = action;
        applyPendingState();
    }

    public final void setupEffectList() {
        // Builds the adapter, its tap handler and the fixed item list for the current type. Each
        // item's checked state is its unlock state: the original (id 0) is always checked, the
        // first effect follows isUnlocked, later effects follow isUnlockedByAd, and VIP or restore
        // checks all of them. photo_age gets an empty list.
        effectAdapter = new TapPositionAdapter();
        effectAdapter.setOnTapPositionListener((item, fromUser, position) -> {
            // needFullLoad becomes true only when a different position is tapped.
            // prepareFullLoading uses it to decide whether to cancel the ad.
            needFullLoad = selectedPosition != position;
            selectedPosition = position;
            // change_gender with the Base64Codec flag set unlocks a locked selection once:
            // isUnlocked and the flag are cleared, the selected item is marked checked, and the
            // item is shown.
            if (Base64Codec.INSTANCE.getFlag() && "change_gender".equals(extraType)
                    && !effectAdapter.getSelectedItem().isChecked()) {
                isUnlocked = false;
                Base64Codec.INSTANCE.setFlag(false);
                effectAdapter.setSelectedState(true);
                setLoadingState(item.isChecked());
                showEffectItem(item);
            } else if (fromUser && !item.isChecked()) {
                requestUnlockAd();
            } else {
                setLoadingState(item.isChecked());
                showEffectItem(item);
            }
            FunEffectPageTracker.logPosition("fun_preview_page", sourcePage, "list",
                    null, null, UnlockGuideActivity.companion.getAnalyticsIdFor(currentType()),
                    PlayConfig.buildKey(currentType(), effectAdapter.getSelectedPosition()));
        });
        List<FaceItem> items = new ArrayList<>();
        switch (currentType()) {
            case "younger":
                items.add(new FaceItem(0, R.drawable.amy,
                        stickerLayoutHelper.getContext().getString(R.string.a__), true));
                items.add(new FaceItem(111, R.drawable.amc,
                        stickerLayoutHelper.getContext().getString(R.string.anw), isVip || isUnlocked || isRestoring));
                items.add(new FaceItem(112, R.drawable.amd,
                        stickerLayoutHelper.getContext().getString(R.string.ap6), isVip || isUnlockedByAd || isRestoring));
                items.add(new FaceItem(113, R.drawable.ame,
                        stickerLayoutHelper.getContext().getString(R.string.aof), isVip || isUnlockedByAd || isRestoring));
                break;
            // change_gender puts the original in the middle, which isPlaceholderIndex mirrors.
            case "change_gender":
                items.add(new FaceItem(301, R.drawable.af4,
                        stickerLayoutHelper.getContext().getString(R.string.ajq), isVip || isUnlockedByAd || isRestoring));
                items.add(new FaceItem(0, R.drawable.ah4,
                        stickerLayoutHelper.getContext().getString(R.string.a__), true));
                items.add(new FaceItem(302, R.drawable.af5,
                        stickerLayoutHelper.getContext().getString(R.string.ajr), isVip || isUnlockedByAd || isRestoring));
                break;
            case "cartoon_face":
                items.add(new FaceItem(0, R.drawable.af1,
                        stickerLayoutHelper.getContext().getString(R.string.a__), true));
                items.add(new FaceItem(201, R.drawable.aew,
                        stickerLayoutHelper.getContext().getString(R.string.e3), isVip || isUnlocked || isRestoring));
                break;
            case "cartoon_face_3d":
                items.add(new FaceItem(0, R.drawable.af1,
                        stickerLayoutHelper.getContext().getString(R.string.a__), true));
                items.add(new FaceItem(201, R.drawable.aex,
                        stickerLayoutHelper.getContext().getString(R.string.e4),
                        isVip || isUnlocked || isRestoring));
                break;
            case "grow_old":
                items.add(new FaceItem(0, R.drawable.ah4,
                        stickerLayoutHelper.getContext().getString(R.string.a__), true));
                items.add(new FaceItem(101, R.drawable.ah0,
                        stickerLayoutHelper.getContext().getString(R.string.ap7), isVip || isUnlocked || isRestoring));
                items.add(new FaceItem(102, R.drawable.ah1,
                        stickerLayoutHelper.getContext().getString(R.string.ao3), isVip || isUnlockedByAd || isRestoring));
                items.add(new FaceItem(103, R.drawable.ah2,
                        stickerLayoutHelper.getContext().getString(R.string.w_), isVip || isUnlockedByAd || isRestoring));
                break;
        }
        effectAdapter.setItems(items);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext2(),
                LinearLayoutManager.HORIZONTAL, false);
        stickerLayoutHelper.setLayoutManager(layoutManager);
        stickerLayoutHelper.setAdapter(effectAdapter);
        // Starts in the generating-panel state and then hides that panel until a preview method
        // shows a result.
        setLoadingState(true);
        generatingPanel.setVisibility(View.GONE);
    }

    public final void showBlurredPreview() {
        // Restarts full loading over the blurred photo and hides the list, close button and panels
        // while the repeat request runs.
        prepareFullLoading();
        previewImage.setImageBitmap(blurredBitmap);
        setLoadingContainerVisible(false);
        setGeneratingVisible(false);
        setCloseVisible(false);
        setHintVisible(true);
        setStickerVisible(false);
    }

    public final void hideFullLoading(Runnable runnable) {
        // Hides the loading layers no earlier than minLoadingMs after loadingStartMs, then runs
        // runnable, then closes the page if pendingClose was set. A 3000 ms minimum with 1000 ms
        // elapsed gives a 2000 ms delay. A negative delay runs on the next pass of the loop.
        long elapsed = SystemClock.elapsedRealtime();
        long delay = minLoadingMs + loadingStartMs - elapsed;
        // Only the latest hide stays queued, so a later preview call replaces the runnable of an
        // earlier one.
        loadingHandler.removeCallbacksAndMessages(null);
        loadingHandler.postDelayed(() -> {
            if (!isAlive()) {
                Log.d(TAG, "mStopFullLoadingRunable run activity is finished()");
                return;
            }
            contentLayer.setVisibility(View.GONE);
            fullLoadingAnim.pauseAnimation();
            // Setting needFullLoad lets the next prepareFullLoading cancel the ad.
            needFullLoad = true;
            fullLoadingLayer.removeAllViews();
            fullLoadingLayer.setVisibility(View.INVISIBLE);
            closeButton.setVisibility(View.VISIBLE);
            if (runnable != null) {
                runnable.run();
            }
            // getAndSet clears pendingClose, so one finishPendingClose leads to at most one
            // closePage.
            if (pendingClose.getAndSet(false)) {
                closePage();
            }
        }, delay);
    }

    public final void setStickerVisible(boolean visible) {
        if (stickerLayoutHelper == null) return;
        stickerLayoutHelper.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    public final void initEffects() {
        setupEffectList();
    }

    public final void hideResultPanel() {
        // Hides the save overlay and pauses its animation. onSaveFinished calls it before checking
        // the result.
        loadingOverlay.setVisibility(View.GONE);
        overlayAnim.pauseAnimation();
    }

    @Override
    public void onPrimaryAction() {
        // The request starts here only when privacy is already settled. Otherwise the agree button
        // in checkPrivacy starts it.
        if (checkPrivacy()) {
            requestResult();
        }
    }

    public final void resumeOverlay() {
        loadingOverlay.setVisibility(View.VISIBLE);
        overlayAnim.resumeAnimation();
    }


    public final boolean checkPrivacy() {
        // When DownloadTask requires consent, the stored key_user_privacy flag decides. true hides
        // the panel and returns true. false shows the dialog and panel, wires agree to hide the
        // panel, start requestResult and store the flag, wires cancel and back to close the page,
        // and returns false. Without the requirement it returns true.
        if (DownloadTask.isPrivacyRequired()) {
            if (CommonSharedPrefs.getBoolean("sp_play_game_name", getContext(),
                    "key_user_privacy", false)) {
                privacyPanel.setVisibility(View.GONE);
                return true;
            } else {
                PrivacyDialog.show(getContext(), editState);
                privacyPanel.setVisibility(View.VISIBLE);
                privacyAgreeButton.setOnClickListener(v -> {
                    privacyPanel.setVisibility(View.GONE);
                    requestResult();
                    CommonSharedPrefs.save("sp_play_game_name", getContext(),
                            "key_user_privacy", true);
                });
                privacyCancelButton.setOnClickListener(v -> closePage());
                privacyBackButton.setOnClickListener(v -> closePage());
                return false;
            }
        } else {
            return true;
        }
    }

    public final void setLoadingContainerVisible(boolean visible) {
        if (loadingContainer == null) return;
        loadingContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Captures previewLayout twice: once as it is, and once after snapshotView has been made
     * visible when showLoading is true. Both captures go to buildWatermarkedList in the
     * background. onSaveFinished runs only while the activity is alive and the fragment is added.
     * A null capture goes straight to onSaveFinished with null.
     */
    public final void saveFromLayout(boolean showLoading) {
        try {
            requestStartMs = System.currentTimeMillis();
            showStatusRing(86);
            if (loadingShown) {
                resumeOverlay();
            } else {
                loadingShown = true;
                showOverlayAnim();
            }
            Bitmap bitmap = previewLayout.getBitmap();
            if (bitmap == null) {
                // onSaveFinished hides the overlay and logs the missing image.
                onSaveFinished(showLoading, null);
                return;
            }
            if (showLoading) {
                snapshotView.setVisibility(View.VISIBLE);
            }
            // Posted so the second capture happens after the visibility change above. snapshotView
            // is hidden again right after the capture.
            snapshotView.post(() -> {
                Bitmap fullBitmap = previewLayout.getBitmap();
                snapshotView.setVisibility(View.INVISIBLE);
                if (fullBitmap == null) {
                    onSaveFinished(showLoading, null);
                    return;
                }
                Task.callInBackground(() ->
                        buildWatermarkedList(bitmap, fullBitmap)
                ).continueWith(task -> {
                    List<String> paths = task.getResult();
                    if (cameraActivity != null && !cameraActivity.isDestroyed() && !cameraActivity.isFinishing()
                            && isAdded()) {
                        onSaveFinished(showLoading, paths);
                    }
                    return null;
                }, Task.UI_THREAD_EXECUTOR);
            });
        } catch (Exception ignored) {
        }
    }

    public final void requestGenerate() {
        // Fetches the generated images for resultKey in the background. A non-empty list rebuilds
        // tricksList, and an error only stores errorCode and errorMessage.
        Task.callInBackground(() -> {
            try {
                PagedListResponse<TricksBean> result = FaceApi.INSTANCE.requestRecordResult(
                        resultKey, UnlockGuideActivity.companion.getFilterId(extraType));
                if (result.getData().size() > 0) {
                    applyTricks(result.getData());
                }
                Analytics.logRequest("fun_request", "remote_generate", "ok");
            } catch (ApiException e) {
                errorCode = e.getCode();
                errorMessage = e.getMsg();
                // The same zero-to-minus-one rule as in requestResult.
                if (errorCode == 0) {
                    errorCode = -1;
                }
                Analytics.logRequest("fun_request", "remote_generate", "" + errorCode);
            }
            return null;
        }).continueWith(task -> {
            if (getActivity() == null || getActivity().isDestroyed() ||
                    getActivity().isFinishing() || !this.isAdded()) {
                return null;
            }
            // A null or empty tricksList counts as missing. From state 2 that gives 5 on success
            // and 3 on failure, or 4 when errorCode is 411.
            updatePendingFromResult(tricksList == null || tricksList.size() <= 0);
            return null;
        }, Task.UI_THREAD_EXECUTOR);

    }

    public final void applyTricks(List<TricksBean> list) {
        // Reorders the server list by the configured coefficients so index i holds coefficient i.
        // Every bean with a matching coefficient is kept, so a duplicate shifts the later indexes.
        // A coefficient with no bean gets a placeholder with an empty url and the first bean's
        // result id, so list must not be empty; requestGenerate checks that. Types other than
        // change_gender, younger and grow_old keep the server order.
        if (tricksList == null) {
            tricksList = new ArrayList<>();
        }
        tricksList.clear();
        String type = currentType();
        List<Integer> selected = null;
        switch (type) {
            case "change_gender":
                selected = PlayConfig.getChangeGenderValues();
                break;
            case "younger":
                selected = PlayConfig.getYoungValues();
                break;
            case "grow_old":
                selected = PlayConfig.getGrowOldValues();
                break;
        }
        if (selected == null) {
            tricksList.addAll(list);
        } else {
            // With coefficients [20, 40, 60] and a server list holding 60 and 20, the result is
            // [bean 20, placeholder 40, bean 60].
            for (Integer id : selected) {
                boolean found = false;
                for (TricksBean bean : list) {
                    if (id == bean.getCoeff()) {
                        tricksList.add(bean);
                        found = true;
                    }
                }
                if (!found) {
                    tricksList.add(new TricksBean("", id, list.get(0).getResultId()));
                }
            }
        }
    }


    public final void showDefaultPreview() {
        // Shows the locked or original preview once loading ends. photo_age shows the blurred
        // photo with loadingContainer. The save button, a one-time VIP tip on saveButton and the
        // bottom hint are shown for every type.
        isClickable = false;
        hideFullLoading(() -> {
            if (currentType().equals("photo_age")) {
                previewImage.setImageBitmap(blurredBitmap);
                setLoadingContainerVisible(true);
                setGeneratingVisible(false);
                setStickerVisible(false);
                setGeneratingVisible(false);
            } else {
                // With no tap, position 1 is used. For grow_old that is the first effect, shown
                // blurred; for change_gender it is the original, shown unblurred with the
                // generating panel.
                int pos = selectedPosition < 0 ? 1 : selectedPosition;
                if (isPlaceholderIndex(pos)) {
                    previewImage.setImageBitmap(originalBitmap);
                    setLoadingContainerVisible(false);
                    setGeneratingVisible(true);
                } else {
                    previewImage.setImageBitmap(blurredBitmap);
                    setLoadingContainerVisible(true);
                    setGeneratingVisible(false);
                }
                setStickerVisible(true);
                effectAdapter.setSelectedPosition(pos);
            }
            setCloseVisible(true);
            setHintVisible(false);
            if (saveAction != null) {
                saveAction.setVisibility(View.VISIBLE);
            }
            if (saveButton != null && UserSession.INSTANCE.shouldShowVipTips()) {
                UserSession.INSTANCE.disableVipTips();
                GuideTip.instance.show(saveButton);
            }
            if (bottomHint != null) {
                bottomHint.setVisibility(View.VISIBLE);
                bottomHint.setText(BottomHints.instance.getHint());
            }
        });
    }

    public final void showResultUi() {
        // Clears queued main-handler work and errorCode, then builds the result screen once
        // loading ends.
        if (mainHandler != null) mainHandler.removeCallbacksAndMessages(null);
        errorCode = 0;
        hideFullLoading(() -> {
            if (currentType().equals("photo_age")) {
                // For photo_age, draws the face mask over the original, shows the minimum age, a
                // random name for the reported sex and the description, then fills the fortune
                // panel unless it is empty or disabled by PlayConfig.
                Base64Codec.INSTANCE.setFlag(false);
                previewImage.setImageBitmap(originalBitmap);
                setStickerVisible(false);
                setGeneratingVisible(false);
                setLoadingContainerVisible(false);
                setHintVisible(false);
                setCloseVisible(true);
                if (faceInfos != null && faceInfos.size() > 0) {
                    FaceInfo info = faceInfos.get(0);
                    watermarkedBitmap = FaceMaskDrawer.drawFaceMask(originalBitmap, info);
                    previewImage.setVisibility(View.GONE);
                    resultPanel.setVisibility(View.VISIBLE);
                    photoPreview.setImageBitmap(watermarkedBitmap);
                    countText.setText(String.valueOf(info.getAgeMin()));
                    String name;
                    if (info.isMale()) {
                        List<String> names = FaceValueConfig.instance.getMale();
                        // Math.random() in [0,1) times the size gives an index from 0 to size-1,
                        // so the name list must not be empty.
                        name = names.get((int) (Math.random() * names.size()));
                    } else {
                        List<String> names = FaceValueConfig.instance.getFemale();
                        name = names.get((int) (Math.random() * names.size()));
                    }
                    nameText.setText(name);
                    String ageText = info.getAgeMin() + getString(R.string.abj);
                    ageLabel.setText(ageText);
                    descText.setText(info.desc);
                    FaceFortune stats = info.getFortune();
                    if (stats == null || stats.isAllEmpty() || !PlayConfig.isFaceValueFortune()) {
                        statsPanel.setVisibility(View.GONE);
                        return;
                    }
                    statsPanel.setVisibility(View.VISIBLE);
                    // A composite index of "72%" parses to 72 and falls in the fourth band: three
                    // ac1, then ac2, then ac0.
                    updateStars(parsePercent(stats.getCompositeIndex()));
                    stat1Label.setText(stats.getLoveIndex());
                    int v1 = parsePercent(stats.getLoveIndex());
                    stat1Bar.setProgress(v1);
                    stat2Label.setText(stats.getWorkIndex());
                    int v2 = parsePercent(stats.getWorkIndex());
                    stat2Bar.setProgress(v2);
                    stat3Label.setText(stats.getFinancialIndex());
                    int v3 = parsePercent(stats.getFinancialIndex());
                    stat3Bar.setProgress(v3);
                    stat4Label.setText(stats.getHealthIndex());
                    int v4 = parsePercent(stats.getHealthIndex());
                    stat4Bar.setProgress(v4);
                    stat5Label.setText(stats.getLuckyColor());
                    stat5Note.setText(stats.getLuckyNumber());
                    stat5Score.setText(stats.getTodayOverview());
                }

                return;
            }
            // For the other types: the cartoon lists show tricksList index 0 for any effect
            // position, grow_old and younger use index pos-1 (position 2 gives index 1), and
            // change_gender only sets isUnlocked when its original at position 1 is selected.
            int pos = selectedPosition < 0 ? 1 : selectedPosition;
            if (currentType().equals("cartoon_face") || currentType().equals("cartoon_face_3d")) {
                if (pos > 0) {
                    if (effectAdapter.getSelectedItem() != null) {
                        Log.e(TAG, "refreshResultUI() -- position = " + pos);
                        // Marks the position so loadResultImage clears the mark and the
                        // Base64Codec flag once the image appears.
                        shownPositions.put(pos, true);
                    }
                    if (tricksList != null && tricksList.size() > 0) {
                        loadResultImage(tricksList.get(0).getUrl());
                    } else {
                        loadResultImage("");

                    }
                    isUnlocked = false;
                } else {
                    previewImage.setImageBitmap(originalBitmap);
                }
            } else if (!currentType().equals("change_gender")) {
                if (pos > 0) {
                    if (effectAdapter.getSelectedItem() != null) {
                        Log.e(TAG, "refreshResultUI() -- position = " + pos);
                        shownPositions.put(pos, true);
                    }
                    if (tricksList != null && tricksList.size() > pos - 1) {
                        loadResultImage(tricksList.get(pos - 1).getUrl());
                    } else {
                        loadResultImage("");
                    }
                    isUnlocked = false;
                } else {
                    previewImage.setImageBitmap(originalBitmap);
                }
            } else {
                if (effectAdapter.getSelectedItem() != null && pos != 1) {
                    Log.e(TAG, "refreshResultUI() -- position = " + pos);
                    shownPositions.put(pos, true);
                }
                isUnlocked = (pos == 1);
            }
            setLoadingContainerVisible(false);
            setGeneratingVisible(true);
            setCloseVisible(true);
            setHintVisible(false);
            setStickerVisible(true);
            effectAdapter.setSelectedPosition(pos);
            // Then marks every item checked, or just the selected one, and shows the selected item
            // through showEffectItem.
            if (isTaskEnabled) {
                isUnlockedByAd = true;
                effectAdapter.selectAll();
            } else {
                effectAdapter.setSelectedState(true);
            }
            if (effectAdapter.getSelectedItem() != null) {
                showEffectItem(effectAdapter.getSelectedItem());
            }
        });
    }

    public final void prepareFullLoading() {
        // Like showFullLoading, but resumes the existing animation instead of loading it. The ad
        // is cancelled only when needFullLoad was set by a position change or an earlier hide.
        if (needFullLoad && adLoader != null) {
            adLoader.cancel();
        }
        needFullLoad = false;
        fullLoadingLayer.setVisibility(View.VISIBLE);
        contentLayer.setVisibility(View.VISIBLE);
        fullLoadingAnim.resumeAnimation();
        loadingStartMs = SystemClock.elapsedRealtime();
    }

    public final void scheduleRequest() {
        // Posts requestGenerate on mainHandler after the per-type delay in seconds, so 5 becomes
        // 5000 ms. Any other type keeps 0 and posts at once. onDestroy and showResultUi remove it
        // while it is still queued.
        int delay = 0;
        switch (currentType()) {
            case "change_gender":
                delay = PlayConfig.getDelayChangeGender();
                break;
            case "younger":
                delay = PlayConfig.getDelayYounger();
                break;
            case "grow_old":
                delay = PlayConfig.getDelayGrowOld();
                break;
            case "cartoon_face_3d":
                delay = PlayConfig.getDelayMagicFace3d();
                break;
            case "cartoon_face":
                delay = PlayConfig.getDelayCartoonFace();
                break;
        }
        mainHandler.postDelayed(this::requestGenerate, delay * 1000L);
    }

    /**
     * Reads the integer before the first % sign. "85%" gives 85, and null becomes "0" and gives 0.
     * Text that is not a number, or a lone "%" whose split yields no parts, is caught and gives 0.
     */
    public final int parsePercent(String value) {
        int result = 0;
        try {
            String[] parts = (value != null ? value : "0").split("%");
            result = Integer.parseInt(parts[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void onHideLoading() {
        if (!isAlive()) return;
        loadingView.hide();
    }

    @Override
    public void onImageReady(Bitmap bitmap) {
        // Does nothing before bindViews has set previewImage.
        if (previewImage != null) previewImage.setImageBitmap(bitmap);
    }

    public final boolean showExitDialog() {
        // Forces isBackAllowed when the page is not clickable, has an error or shows no loaded
        // image, then leaves the decision to ExitDialogHelper. The first callback finishes the
        // activity 1000 ms later through stickerLayoutHelper, and the second saves through
        // onSaveClick.
        if (!isClickable || errorCode != 0 || !imageLoaded) {
            isBackAllowed = true;
        }
        return ExitDialogHelper.INSTANCE.showExitOrRecommend(cameraActivity, getChildFragmentManager(), isRestoring, isBackAllowed, () -> {
            if (cameraActivity != null && stickerLayoutHelper != null) {
                stickerLayoutHelper.postDelayed(() -> cameraActivity.finish(), 1000L);
            }
        }, view -> onSaveClick());
    }

    /**
     * Splits the score into five bands of 20. In band k the first k-1 stars get ac1, star k gets
     * ac2 and the rest get ac0; 100 or more sets all five to ac1. For example 45 is band 3: ac1,
     * ac1, ac2, ac0, ac0. Negative values fall in the first band.
     */
    public final void updateStars(int rating) {
        if (rating < 20) {
            star1.setImageResource(R.drawable.ac2);
            star2.setImageResource(R.drawable.ac0);
            star3.setImageResource(R.drawable.ac0);
            star4.setImageResource(R.drawable.ac0);
            star5.setImageResource(R.drawable.ac0);
        } else if (rating < 40) {
            star1.setImageResource(R.drawable.ac1);
            star2.setImageResource(R.drawable.ac2);
            star3.setImageResource(R.drawable.ac0);
            star4.setImageResource(R.drawable.ac0);
            star5.setImageResource(R.drawable.ac0);
        } else if (rating < 60) {
            star1.setImageResource(R.drawable.ac1);
            star2.setImageResource(R.drawable.ac1);
            star3.setImageResource(R.drawable.ac2);
            star4.setImageResource(R.drawable.ac0);
            star5.setImageResource(R.drawable.ac0);
        } else if (rating < 80) {
            star1.setImageResource(R.drawable.ac1);
            star2.setImageResource(R.drawable.ac1);
            star3.setImageResource(R.drawable.ac1);
            star4.setImageResource(R.drawable.ac2);
            star5.setImageResource(R.drawable.ac0);
        } else if (rating < 100) {
            star1.setImageResource(R.drawable.ac1);
            star2.setImageResource(R.drawable.ac1);
            star3.setImageResource(R.drawable.ac1);
            star4.setImageResource(R.drawable.ac1);
            star5.setImageResource(R.drawable.ac2);
        } else {
            star1.setImageResource(R.drawable.ac1);
            star2.setImageResource(R.drawable.ac1);
            star3.setImageResource(R.drawable.ac1);
            star4.setImageResource(R.drawable.ac1);
            star5.setImageResource(R.drawable.ac1);
        }
    }

    @Override
    public void onPageCreate(Bundle savedInstanceState) {
        // The order matters. The layout is set before bindViews. isRestoring forces VIP before
        // initEffects builds the checked states. initLoading needs fullLoadingLayer to be bound.
        super.onPageCreate(savedInstanceState);
        setContentLayout(R.layout.sc);
        readArguments();
        if (isRestoring) {
            isVip = true;
        }
        bindViews();
        initEffects();
        initLoading(fullLoadingLayer);
        // A missing or empty type asks the activity to go back. The lines after it still run.
        if (extraType == null || extraType.isEmpty()) {
            closePage();

        }

        loadData();
        FunEffectPageTracker.logPageOpen("fun_preview_page", sourcePage, null, null, 0,
                UnlockGuideActivity.companion.getAnalyticsIdFor(extraType));

    }
}
