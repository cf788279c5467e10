/*
 * Lets the user refine an automatic subject cutout of a photo and hand the result back to a host
 * listener. A photo is decoded in the background (loadImageAsync) or taken from an earlier result
 * (onInit), run through AutoCutoutHelper's callback, and the returned mask is loaded into a
 * CutoutBrushView for brush and eraser edits. When the user cuts, or when a mode from
 * onModeSelected asks for it, the mask, original and stroke bitmaps are saved in CutoutBitmapStore
 * under generated ids and reported through the listener as a SubjectCutResult. The fields
 * baseBitmap, graffitiView, isInitial, pendingAction and requestType are shared by all these
 * steps. bindCutoutView must run before any load, and each async step is wrapped by
 * setLoadingState and finishAndHideLoading.
 */
package app.main.module.ui.cutout.app;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bolts.Continuation;
import bolts.Task;

import com.airbnb.lottie.LottieAnimationView;
import com.mmxjandroid.txcameracts.R;

import app.widget.CropSizeView;
import app.widget.LoadingView;
import app.widget.MagnifierView;

import app.lib.module.base.cutout.DrawConfig;
import app.main.module.base.ToastHost;
import app.media.DialogUtils;
import app.main.module.common.util.CutoutPhotoLoader;
import app.ads.camera.api.VipManager;
import app.ads.camera.module.bridge.Analytics;
import app.main.module.ui.analytics.PageTracker;
import app.config4.FlagConfig;
import app.main.module.ui.cutout.listener.CutoutPageHostCallback;
import app.main.module.ui.cutout.page.core.BaseCutoutPage;
import app.main.module.ui.cutout.util.CutoutBitmapStore;
import app.main.module.ui.device.ClickThrottle;
import app.cache.storage.DeviceUtils;
import app.main.module.ui.device.ScreenConfig;
import app.main.module.ui.graffiti.GraffitiStateListener;
import app.main.module.ui.graffiti.CutoutBrushView;
import app.cutout.dialog.CutoutGuideDialog;
import app.sticker.layer.IdGenerator;
import app.camera.prefs.PrefsHelper;
import app.media.DensityUtil;

/**
 * Registered with the brush view through setListener and setLoadingListener in ensureGraffitiView,
 * so touch, retry and loading events from the view come back to this page.
 */
public class CutoutPage extends BaseCutoutPage<CutoutPageHostCallback> implements CutoutBrushView.GraffitiCallback {
    public ImageView beautyGroup;
    /**
     * onInit stores a copy of the incoming result here so later builds keep its id; onModeSelected
     * sets it to null so buildAdRequest starts a new result with new ids.
     */
    public SubjectCutResult adRequest;
    public FrameLayout graffitiContainer;
    /**
     * touchX and touchY hold the last point from onTouchDown, which updateMagnifier reads to pick
     * the magnified area.
     */
    public float touchX;
    public float touchY;
    public View closeButton;
    public LoadingView loadingView;
    /**
     * The working image for the current load, always made ARGB_8888 by the loaders. onDestroy sets
     * it to null, and startCut and toggleBitmap check it before use.
     */
    public Bitmap baseBitmap;
    /**
     * Mirrors the last onReady state from the brush view so the touchListener can restore
     * canvasView after a preview hold.
     */
    public boolean canUndo;
    public CutoutBrushView graffitiView;
    public boolean magnifierOnRight;
    public ImageView canvasView;
    public ImageView previewImage;
    public View cutButton;
    public LottieAnimationView loadingAnimation;
    public FrameLayout loadingContainer;
    public ImageView undoButton;
    public CropSizeView cropSizeView;
    /**
     * Set on touch-down and cleared in onHide; while true, cancel does nothing.
     */
    public boolean isGuideVisible;
    /**
     * True only while the preview button is held, which also blocks cancel.
     */
    public boolean isProcessing;
    public FrameLayout previewContainer;
    /**
     * Source handed to CutoutPhotoLoader; the value "guide" makes loadImageAsync use bundled
     * drawables instead.
     */
    public String mode;
    public DrawConfig drawConfig;
    /**
     * Mirrors the last onStatus state from the brush view so the touchListener can restore
     * undoButton after a preview hold.
     */
    public boolean canRedo;
    public RelativeLayout contentLayout;
    public MagnifierView magnifierView;

    /**
     * Passed through to every listener report. In graffitiListener a value of 0 ends in the
     * preview view (clearCutout), while other values show the editing tools.
     */
    public int requestType = 0;

    /**
     * Flipped by every completed toggleBitmap call; starting true means the first press shows the
     * mask preview and the release shows baseBitmap again.
     */
    public boolean showOriginal = true;
    /**
     * When true, both result builders take graffitiView.getResultBitmap() instead of building a
     * result from the mask; it starts false here.
     */
    public boolean skipProcessing = false;

    /**
     * Minimum length in ms of the first loading screen, measured from startTime. onViewCreated
     * sets it to 0 for VIP users and to FlagConfig.getCutoutDelay() for everyone else.
     */
    public int delayMs = 0;
    public long startTime = 0L;
    /**
     * Posted by setDashVisible 100 ms after seek tracking stops, so the dash line stays on while
     * the user drags and goes away shortly after release.
     */
    public Runnable hideDashRunnable = new Runnable() {
        @Override
        public void run() {
            if (graffitiView == null) return;
            graffitiView.setDashLineShowState(false);
        }
    };

    /**
     * Attached to beautyGroup as a hold-to-compare control. Pressing disables the two history
     * buttons, hides the crop cursor and swaps the shown bitmap. Releasing or cancelling restores
     * the buttons from canUndo and canRedo and swaps back. Returning true consumes ACTION_DOWN,
     * which is what makes ACTION_UP and ACTION_CANCEL arrive here.
     */
    public View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    setRedoEnabled(false);
                    setEraserButtons(false);
                    cropSizeView.reset();
                    isProcessing = true;
                    toggleBitmap();
                    // Only the press is logged as "preview"; the release is not logged.
                    Analytics.logPositionExtended("cutout_cut_page", ((styleInfo != null) ? styleInfo.cutoutId : null),
                            (styleInfo != null) ? styleInfo.sourceId : null, "preview", null, null,
                            (styleInfo != null) ? styleInfo.pageId : null, (styleInfo != null) ? styleInfo.extra : null);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    setEraserButtons(canUndo);
                    setRedoEnabled(canRedo);
                    cropSizeView.showAll();
                    isProcessing = false;
                    toggleBitmap();
                    break;
            }
            return true;
        }
    };

    /**
     * Called by the brush view once a bitmap passed to loadBitmap is processed; it acts on
     * pendingAction, which onModeSelected sets. For example, requestType 10 gives pendingAction 1,
     * so a result is produced only if the view reports ready, and the action is dropped if it is
     * not.
     */
    public CutoutBrushView.ToolCallback graffitiListener = new CutoutBrushView.ToolCallback() {
        @Override
        public void onGraffitiReady() {
            // A plain load (action 0) shows the first-run guide; showGuide(false) does nothing
            // once the preference records it as shown.
            if (pendingAction == 0) {
                showGuide(false);
            }
            // Action 2 resets before the readiness check, so a result is delivered even when the
            // view is not ready; resetCutout then sets its bounds to null.
            if (pendingAction == 2) {
                resetCutout();
                pendingAction = 0;
                return;
            }
            if (graffitiView != null && graffitiView.isReady()) {
                if (pendingAction == 1) {
                    resetCutout();
                    pendingAction = 0;
                } else {
                    // Reached with requestType 0 only when pendingAction was already 0, for
                    // example after onCutFinished from onPageShown. It goes straight to the
                    // preview state with the tools hidden.
                    if (requestType == 0) {
                        clearCutout();
                    } else {
                        beautyGroup.setVisibility(View.VISIBLE);
                        graffitiView.setTouchSize(baseBitmap, false);
                        cropSizeView.hideCursorAll();
                        canvasView.setVisibility(View.VISIBLE);
                        undoButton.setVisibility(View.VISIBLE);
                    }
                    // Posted rather than called directly, so it runs after work already queued on
                    // previewImage, such as the brush view setup that ensureGraffitiView posts.
                    previewImage.post(() -> finishAndHideLoading());
                }
            } else {
                // Not ready: any pending action is dropped, the brush tools are shown for manual
                // editing, and a toast offers the help guide.
                pendingAction = 0;
                beautyGroup.setVisibility(View.VISIBLE);
                graffitiView.setTouchSize(baseBitmap, false);
                cropSizeView.hideCursorAll();
                previewImage.post(() -> finishAndHideLoading());
                if (rootView != null) {
                    // The rootView context must implement ToastHost or this cast throws.
                    CarrierInfo.toast.show((ToastHost) rootView.getContext(), () -> showGuide(true));
                }
            }
        }
    };
    /**
     * 0 means no action, 1 means produce a result only if the brush view is ready, 2 means produce
     * a result right away. onModeSelected sets it and graffitiListener clears it.
     */
    public int pendingAction = 0;
    /**
     * Set true after a result is delivered; startCut refuses to run while it is true, and onInit
     * and onModeSelected clear it for the next load.
     */
    public boolean isEraserMode = false;
    /**
     * True for a first load: setLoadingState then uses the full-screen Lottie loader, and the
     * minimum delay applies. finishAndHideLoading clears it, so later loads only use the small
     * LoadingView.
     */
    public boolean isInitial = true;
    /**
     * True from setLoadingState until finishAndHideLoading and returned as is by onBackPressed, so
     * the value differs while loading and after the content is shown.
     */
    public boolean canBackPress = true;

    @Override
    public boolean onBackPressed() {
        return canBackPress;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ox;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The brush view is released before its reference is dropped and the container emptied;
     * baseBitmap and the magnifier bitmap are dropped too.
     */
    @Override
    public void onDestroy() {
        if (graffitiView != null) {
            graffitiView.release();
            graffitiView = null;
        }
        graffitiContainer.removeAllViews();
        baseBitmap = null;
        magnifierView.setBitmap(null);
    }

    /**
     * Restarts a full first load with the current mode, so the Lottie loader and minimum delay
     * apply again.
     */
    public void onPageShown() {
        isInitial = true;
        loadImageAsync();
    }

    /**
     * Sends baseBitmap to AutoCutoutHelper's callback. On success the processed bitmap goes into
     * the brush view, and graffitiListener finishes the load. On failure the crop cursor is
     * hidden, a toast offers the guide, and loading ends here. If the brush view is gone, loading
     * also ends here.
     */
    public final void onCutFinished() {
        AutoCutoutHelper.callback.onResult(baseBitmap, (success, bounds, processed) -> {
            if (success) {
                if (graffitiView != null) {
                    graffitiView.loadBitmap(processed, graffitiListener, true);
                } else {
                    finishAndHideLoading();
                }
            } else {
                if (cropSizeView != null) {
                    cropSizeView.hideCursorAll();
                }
                if (rootView != null) {
                    CarrierInfo.toast.show((ToastHost) rootView.getContext(), () -> showGuide(true));
                }
                finishAndHideLoading();
            }
            return null;
        });
    }

    /**
     * Bound to undoButton's click. ClickThrottle drops quick repeated taps, which are not logged.
     */
    public final void trackRedo() {
        if (!ClickThrottle.isAllowed()) {
            return;
        }
        if (graffitiView != null) {
            graffitiView.redo();
        }
        Analytics.logPositionExtended("cutout_cut_page",
                ((styleInfo != null) ? styleInfo.cutoutId : null),
                (styleInfo != null) ? styleInfo.sourceId : null, "redo", null, null,
                (styleInfo != null) ? styleInfo.pageId : null, (styleInfo != null) ? styleInfo.extra : null);
    }

    /**
     * Bound to canvasView's click. ClickThrottle drops quick repeated taps, which are not logged.
     */
    public final void trackUndo() {
        if (!ClickThrottle.isAllowed()) {
            return;
        }

        if (graffitiView != null) {
            graffitiView.undo();
        }
        Analytics.logPositionExtended("cutout_cut_page", ((styleInfo != null) ? styleInfo.cutoutId : null),
                (styleInfo != null) ? styleInfo.sourceId : null, "undo", null, null,
                (styleInfo != null) ? styleInfo.pageId : null,
                (styleInfo != null) ? styleInfo.extra : null);
    }

    /**
     * Links the crop-size seek bar to the brush view. canvasView and undoButton start unclickable
     * until the brush view's state callbacks enable them.
     */
    public final void initCutSizeView() {
        cropSizeView.setFromSource((styleInfo != null) ? styleInfo.cutoutId : null);
        cropSizeView.setOnSeekBarProgressChangedListener(new CropSizeView.SeekProgressListener() {
            @Override
            public void onStartTracking(boolean offsetTouch) {
                setDashVisible(false, offsetTouch);
            }

            @Override
            public void onStopTracking(boolean offsetTouch) {
                setDashVisible(true, offsetTouch);
            }

            @Override
            public void onProgress(int progress, boolean fromUser) {
                if (graffitiView == null) {
                    return;
                }
                if (fromUser) {
                    int height = previewContainer.getHeight();
                    // A progress of 50 shifts the brush by a quarter of the container height; with
                    // a 800 px container, progress 50 gives 200 px, progress 100 gives 400 px and
                    // progress 0 gives 0.
                    int offset = (int) ((float) height / 4 * (1.0f * progress / 50));
                    graffitiView.setOffset(offset);
                } else {
                    // Changes not made by the user resize the magnifier's centre circle to the
                    // current paint size.
                    magnifierView.setCenterBlueRadius((int) graffitiView.getPaintSize());
                }
            }
        });
        canvasView.setClickable(false);
        undoButton.setClickable(false);

        beautyGroup.setOnTouchListener(touchListener);
    }

    /**
     * The dash line is always turned on. With hideDashLater true, it is turned off 100 ms later.
     * Removing the runnable first means repeated calls restart the delay, so only one hide is ever
     * pending.
     */
    public final void setDashVisible(boolean hideDashLater, boolean fullLineVisible) {
        CutoutBrushView graffitiView = this.graffitiView;
        if (graffitiView == null) {
            return;
        }
        graffitiView.setFullLineShowState(fullLineVisible);
        this.graffitiView.setDashLineShowState(true);
        rootView.removeCallbacks(hideDashRunnable);
        if (hideDashLater) {
            rootView.postDelayed(hideDashRunnable, 100L);
        }
    }

    @Override
    public void onViewCreated() {
        // The rootView context must be an Activity for DensityUtil.adjust.
        if (rootView != null && ScreenConfig.isEnabled.check()) {
            View subTitle = rootView.findViewById(R.id.aql);
            DensityUtil.adjust((Activity) rootView.getContext(), subTitle);
        }
        if (VipManager.isVip.hasVipAccess()){
            delayMs = 0;
        } else {
            delayMs = FlagConfig.getCutoutDelay();
        }

        bindCutoutView(rootView);
    }

    /**
     * Looks up every view and sets up the click handlers, so it must run before any loading method
     * uses these fields. canvasView's click runs trackUndo and undoButton's click runs trackRedo.
     */
    private void bindCutoutView(View contentView) {
        magnifierView = (MagnifierView) contentView.findViewById(R.id.l4);
        canvasView = (ImageView) contentView.findViewById(R.id.aph);
        canvasView.setOnClickListener(v -> trackUndo());
        undoButton = (ImageView) contentView.findViewById(R.id.apg);
        undoButton.setOnClickListener(view -> trackRedo());

        cropSizeView = (CropSizeView) contentView.findViewById(R.id.es);

        graffitiContainer = (FrameLayout) contentView.findViewById(R.id.n8);

        previewImage = (ImageView) contentView.findViewById(R.id.l3);

        loadingContainer = (FrameLayout) contentView.findViewById(R.id.rv);
        loadingAnimation = (LottieAnimationView) contentView.findViewById(R.id.c5);

        TextView grabTip = (TextView) contentView.findViewById(R.id.azq);

        loadingAnimation.setImageAssetsFolder("anim");
        loadingAnimation.setAnimation(R.raw.i);
        grabTip.setVisibility(View.VISIBLE);

        contentLayout = (RelativeLayout) contentView.findViewById(R.id.akx);
        loadingView = (LoadingView) contentView.findViewById(R.id.id);
        beautyGroup = (ImageView) contentView.findViewById(R.id.aez);

        previewContainer = (FrameLayout) contentView.findViewById(R.id.r9);

        closeButton = contentView.findViewById(R.id.dp);
        closeButton.setOnClickListener(view -> cancel());

        cutButton = contentView.findViewById(R.id.ab9);
        cutButton.setOnClickListener(view -> startCut());

        // Runs after cropSizeView, canvasView, undoButton, beautyGroup and previewContainer are
        // looked up, because initCutSizeView and its seek listener use all of them.
        initCutSizeView();

        closeButton.setVisibility(View.VISIBLE);
        cutButton.setVisibility(View.VISIBLE);

        // Eraser tool: shows the editing controls, puts baseBitmap back into the brush view and
        // shows the crop cursor.
        contentView.findViewById(R.id.acr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (graffitiView == null) return;

                beautyGroup.setVisibility(View.VISIBLE);
                canvasView.setVisibility(View.VISIBLE);
                undoButton.setVisibility(View.VISIBLE);
                graffitiView.setTouchSize(baseBitmap, false);

                cropSizeView.showCursorAll();

               Analytics.logPositionExtended("cutout_cut_page", ((styleInfo != null) ? styleInfo.cutoutId : null),
                        (styleInfo != null) ? styleInfo.sourceId : null, "eraser", null, null,
                        (styleInfo != null) ? styleInfo.pageId : null,
                       (styleInfo != null) ? styleInfo.extra : null);
            }
        });
        // Brush tool: same setup as the eraser, except that the crop cursor is hidden.
        contentView.findViewById(R.id.acs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (graffitiView == null) return;

                beautyGroup.setVisibility(View.VISIBLE);
                canvasView.setVisibility(View.VISIBLE);
                undoButton.setVisibility(View.VISIBLE);
                graffitiView.setTouchSize(baseBitmap, false);

                cropSizeView.hideCursorAll();

               Analytics.logPositionExtended("cutout_cut_page", ((styleInfo != null) ? styleInfo.cutoutId : null),
                        (styleInfo != null) ? styleInfo.sourceId : null, "brush", null, null,
                        (styleInfo != null) ? styleInfo.pageId : null,
                        (styleInfo != null) ? styleInfo.extra : null);
            }
        });
        // Switches to the mask preview with the editing controls hidden; this is logged with the
        // same "preview" label as the hold button.
        contentView.findViewById(R.id.dj).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearCutout();
                Analytics.logPositionExtended("cutout_cut_page", ((styleInfo != null) ? styleInfo.cutoutId : null),
                        (styleInfo != null) ? styleInfo.sourceId : null, "preview", null, null,
                        (styleInfo != null) ? styleInfo.pageId : null, (styleInfo != null) ? styleInfo.extra : null);
            }
        });
        contentView.findViewById(R.id.yz).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGuide(true);
            }
        });

        // The page view is logged each time the views are bound.
        PageTracker.logEvent("cutout_cut_page", ((styleInfo != null) ? styleInfo.cutoutId : null),
                (styleInfo != null) ? styleInfo.pageId : null, null,
                (styleInfo != null) ? styleInfo.extra : null);
    }

    /**
     * With needShowMask true (help button, failed cut) the guide always opens and the preference
     * is left alone. With false it opens only if the preference is unset, and then sets it, so it
     * appears once. For example, the first plain load shows it, and later loads skip it.
     */
    public final void showGuide(boolean needShowMask) {
        boolean alreadyShowGuide = PrefsHelper.getBoolean("key_cut_already_show_guide", false);
        if (alreadyShowGuide && !needShowMask) return;
        CutoutGuideDialog cutoutGuideDialog = new CutoutGuideDialog(rootView.getContext());
        if (needShowMask) {
            cutoutGuideDialog.setSource("help_button");
        }
        DialogUtils.safeShow(cutoutGuideDialog);
        if (!needShowMask) {
            PrefsHelper.putBoolean("key_cut_already_show_guide", true);
        }

    }

    /**
     * Ends a drawing touch: the magnifier is hidden, the compare button and crop controls come
     * back, and cancel works again.
     */
    @Override
    public void onHide() {
        isGuideVisible = false;
        magnifierView.setVisibility(View.INVISIBLE);
        beautyGroup.setVisibility(View.VISIBLE);
        if (cropSizeView != null) {
            cropSizeView.showAll();
        }
    }

    @Override
    public void onRetry() {
        finishAndHideLoading();
    }

    /**
     * Returns early when cropSizeView is still null, which is the case before bindCutoutView has
     * run.
     */
    @Override
    public void setLoadingState() {
        if (cropSizeView == null) {
            return;
        }
        if (isInitial) {
            hideBeautyGroup();
            // The content and crop controls are hidden (the controls INVISIBLE, not GONE) so
            // finishAndHideLoading can fade and slide them back in.
            hideContentLayoutAlpha();
            hideCropSize();
            clearBackground();

            loadingContainer.setVisibility(View.VISIBLE);
            Analytics.logNameAndType("new_guide_loading", null, null);
            // The animation is only started if it is not already running, so repeated loading
            // calls do not restart it.
            if (!loadingAnimation.isAnimating()) {
                loadingAnimation.playAnimation();
            }
        } else {
            if (loadingView != null) {
                loadingView.show();
            }
        }
        // All four action buttons stay disabled until finishAndHideLoading enables them.
        setButtonsEnabled(false);
        canBackPress = true;
    }

    /**
     * Keeps the magnifier circle the same size as the brush after a retry.
     */
    @Override
    public void onRequestRetry() {
        if (graffitiView != null) {
            magnifierView.setCenterBlueRadius((int) graffitiView.getPaintSize());
        }
    }

    /**
     * real selects the side the magnifier docks to in updateMagnifier. beautyGroup is hidden while
     * the finger is down and shown again in onHide.
     */
    @Override
    public void onTouchDown(float x, float y, boolean real) {
        isGuideVisible = true;
        this.magnifierOnRight = real;
        this.touchX = x;
        this.touchY = y;
        isGuideVisible = true;
        if (cropSizeView != null) {
            cropSizeView.reset();
        }
        if (graffitiView != null) {
            updateMagnifier();
        }
        beautyGroup.setVisibility(View.INVISIBLE);
    }

    /**
     * Starts from an earlier result instead of decoding a file. A null argument is ignored.
     * pendingAction is not changed here, so it only affects later graffitiListener calls.
     */
    public void onInit(SubjectCutResult adRequest, int type) {
        if (adRequest == null) return;
        this.adRequest = adRequest.copy();
        requestType = type;
        if (listener != null) {
            listener.onType(type);
        }
        // A mutable ARGB_8888 copy, so edits never write into the result's cached bitmap.
        baseBitmap = adRequest.getCacheBitmap().copy(Bitmap.Config.ARGB_8888, true);
        isEraserMode = false;
        isInitial = true;
        ensureGraffitiView();
        // Called before the posted setup in ensureGraffitiView has laid out the view.
        graffitiView.setBitmapSize(baseBitmap.getWidth(), baseBitmap.getHeight());
        setLoadingState();
        Bitmap maskBitmap = adRequest.getMaskBitmap();
        if (maskBitmap != null && !maskBitmap.isRecycled()) {
            CutoutBrushView currentView = graffitiView;
            if (currentView != null) {
                currentView.setBaseBitmap(baseBitmap);
                graffitiView.setImageBitmap(maskBitmap);
                // The 150 ms delay gives the setup posted by ensureGraffitiView, which resets the
                // view and sets its image to baseBitmap, time to run before the mask is applied.
                graffitiView.postDelayed(() -> {
                    CutoutBrushView graffitiView1 = graffitiView;
                    if (graffitiView1 != null) {
                        graffitiView1.applyMask(maskBitmap, () -> {
                            beautyGroup.setVisibility(View.VISIBLE);
                            graffitiView.setTouchSize(baseBitmap, false);
                            cropSizeView.hideCursorAll();
                        }, true, true);
                        previewImage.post(() -> {
                            finishAndHideLoading();
                        });
                    }
                }, 150L);
            }
        } else {
            // Without a usable mask the page falls back to the automatic cut.
            onCutFinished();
        }
    }

    /**
     * Ends what setLoadingState started. A first load hides the Lottie loader, fades in the
     * content, slides in the crop controls and sets the background 500 ms later. Clearing
     * isInitial makes later loads use the small LoadingView.
     */
    public final void finishAndHideLoading() {
        if (isInitial) {
            loadingContainer.setVisibility(View.GONE);
            if (loadingAnimation.isAnimating()) {
                loadingAnimation.cancelAnimation();
            }
            showContentLayout();
            showCutoutAnimation();
            showLoadingBackground();
            isInitial = false;
        } else {
            if (loadingView != null) {
                loadingView.hide();
            }
        }
        setButtonsEnabled(true);
        canBackPress = false;
    }

    /**
     * Maps requestType to pendingAction: 0, 3 and 12 give 2; 1 and 10 give 1; any other value
     * gives 0. For example, requestType 3 delivers a result as soon as the mask loads. adRequest
     * is cleared so buildAdRequest makes a new result and saves a new original.
     */
    public void onModeSelected(String type, int requestType) {
        isInitial = true;
        this.requestType = requestType;
        adRequest = null;
        switch (requestType) {
            case 0:
                this.pendingAction = 2;
                break;
            case 1:
            case 10:
                this.pendingAction = 1;
                break;
            case 3:
            case 12:
                this.pendingAction = 2;
                break;
            default:
                this.pendingAction = 0;
        }
        if (listener != null) {
            listener.onType(requestType);
        }
        Analytics.logEventWithTiming("cutout_cut_page",
                (styleInfo != null) ? styleInfo.cutoutId : null,
                (styleInfo != null) ? styleInfo.sourceId : null, null,
                String.valueOf(requestType), null,
                (styleInfo != null) ? styleInfo.pageId : null,
                (styleInfo != null) ? styleInfo.extra : null, 0, 0);
        mode = type;
        isEraserMode = false;
        loadImageAsync();
    }

    /**
     * Docks the magnifier on the chosen side with a 20 dp margin and shows the area around the
     * last touch. The y position subtracts the brush view's current offset, which the seek bar
     * sets in initCutSizeView.
     */
    public final void updateMagnifier() {
        if (magnifierOnRight) {
            // 设置放大镜的 gravity 为右侧
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) magnifierView.getLayoutParams();
            params.gravity = Gravity.RIGHT;
            params.setMarginEnd(DensityUtil.dpToPx(rootView.getContext(), 20)); // 右侧边距
            magnifierView.setLayoutParams(params);
            magnifierView.setBitmap(graffitiView.getMagnifierBitmap(touchX, touchY));
        } else {
            // 设置放大镜的 gravity 为左侧
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) magnifierView.getLayoutParams();
            params.gravity = Gravity.LEFT;
            params.setMarginStart(DensityUtil.dpToPx(rootView.getContext(), 20)); // 左侧边距
            magnifierView.setLayoutParams(params);
            magnifierView.setBitmap(graffitiView.getMagnifierBitmap(touchX, touchY));
        }
        magnifierView.setVisibility(View.VISIBLE);
        magnifierView.setTouchPosition(touchX, touchY - graffitiView.getOffset());
    }

    /**
     * The copy is filled with the colour and the original is drawn over it, so transparent pixels
     * take the colour and opaque pixels keep their own. With Color.BLACK, a fully transparent
     * pixel becomes opaque black. The input bitmap is not changed.
     */
    public final Bitmap addBackground(Bitmap bitmap, int backgroundColor) {
        // 创建一个新的 Bitmap，大小与原图相同
        Bitmap newBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(newBitmap);

        // 绘制背景颜色
        canvas.drawColor(backgroundColor);

        // 将原图绘制到新的 Bitmap 上
        canvas.drawBitmap(bitmap, 0, 0, null);

        return newBitmap;
    }

    /**
     * Controls canvasView, whose click runs trackUndo; 0.3 alpha marks it disabled.
     */
    public final void setEraserButtons(boolean open) {
        if (open) {
            canvasView.setAlpha(1.0f);
            canvasView.setClickable(true);
        } else {
            canvasView.setAlpha(0.3f);
            canvasView.setClickable(false);
        }
    }

    /**
     * Creates the brush view only once per life of graffitiView, and its state callbacks drive
     * both history buttons and canUndo/canRedo. Layout is posted to previewImage so its measured
     * size is known. The container is sized to the preview before the brush view is added. The
     * null check covers onDestroy running before the post. The setup uses whatever baseBitmap
     * holds when it runs.
     */
    public final void ensureGraffitiView() {
        if (drawConfig == null) drawConfig = new DrawConfig();
        if (graffitiView == null) {
            graffitiView = new CutoutBrushView(rootView.getContext(), new GraffitiStateListener() {
                @Override
                public void onStatus(boolean available) {
                    setRedoEnabled(available);
                    canRedo = available;
                }

                @Override
                public void onReady(boolean arg) {
                    setEraserButtons(arg);
                    canUndo = arg;
                }
            });
            graffitiView.setListener(CutoutPage.this);
            previewImage.post(() -> {
                if (graffitiView == null) {
                    return;
                }
                FrameLayout.LayoutParams graffitiLayoutParams = (FrameLayout.LayoutParams) graffitiContainer.getLayoutParams();
                graffitiLayoutParams.width = previewImage.getMeasuredWidth();
                graffitiLayoutParams.height = previewImage.getMeasuredHeight();
                graffitiView.setSize(graffitiLayoutParams.width, graffitiLayoutParams.height);
                graffitiContainer.setLayoutParams(graffitiLayoutParams);

                graffitiView.setIsDrawableOutside(drawConfig.drawableOutside);
                graffitiContainer.addView(graffitiView, FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);

                cropSizeView.setGraffitiView(graffitiView);
                cropSizeView.showDefault();

                graffitiView.setLoadingListener(CutoutPage.this);
                graffitiView.reset();
                graffitiView.setBaseBitmap(baseBitmap);
                graffitiView.setImageBitmap(baseBitmap);
                graffitiView.setEnabledFlag();
                graffitiView.showPanel();

                magnifierView.setGraffitiView(graffitiView);
            });
        }
    }

    /**
     * Needs a live baseBitmap, and does nothing once a result for this load has been delivered
     * (isEraserMode).
     */
    public final void startCut() {
        if (!ClickThrottle.isAllowed()) return;
        if (baseBitmap == null || baseBitmap.isRecycled()) return;
        if (isEraserMode) {
            return;
        }
        startCutoutTask();
    }

    /**
     * Builds the result off the UI thread and reports it on the UI thread: status 0 with the
     * result, or -1 when it is null. Unlike resetCutout, it skips the minimum delay, and when the
     * view is not ready it leaves any earlier bounds on the result.
     */
    public final void startCutoutTask() {
        setLoadingState();
        Task.callInBackground(() -> {
            SubjectCutResult result = null;
            if (skipProcessing) {
                result = graffitiView.getResultBitmap();
            } else {
                Rect bounds = new Rect();
                Bitmap mask = graffitiView.getMask(baseBitmap, true, bounds);
                result = buildAdRequest(mask);
                if (graffitiView.isReady()) {
                    result.bounds = bounds;
                }
            }
            return result;
        }).continueWith(new Continuation<SubjectCutResult, Void>() {
            @Override
            public Void then(Task<SubjectCutResult> task) throws Exception {
                SubjectCutResult result = task.getResult();
                finishAndHideLoading();
                if (listener != null) {
                    listener.onSelected(result != null ? 0 : -1, result, requestType);
                    listener.onSelectedDone();
                }
                isEraserMode = true;
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Sets both clickable and enabled on all four buttons, so they also ignore presses while
     * loading.
     */
    public final void setButtonsEnabled(boolean enabled) {
        closeButton.setClickable(enabled);
        cutButton.setClickable(enabled);
        canvasView.setClickable(enabled);
        undoButton.setClickable(enabled);

        closeButton.setEnabled(enabled);
        cutButton.setEnabled(enabled);
        canvasView.setEnabled(enabled);
        undoButton.setEnabled(enabled);
    }

    /**
     * Swaps between the mask preview and baseBitmap. The flag only flips when a swap happens, so
     * the early return leaves the press/release pairing unchanged.
     */
    public final void toggleBitmap() {
        if (graffitiView == null || baseBitmap == null || baseBitmap.isRecycled()) return;
        if (showOriginal) {
            Bitmap mask = graffitiView.getMaskPreview(baseBitmap, false);
            graffitiView.setTouchSize(mask, true);
        } else {
            graffitiView.setTouchSize(baseBitmap, false);
        }
        showOriginal = !showOriginal;
    }

    /**
     * Controls undoButton, whose click runs trackRedo; 0.3 alpha marks it disabled.
     */
    public final void setRedoEnabled(boolean enabled) {
        if (enabled) {
            undoButton.setAlpha(1.0f);
            undoButton.setClickable(true);
        } else {
            undoButton.setAlpha(0.3f);
            undoButton.setClickable(false);
        }
    }

    /**
     * Decodes the image in the background, then continues on the UI thread. A failed decode ends
     * the load with a -1 report and closes the page. Guide mode loads a bundled mask directly,
     * skipping the automatic cut. Any other mode goes through onCutFinished.
     */
    public final void loadImageAsync() {
        setLoadingState();
        startTime = System.currentTimeMillis();
        // Read once so the background task and the continuation act on the same mode even if mode
        // changes in between.
        boolean isGuideMode = "guide".equals(mode);
        Task<Bitmap> decodeTask = Task.callInBackground(() -> {
            Point screenSize = DeviceUtils.getScreenSize();
            int width = screenSize.x;
            int height = screenSize.y;
            Bitmap bitmap;
            if (isGuideMode) {
                Drawable drawable = rootView.getResources().getDrawable(R.drawable.ava);
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                bitmap = bitmapDrawable.getBitmap();
                bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            } else {
                // Scaled against the screen size from DeviceUtils.
                bitmap = CutoutPhotoLoader.loadBitmap(mode, 1.0f * width, 1.0f * height, rootView.getContext());
            }
            if (bitmap == null) return null;
            if (bitmap.hasAlpha()) {
                // Images with alpha are flattened onto black, so later steps work with an opaque
                // image.
                bitmap = addBackground(bitmap, Color.BLACK);
            }
            // pad the width to a multiple of 4
            int bitmapWidth = bitmap.getWidth();
            // For example, width 1081 gives 1081 % 4 = 1, so the image is rescaled to 1084 wide
            // with the same height, which stretches it slightly; width 1080 is kept as is.
            int offset = bitmapWidth % 4;
            if (offset != 0) {
                int newWidth = bitmapWidth + (4 - offset);
                bitmap = Bitmap.createScaledBitmap(bitmap, newWidth, bitmap.getHeight(), true);
            }
            return bitmap;
        });
        decodeTask.continueWith(new Continuation<Bitmap, Void>() {
            @Override
            public Void then(Task<Bitmap> task) throws Exception {
                baseBitmap = task.getResult();
                if (baseBitmap == null) {
                    if (isInitial){
                        // On a first load the failure waits out the minimum delay; for example,
                        // with delayMs 2000 and 600 ms spent decoding, it waits 1400 ms more.
                        long timeRemaining = delayMs - (System.currentTimeMillis() - startTime);
                        if (timeRemaining > 0) {
                            previewContainer.postDelayed(() -> {
                                finishAndHideLoading();
                                if (listener != null){
                                    listener.onSelected(-1, null, requestType);
                                    listener.close();
                                }
                            }, timeRemaining);
                        } else {
                            finishAndHideLoading();
                            if (listener != null){
                                listener.onSelected(-1, null, requestType);
                                listener.close();
                            }
                        }
                    } else {
                        finishAndHideLoading();
                        if (listener != null){
                            listener.onSelected(-1, null, requestType);
                            listener.close();
                        }
                    }
                    return null;
                }
                ensureGraffitiView();
                graffitiView.setBitmapSize(baseBitmap.getWidth(), baseBitmap.getHeight());

                if (isGuideMode) {
                    if (graffitiView != null) {
                        Drawable drawable = rootView.getResources().getDrawable(R.drawable.avb);
                        BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                        Bitmap mask = bitmapDrawable.getBitmap();
                        mask = mask.copy(Bitmap. Config.ARGB_8888, true);
                        graffitiView.loadBitmap(mask, graffitiListener, false);
                    } else {
                        previewImage.post(() -> {
                            finishAndHideLoading();
                        });
                    }
                    return null;
                }
                onCutFinished();
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Produces a result without a cut press, for pendingAction in graffitiListener. It works like
     * startCutoutTask, but on a first load it waits out the rest of delayMs before reporting. When
     * the view is not ready it sets bounds to null.
     */
    public final void resetCutout() {
        Task.callInBackground(() -> {
            SubjectCutResult result = null;
            if (skipProcessing) {
                result = graffitiView.getResultBitmap();
            } else {
                Rect bounds = new Rect();
                Bitmap mask = graffitiView.getMask(baseBitmap, true, bounds);
                result = buildAdRequest(mask);
                if (graffitiView.isReady()) {
                    result.bounds = bounds;
                } else {
                    result.bounds = null;
                }
            }
            return result;
        }).continueWith(new Continuation<SubjectCutResult, Void>() {
            @Override
            public Void then(Task<SubjectCutResult> task) throws Exception {
                SubjectCutResult result = task.getResult();
                // For example, with delayMs 1500 and 400 ms since loadImageAsync set startTime,
                // the report comes 1100 ms later; with a negative value it comes at once.
                long timeRemaining = delayMs - (System.currentTimeMillis() - startTime);
                if (isInitial && timeRemaining > 0) {
                    previewContainer.postDelayed(() -> {
                        finishAndHideLoading();
                        if (listener != null){
                            listener.onSelected(result != null ? 0 : -1, result, requestType);
                            listener.onSelectedDone();
                        }
                    }, timeRemaining);
                } else {
                    finishAndHideLoading();
                    if (listener != null){
                        listener.onSelected(result != null ? 0 : -1, result, requestType);
                        listener.onSelectedDone();
                    }
                }
                isEraserMode = true;
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * A null input falls back to baseBitmap. A new result gets a new id and saves the original
     * under it. Every call saves the chosen bitmap under a new graffitiId and, if the brush view
     * has a stroke bitmap, saves a copy under a new maskId. Without one, the earlier maskId stays.
     */
    public final SubjectCutResult buildAdRequest(Bitmap transparentBitmap) {
        CutoutBitmapStore picture = CutoutBitmapStore.getInstance();
        Bitmap maskBitmap = transparentBitmap == null ? baseBitmap : transparentBitmap;
        if (adRequest == null) {
            adRequest = new SubjectCutResult();
            adRequest.id = String.valueOf(IdGenerator.generateId());
            picture.saveOriginal(adRequest.id, baseBitmap);
            if (maskBitmap == null)  {
                adRequest.graffitiId = null;
            } else {
                adRequest.graffitiId = String.valueOf(IdGenerator.generateId());
                picture.saveBitmap(adRequest.graffitiId, maskBitmap);
                adRequest.cacheBitmap = maskBitmap;
            }
        } else {
            if (maskBitmap == null) {
                adRequest.graffitiId = null;
            } else {
                adRequest.graffitiId = String.valueOf(IdGenerator.generateId());
                picture.saveBitmap(adRequest.graffitiId, maskBitmap);
                adRequest.cacheBitmap = maskBitmap;
            }
        }
        Bitmap stencil = graffitiView.getGraffitiBitmap();
        if (stencil != null) {
            adRequest.maskId = String.valueOf(IdGenerator.generateId());
            Bitmap copy = stencil.copy(Bitmap.Config.ARGB_8888, true);
            picture.saveBitmap(adRequest.maskId, copy);
        }
        return adRequest;
    }

    public final void hideCropSize() {
        cropSizeView.setVisibility(View.INVISIBLE);
    }

    public final void hideBeautyGroup() {
        beautyGroup.setVisibility(View.GONE);
    }

    public final void showContentLayout() {
        contentLayout.setVisibility(View.VISIBLE);
        String alpha = "alpha";
        // 500 ms fade from transparent to opaque, matching the delay in showLoadingBackground.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(contentLayout, alpha, 0, 1);
        alphaAnimator.setDuration(500);
        alphaAnimator.start();
    }

    public final void hideContentLayoutAlpha(){
        contentLayout.setVisibility(View.INVISIBLE);
    }

    public final void showLoadingBackground() {
        // Set after 500 ms so the background appears when the content fade-in ends.
        previewContainer.postDelayed(() -> {
            previewContainer.setBackgroundResource(R.drawable.f4);
        }, 500L);
    }

    public final void clearBackground() {
        previewContainer.setBackground(null);
    }

    public final void showCutoutAnimation() {
        cropSizeView.setVisibility(View.VISIBLE);
        String translationY = "translationY";
        // hideCropSize uses INVISIBLE rather than GONE, so getHeight here still gives the laid-out
        // height the controls slide up from.
        ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(cropSizeView, translationY, cropSizeView.getHeight(), 0);
        String alpha = "alpha";
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(cropSizeView, alpha, 0, 1);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(500);
        animatorSet.play(translationYAnimator).with(alphaAnimator);
        animatorSet.start();
    }

    /**
     * Ignored while the preview is held or a drawing touch is active; otherwise it reports -1 with
     * no result and closes the page.
     */
    public final void cancel() {
        if (!ClickThrottle.isAllowed()) {
            return;
        }
        if (isProcessing) {
            return;
        }
        if (isGuideVisible) {
            return;
        }
        if (listener != null) {
            listener.onSelected(-1, null, requestType);
            listener.close();
        }
    }

    /**
     * Shows the mask preview and hides the editing controls; unlike toggleBitmap, it leaves
     * showOriginal unchanged.
     */
    public final void clearCutout() {
        if (graffitiView == null) {
            return;
        }
        Bitmap mask = graffitiView.getMaskPreview(baseBitmap, false);
        graffitiView.setTouchSize(mask, true);
        cropSizeView.refresh();

        beautyGroup.setVisibility(View.GONE);
        canvasView.setVisibility(View.GONE);
        undoButton.setVisibility(View.GONE);
    }

}
