/*
 * Runs the cutout editor's effect screen. It builds one listener per editing panel (background,
 * effect, eraser, text or sticker, page, material, watermark and config) and registers each with
 * the action registry under a numeric panel id. Every listener works on state held by this screen
 * through static accessors that take the screen: the sticker edit view, the shared edit params,
 * the working effect params, the undo snapshot and the panel controller. A panel's onShow loads
 * what it needs. Its change callbacks mutate the working params and re-apply them to the view.
 * Apply commits the change, and apply and close both end with reset so the main panel comes back.
 * Share and save check that the page is ready before starting the export presenter, and locked
 * materials or watermarks go through a reward callback that VIP users skip.
 */
package app.core.base.cutout.editor.edit;

import android.app.Activity;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import widget.BlurMaskView;
import app.widget.HintOverlay;
import widget.ShareLauncher;
import app.widget.StickerEditView;
import app.widget.TransitionView;

import app.ads.base.common.core.reward.callback.RewardCallback;
import app.core.base.common.EditPageEntryState;
import app.core.base.common.VipState;
import app.core.base.cutout.analytics.PageTracker;
import app.core.base.cutout.editor.edit.effect.EffectParams;
import app.ui.base2.BaseScreen;
import app.core.base.cutout.editor.edit.state.EditSnapshot;
import app.effect.spiral.CheckedCallback;
import app.shadow.ui.adapter.WatermarkBean;
import app.core.base.cutout.editor.edit.watermark.WatermarkConfig;
import app.core.base.cutout.editor.edit.watermark.WatermarkManager;
import app.core.base.cutout.editor.panel.BackgroundPanelListener;
import app.core.base.cutout.editor.panel.ColorFilterFactory;
import app.core.base.cutout.editor.panel.ConfigPanelListener;
import app.core.base.cutout.editor.panel.CutoutPageDefaults;
import app.cutout.edit.CutoutPageListener;
import app.core.base.cutout.editor.panel.EffectPanelDefaults;
import app.core.base.cutout.editor.panel.EraserPanelListener;
import app.ui.adkit.format.interstitial.listener.FilterController;
import app.ui.base2.ScreenContract;
import app.ui.adkit.format.interstitial.listener.SpiralPresenter;
import app.core.base.cutout.editor.panel.WatermarkPresenter;
import app.core.base.cutout.editor.presenter.ActionRegistry;
import app.core.base.cutout.editor.presenter.CropPresenter;
import app.core.base.cutout.editor.presenter.EffectHelper;
import app.core.base.cutout.editor.presenter.ExportPresenter;
import app.core.base.cutout.editor.presenter.LayerPresenter;
import app.core.base.cutout.editor.presenter.StickerPresenter;
import app.core.base.cutout.editor.util.EditStep;
import app.core.base.cutout.editor.widget.LayerPanel;
import app.camera.preview.EditorLayerElement;
import app.core.base.cutout.element.presenter.ElementPresenter;
import app.drawing.erase.LayerGroup;
import app.drawing.erase.BaseLayer;
import app.drawing.erase.BitmapLayer;
import app.core.base.cutout.resource.online.data.model.MaterialItem;
import app.core.base.cutout.screen.ScreenHost;
import app.core.base.cutout.vip.dialog.reward.RewardDialog;
import app.ui.deeplink.tracking.DeepLinkHelper;
import app.lib.model.EditParams;
import app.lib.panel.PanelController;
import app.lib.panel.ToolPanel;
import app.store.base.data.unlock.local.UnlockRecorder;

/**
 * Screen that owns the editor's view and presenter references and hands them to its panel
 * listeners; most fields are public and are read or written directly by the static helpers further
 * down.
 */
public class CutoutEffectEditScreen extends BaseScreen<ScreenContract> implements ScreenHost.AppContext2 {
    public static boolean sDebug = true;
    public View container;
    public File cacheFile;
    /**
     * Move listener for the blur mask; it is created at most once per screen so repeated
     * onViewCreated calls keep the first one.
     */
    public BlurMaskView.OnMoveListener onMoveListener;
    public ImageView shareIcon;
    public SpiralPresenter spiralListener;
    public TextView titleText;
    public HintOverlay hintOverlay;
    public int pageIndex;
    public LottieAnimationView loadingAnimation;
    public FrameLayout toolbarContainer;
    public ElementPresenter elementPresenter;
    public TextView rewardLabel;
    public LayerPanel layerPanel;
    public ImageView closeIcon;
    public String sessionId;
    public FrameLayout bottomContainer;
    public View loadingView;
    public TextView saveLabel;
    public String pendingText;
    public ImageView previewImage;
    public EditSnapshot editSnapshot;
    /**
     * Cleared by finishEdit when editing ends.
     */
    public boolean isReady;
    public View currentLayer;
    public TransitionView transitionView;
    public String templateName;
    /**
     * The LayerGroup most recently opened in the edit panel from onLayer; other layer kinds never
     * land here.
     */
    public LayerGroup cutoutSticker;
    public StickerEditView stickerEditView;
    /**
     * Shows tool panels and owns the undo stack (stack()) whose size feeds editCount.
     */
    public PanelController panelController;
    /**
     * Set to null by reset, so it does not outlive a sub panel.
     */
    public PanelController subPanelController;
    public Matrix matrix;
    public String imagePath;
    public boolean hasPending = false;
    public boolean isEraserMode = false;
    public boolean isCutoutMode = false;
    public boolean isFlipped = false;
    public EditorRewardMode rewardMode = EditorRewardMode.REWARD_NORMAL;
    public String templateKey = "TEMPLATE_CUT_Reward";
    public int retryCount = 0;
    /**
     * While true, checkShareReady returns false and neither share nor save starts an export; it is
     * read atomically so another thread may set it.
     */
    public AtomicBoolean isLoading = new AtomicBoolean(false);
    /**
     * Set to true when the effect panel closes or applies and when the page listener shows; no
     * shown code clears it.
     */
    public boolean pendingFlag = false;
    /**
     * One listener instance serves two panel ids, so any state it keeps is shared by both panels.
     */
    public BackgroundPanelListener backgroundListener = new BackgroundCutoutListener(this);
    /**
     * Working copy of the effect being edited: the effect panel's onShow fills it from the target
     * element, and the panel callbacks change its fields before each apply.
     */
    public EffectParams effectParams = new EffectParams();
    public RewardDialog rewardDialog;
    public Activity activity;
    /**
     * Must be set before onViewCreated runs, since every registration goes through it.
     */
    public ActionRegistry actionRegistry;
    public ExportPresenter exportPresenter;
    public LayerPresenter layerPresenter;
    public StickerPresenter stickerPresenter;
    public CropPresenter cropPresenter;
    public int pageDepth;
    /**
     * Mirrors the undo stack size; refreshUndoState is the only shown code that updates it.
     */
    public int editCount;

    /**
     * Registers the listeners of the editing panels under their panel ids.
     */
    public final void onViewCreated() {
        // Both ids map to the same background listener object.
        actionRegistry.register(22006, backgroundListener);
        actionRegistry.register(22005, backgroundListener);
        // Guards against building a second move listener if this method runs again.
        if (onMoveListener == null) {
            // Each mask move re-applies the effect once the view is ready, using the shared edit
            // params (getCurrentParams returns the same object as getEditParams) and the current
            // effectParams.
            BlurMaskView.OnMoveListener listener = onMoveListener = () -> stickerEditView.runWhenReady(() -> EffectHelper.applyEffect(stickerEditView,
                    getCurrentParams(), effectParams));
            // The same lambda is kept in the field and handed to the view, so the field can later
            // tell whether one was installed.
            stickerEditView.setOnMoveListener(listener);
        }
        // Effect panel listener: onShow loads effectParams from the target element, progress, type
        // and size changes re-apply them, apply commits through EffectHelper, and close cancels
        // the preview.
        FilterController effectListener = new FilterController() {
            @Override
            public void close() {
                // Drops the previewed effect using the view, layer presenter and edit params, then
                // marks work pending, returns the view to edit mode 0 and restores the main panel.
                EffectHelper.cancelEffect(CutoutEffectEditScreen.getEditView(CutoutEffectEditScreen.this),
                        CutoutEffectEditScreen.getLayerPresenter(CutoutEffectEditScreen.this),
                        CutoutEffectEditScreen.getEditParams(CutoutEffectEditScreen.this));
                CutoutEffectEditScreen.setPendingFlag(CutoutEffectEditScreen.this, true);
                // Edit mode 0 is the mode every sub panel here sets when it leaves; the page
                // listener's edit panel sets mode 2.
                CutoutEffectEditScreen.getEditView(CutoutEffectEditScreen.this).setEditMode(0);
                CutoutEffectEditScreen.reset(CutoutEffectEditScreen.this);
            }

            @Override
            public void onShow() {
                // Binds the presenter to the shared params before targetType is read, so the
                // branch below sees the bound target.
                CutoutEffectEditScreen.getLayerPresenter(CutoutEffectEditScreen.this)
                        .bind(CutoutEffectEditScreen.getEditParams(CutoutEffectEditScreen.this));
                // Picks the source of the starting effect: target 21100 uses none, 21101 uses the
                // background element, and any other target uses the element of the layer being
                // handled, or none when no layer is handled.
                int target = CutoutEffectEditScreen.getEditParams(CutoutEffectEditScreen.this).targetType;
                EffectParams params;
                if (target != 21100) {
                    if (target == 21101) {
                        params = CutoutEffectEditScreen.getEditView(CutoutEffectEditScreen.this)
                                .getBackgroundLayerElement().effectParams;
                    } else {
                        BaseLayer handingLayer = CutoutEffectEditScreen.getEditView(CutoutEffectEditScreen.this)
                                .getHandingLayer();
                        if (handingLayer != null) {
                            params = handingLayer.getElement().effectParams;
                        } else {
                            params = null;
                        }
                    }
                } else {
                    params = null;
                }
                // params is null for target 21100 and when there is no handled layer; that null is
                // passed straight to copyFrom.
                CutoutEffectEditScreen.getEffectParams(CutoutEffectEditScreen.this)
                        .copyFrom(params);
                // Only types 101 and 102 get the mask overlay drawn and positioned; other types
                // skip it.
                if (CutoutEffectEditScreen.getEffectParams(CutoutEffectEditScreen.this).type == 101
                        || CutoutEffectEditScreen.getEffectParams(CutoutEffectEditScreen.this).type == 102) {
                    // Runs 500 ms later on the view's queue and reads effectParams at that time,
                    // so changes made during the delay are used.
                    CutoutEffectEditScreen.getEditView(CutoutEffectEditScreen.this).postDelayed(() -> {
                        CutoutEffectEditScreen.getEditView(CutoutEffectEditScreen.this)
                                .showBlurMask(CutoutEffectEditScreen.getEffectParams(CutoutEffectEditScreen.this).type,
                                false);
                        BlurMaskView blurMaskView = CutoutEffectEditScreen.getEditView(CutoutEffectEditScreen.this)
                                .getBlurMaskView();
                        Rect workRect = blurMaskView.getWorkRect();
                        // scale is background pixels per view pixel in the mask's work rect.
                        // Example: bitmap 2000 wide, work rect 500 wide gives scale 4, and centerX
                        // 800 maps to left = 200 + workRect.left. A zero-width rect gives a float
                        // division by zero.
                        float scale = CutoutEffectEditScreen.getEditView(CutoutEffectEditScreen.this).getBackgroundBitmap()
                                .getWidth() * 1.0F / workRect.width();
                        int left = (int) (CutoutEffectEditScreen.getEffectParams(CutoutEffectEditScreen.this).centerX / scale
                                + workRect.left);
                        int top = (int) (CutoutEffectEditScreen.getEffectParams(CutoutEffectEditScreen.this).centerY
                                / scale + workRect.top);
                        int diameter;
                        int radius;
                        // Type 101 passes a radius and type 102 a diameter, the unused slot being
                        // 0. Example with stored radius 120 and scale 4: type 101 gives radius 30,
                        // type 102 gives diameter 60.
                        if (CutoutEffectEditScreen.getEffectParams(CutoutEffectEditScreen.this).type == 101) {
                            radius = (int) (CutoutEffectEditScreen.getEffectParams(CutoutEffectEditScreen.this).radius
                                    / scale);
                            diameter = 0;
                        } else if (CutoutEffectEditScreen.getEffectParams(CutoutEffectEditScreen.this).type
                                == 102) {
                            diameter = (int) (CutoutEffectEditScreen.getEffectParams(CutoutEffectEditScreen.this).radius
                                    * 2 / scale);
                            radius = 0;
                        } else {
                            radius = 0;
                            diameter = 0;
                        }
                        // The angle is passed as stored; only positions and sizes are converted to
                        // view pixels.
                        blurMaskView.setMaskArea(left, top, radius, diameter,
                                CutoutEffectEditScreen.getEffectParams(CutoutEffectEditScreen.this).angle);
                    }, 500L);
                }
            }

            @Override
            public void onProgressChanged(int progress) {
                // A negative progress is stored as 0, so -5 becomes 0; the check runs after
                // assignment on the shared object.
                CutoutEffectEditScreen.getEffectParams(CutoutEffectEditScreen.this).progress = progress;
                if (CutoutEffectEditScreen.getEffectParams(CutoutEffectEditScreen.this).progress < 0) {
                    CutoutEffectEditScreen.getEffectParams(CutoutEffectEditScreen.this).progress = 0;
                }
                // Live re-apply only for types other than 101, 102 and 0; the two mask types
                // re-apply through mask moves and refreshEffect, and type 0 gets no apply here.
                if (CutoutEffectEditScreen.getEffectParams(CutoutEffectEditScreen.this).type != 101
                        && CutoutEffectEditScreen.getEffectParams(CutoutEffectEditScreen.this).type != 102
                        && CutoutEffectEditScreen.getEffectParams(CutoutEffectEditScreen.this).type != 0) {
                    EffectHelper.applyEffect(CutoutEffectEditScreen.getEditView(CutoutEffectEditScreen.this),
                            CutoutEffectEditScreen.getEditParams(CutoutEffectEditScreen.this),
                            CutoutEffectEditScreen.getEffectParams(CutoutEffectEditScreen.this));
                }
            }

            @Override
            public void refreshEffect() {
                // For the mask types the view is told the type first, so the apply that follows
                // uses the right mask shape.
                if (CutoutEffectEditScreen.getEffectParams(CutoutEffectEditScreen.this).type == 101
                        || CutoutEffectEditScreen.getEffectParams(CutoutEffectEditScreen.this).type == 102) {
                    CutoutEffectEditScreen.getEditView(CutoutEffectEditScreen.this)
                            .setBlurType(CutoutEffectEditScreen.getEffectParams(CutoutEffectEditScreen.this).type);
                }
                // Apply is deferred until the view reports ready, so calling this before layout
                // does not apply to an unready view.
                CutoutEffectEditScreen.getEditView(CutoutEffectEditScreen.this)
                        .runWhenReady(() -> EffectHelper.applyEffect(CutoutEffectEditScreen.getEditView(CutoutEffectEditScreen.this),
                        CutoutEffectEditScreen.getEditParams(CutoutEffectEditScreen.this),
                        CutoutEffectEditScreen.getEffectParams(CutoutEffectEditScreen.this)));
            }

            @Override
            public EditParams getCurrent() {
                return CutoutEffectEditScreen.getEditParams(CutoutEffectEditScreen.this);
            }

            @Override
            public void setType(int type) {
                // Choosing the type already active does nothing, which avoids a redundant
                // re-apply.
                if (CutoutEffectEditScreen.getEffectParams(CutoutEffectEditScreen.this).type == type) {
                    return;
                }
                CutoutEffectEditScreen.getEffectParams(CutoutEffectEditScreen.this).type = type;
                if (CutoutEffectEditScreen.getEffectParams(CutoutEffectEditScreen.this).type == 101
                        || CutoutEffectEditScreen.getEffectParams(CutoutEffectEditScreen.this).type == 102) {
                    CutoutEffectEditScreen.getEditView(CutoutEffectEditScreen.this)
                            .setBlurType(CutoutEffectEditScreen.getEffectParams(CutoutEffectEditScreen.this).type);
                }
                CutoutEffectEditScreen.getEditView(CutoutEffectEditScreen.this)
                        .runWhenReady(() -> EffectHelper.applyEffect(CutoutEffectEditScreen.getEditView(CutoutEffectEditScreen.this),
                        CutoutEffectEditScreen.getEditParams(CutoutEffectEditScreen.this),
                        CutoutEffectEditScreen.getEffectParams(CutoutEffectEditScreen.this)));
            }

            @Override
            public void setSize(int size) {
                // Size is only taken for type 2; for every other type the call returns without
                // storing it.
                if (CutoutEffectEditScreen.getEffectParams(CutoutEffectEditScreen.this).type != 2) {
                    return;
                }
                CutoutEffectEditScreen.getEffectParams(CutoutEffectEditScreen.this).size = size;
                EffectHelper.applyEffect(CutoutEffectEditScreen.getEditView(CutoutEffectEditScreen.this),
                        CutoutEffectEditScreen.getEditParams(CutoutEffectEditScreen.this),
                        CutoutEffectEditScreen.getEffectParams(CutoutEffectEditScreen.this));
            }

            @Override
            public void apply() {
                // For the two mask types the undo snapshot's changed flag is set before
                // committing; getBlurState returns the same snapshot object as getUndoRecorder.
                boolean isBlur;
                if (CutoutEffectEditScreen.getEffectParams(CutoutEffectEditScreen.this).type != 101
                        && CutoutEffectEditScreen.getEffectParams(CutoutEffectEditScreen.this).type != 102) {
                    isBlur = false;
                } else {
                    CutoutEffectEditScreen.getBlurState(CutoutEffectEditScreen.this).changed = true;
                    isBlur = true;
                }
                // Commits with the undo snapshot, view, presenter, edit params, the mask view's
                // current type and the mask flag; the commit runs before reset and the mode
                // change.
                EffectHelper.commitEffect(CutoutEffectEditScreen.getUndoRecorder(CutoutEffectEditScreen.this),
                        CutoutEffectEditScreen.getEditView(CutoutEffectEditScreen.this),
                        CutoutEffectEditScreen.getLayerPresenter(CutoutEffectEditScreen.this),
                        CutoutEffectEditScreen.getEditParams(CutoutEffectEditScreen.this),
                        CutoutEffectEditScreen.getBlurSettings(CutoutEffectEditScreen.this).getType(),
                        isBlur);
                CutoutEffectEditScreen.reset(CutoutEffectEditScreen.this);
                CutoutEffectEditScreen.getEditView(CutoutEffectEditScreen.this).setEditMode(0);
                CutoutEffectEditScreen.setPendingFlag(CutoutEffectEditScreen.this, true);
            }

            @Override
            public EffectParams getResult() {
                return CutoutEffectEditScreen.getEffectParams(CutoutEffectEditScreen.this);
            }

            @Override
            public void restoreDefaults() {
                // Defaults come from EffectPanelDefaults, which is given this listener to work on.
                EffectPanelDefaults.restoreDefaults(this);
            }
        };
        actionRegistry.register(22007, effectListener);
        // Eraser panel listener: pen size, tool, undo and redo go straight to the view, while
        // close and apply leave pen mode and put the handled layer back.
        EraserPanelListener eraserListener = new EraserPanelListener() {
            @Override
            public void close() {
                // On leaving pen mode the strokes are discarded and the handled layer is added
                // back to the view.
                CutoutEffectEditScreen.getEditView(CutoutEffectEditScreen.this).exitPenMode(false, () -> {
                    CutoutEffectEditScreen.getEditView(CutoutEffectEditScreen.this).discardPenChanges();
                    BaseLayer handingLayer = CutoutEffectEditScreen.getEditView(CutoutEffectEditScreen.this)
                            .getHandingLayer();
                    CutoutEffectEditScreen.getEditView(CutoutEffectEditScreen.this).addLayer(handingLayer);
                });
                // These lines run once exitPenMode returns, whether or not its callback has run by
                // then.
                CutoutEffectEditScreen.setEraserPanelShown(CutoutEffectEditScreen.this, false);
                CutoutEffectEditScreen.reset(CutoutEffectEditScreen.this);
            }

            @Override
            public void setPenSize(int penSize) {
                CutoutEffectEditScreen.getEditView(CutoutEffectEditScreen.this).setPenSize(penSize);
            }

            @Override
            public void undo() {
                CutoutEffectEditScreen.getEditView(CutoutEffectEditScreen.this).undoStroke();
            }

            @Override
            public void redo() {
                CutoutEffectEditScreen.getEditView(CutoutEffectEditScreen.this).redoStroke();
            }

            @Override
            public void setPen(int penTool) {
                CutoutEffectEditScreen.getEditView(CutoutEffectEditScreen.this).setPenType(penTool);
            }

            @Override
            public void apply() {
                // Read before leaving pen mode, so the flag reflects the strokes present when
                // apply was pressed.
                boolean hasChanges = CutoutEffectEditScreen.getEditView(CutoutEffectEditScreen.this).hasPenChanges();
                CutoutEffectEditScreen.getEditView(CutoutEffectEditScreen.this).exitPenMode(false, () -> {
                    BaseLayer handingLayer = CutoutEffectEditScreen.getEditView(CutoutEffectEditScreen.this)
                            .getHandingLayer();
                    CutoutEffectEditScreen.getEditView(CutoutEffectEditScreen.this).addLayer(handingLayer);
                    // With no changes the layer is only re-added and no undo step is pushed.
                    if (hasChanges) {
                        // Only LayerGroup layers get flipped() called before the step is recorded.
                        if (handingLayer instanceof LayerGroup) {
                            ((LayerGroup) handingLayer).flipped();
                        }
                        EditParams params = CutoutEffectEditScreen.getEditParams(CutoutEffectEditScreen.this);
                        // The step records the undo stack, the handled layer, the shared edit
                        // params and 0, and is pushed onto that same stack; editCount is then
                        // refreshed from its new size.
                        EditStep step = EditStep.create(CutoutEffectEditScreen.getPanelProvider(CutoutEffectEditScreen.this)
                                .stack(), handingLayer, params, 0);
                        CutoutEffectEditScreen.getPanelProvider(CutoutEffectEditScreen.this).stack()
                                .push(step);
                        CutoutEffectEditScreen.refreshUndoState(CutoutEffectEditScreen.this);
                    }
                });
                // Cleared right away, not inside the pen-mode callback.
                CutoutEffectEditScreen.setEraserPanelShown(CutoutEffectEditScreen.this, false);
                CutoutEffectEditScreen.reset(CutoutEffectEditScreen.this);
            }
        };
        actionRegistry.register(22008, eraserListener);
        // Each of these sessions takes the screen, so it reaches the same shared state as the
        // anonymous listeners.
        EnhanceSession enhanceSession = new EnhanceSession(this);
        actionRegistry.register(22013, enhanceSession);
        EffectEditSession effectSession = new EffectEditSession(this);
        actionRegistry.register(22018, effectSession);
        // Text or sticker panel listener, also kept in spiralListener; it remembers the params
        // seen at onShow and one checked callback.
        SpiralPresenter textListener = (spiralListener = new SpiralPresenter() {
            public EditParams editParams;
            public CheckedCallback checkedCallback;

            @Override
            public void close() {
                // Close undoes the text session: main panel back, mode 0, undo count refreshed,
                // sticker work cancelled, preview refreshed, then compare and preview restored
                // from the params captured at onShow (null if onShow never ran).
                CutoutEffectEditScreen.reset(CutoutEffectEditScreen.this);
                CutoutEffectEditScreen.getEditView(CutoutEffectEditScreen.this).setEditMode(0);
                CutoutEffectEditScreen.refreshUndoState(CutoutEffectEditScreen.this);
                CutoutEffectEditScreen.getStickerController(CutoutEffectEditScreen.this).cancel();
                CutoutEffectEditScreen.getPreviewController(CutoutEffectEditScreen.this).refresh();
                CutoutEffectEditScreen.getCompareController(CutoutEffectEditScreen.this).restore(editParams);
                CutoutEffectEditScreen.getPreviewController(CutoutEffectEditScreen.this).restore(editParams);
                CutoutEffectEditScreen.setTextEditing(CutoutEffectEditScreen.this, false);
            }

            @Override
            public void onShow() {
                // The sticker controller is attached to the view, the panel controller and the
                // layer presenter before params are handed to it.
                CutoutEffectEditScreen.getStickerController(CutoutEffectEditScreen.this)
                        .attach(CutoutEffectEditScreen.getEditView(CutoutEffectEditScreen.this),
                        CutoutEffectEditScreen.getPanelProvider(CutoutEffectEditScreen.this),
                        CutoutEffectEditScreen.getLayerPresenter(CutoutEffectEditScreen.this));
                CutoutEffectEditScreen.setTextEditing(CutoutEffectEditScreen.this, true);
                // Holds the screen's own edit params object, not a copy, so a later restore uses
                // whatever that object then contains.
                editParams = CutoutEffectEditScreen.getEditParams(CutoutEffectEditScreen.this);
                CutoutEffectEditScreen.getStickerController(CutoutEffectEditScreen.this).setParams(editParams);
            }

            @Override
            public void selectIndex(int index) {
                CutoutEffectEditScreen.getStickerController(CutoutEffectEditScreen.this).select(index);
            }

            @Override
            public int getSelectedIndex() {
                return CutoutEffectEditScreen.getStickerController(CutoutEffectEditScreen.this).getSelected();
            }

            @Override
            public void onItemSelected(MaterialItem item,
                    String text) {
                CutoutEffectEditScreen.getStickerController(CutoutEffectEditScreen.this)
                        .apply(item, text);
                // Copied to a local before the null check so the call uses the same callback that
                // was checked.
                CheckedCallback callback = checkedCallback;
                if (callback != null) {
                    callback.onChecked(true);
                }
            }

            @Override
            public void pickImage() {
                ShareLauncher.launch(CutoutEffectEditScreen.getHostActivity(CutoutEffectEditScreen.this),
                        1009);
            }

            @Override
            public void apply() {
                // Apply commits the sticker work into the undo snapshot after leaving edit mode,
                // then refreshes preview and undo count.
                CutoutEffectEditScreen.reset(CutoutEffectEditScreen.this);
                CutoutEffectEditScreen.getEditView(CutoutEffectEditScreen.this).setEditMode(0);
                CutoutEffectEditScreen.getStickerController(CutoutEffectEditScreen.this)
                        .commit(CutoutEffectEditScreen.getUndoRecorder(CutoutEffectEditScreen.this));
                CutoutEffectEditScreen.getPreviewController(CutoutEffectEditScreen.this).refresh();
                CutoutEffectEditScreen.refreshUndoState(CutoutEffectEditScreen.this);
                CutoutEffectEditScreen.setTextEditing(CutoutEffectEditScreen.this, false);
            }

            @Override
            public void clearChecked() {
                CheckedCallback callback = checkedCallback;
                if (callback != null) {
                    callback.onChecked(false);
                }
            }

            @Override
            public String getText() {
                return CutoutEffectEditScreen.getStickerController(CutoutEffectEditScreen.this).getText();
            }

            @Override
            public void setCheckedCallback(CheckedCallback callback) {
                // Only one callback is kept; a new one replaces the old, and null turns off
                // notifications.
                checkedCallback = callback;
            }
        });
        actionRegistry.register(22024, textListener);
        InteractionSession interactionSession = new InteractionSession(this);
        actionRegistry.register(22019, interactionSession);
        OnlineMaterialPanelListener apiCallback = new OnlineMaterialPanelListener(this);
        actionRegistry.register(22032, apiCallback);
        // Page listener for the main cutout page: showing, layer taps, share, save and the panel
        // switches it starts.
        CutoutPageListener pageListener = new CutoutPageListener() {
            @Override
            public void onShow() {
                // Showing the page marks work pending, sets page state 7, binds the presenter to
                // the panel's current params and syncs the undo snapshot with the view's layer
                // list.
                CutoutEffectEditScreen.setPendingFlag(CutoutEffectEditScreen.this, true);
                CutoutEffectEditScreen.setPageState(CutoutEffectEditScreen.this, 7);
                CutoutEffectEditScreen.getLayerPresenter(CutoutEffectEditScreen.this)
                        .bind(CutoutEffectEditScreen.getPanelProvider(CutoutEffectEditScreen.this).getCurrentEditParams());
                CutoutEffectEditScreen.getUndoRecorder(CutoutEffectEditScreen.this)
                        .sync(CutoutEffectEditScreen.getEditView(CutoutEffectEditScreen.this)
                        .getLayersList(), CutoutEffectEditScreen.getLayerPresenter(CutoutEffectEditScreen.this));
                CutoutEffectEditScreen.trackPageShow(CutoutEffectEditScreen.this);
                // Each optional value (template id, category name, material id, entry name) is
                // sent as null when its field is null; the null check and the read use the same
                // field.
                PageTracker.onPageShow("cutout_sub_page",
                        CutoutEffectEditScreen.getTemplateSource(CutoutEffectEditScreen.this) != null
                        ? CutoutEffectEditScreen.getTemplate(CutoutEffectEditScreen.this).id : null,
                        CutoutEffectEditScreen.getCategorySource(CutoutEffectEditScreen.this) != null
                        ? CutoutEffectEditScreen.getCategory(CutoutEffectEditScreen.this).name : null,
                        "cutout", null, null,
                        CutoutEffectEditScreen.getMaterialSource(CutoutEffectEditScreen.this) != null
                        ? CutoutEffectEditScreen.getMaterial(CutoutEffectEditScreen.this).id : null,
                        CutoutEffectEditScreen.getEntrySource(CutoutEffectEditScreen.this) != null
                        ? CutoutEffectEditScreen.getEntry(CutoutEffectEditScreen.this).name : null, 0L, 0L);
            }

            @Override
            public void onSticker(BaseLayer layer) {
                if (layer != null) {
                    CutoutEffectEditScreen.getEditView(CutoutEffectEditScreen.this).getStickerView()
                            .selectLayer(layer);
                }
            }

            @Override
            public void shareAction() {
                // exporting is set here and cleared again inside startExport, whether or not the
                // export started.
                CutoutEffectEditScreen.setExporting(CutoutEffectEditScreen.this, true);
                CutoutEffectEditScreen editor = CutoutEffectEditScreen.this;
                boolean ready = CutoutEffectEditScreen.checkShareReady(editor,
                        CutoutEffectEditScreen.getEditView(editor));
                // Mode 0 is share; readiness needs a background picture and no load in progress.
                CutoutEffectEditScreen.startExport(CutoutEffectEditScreen.this, ready, 0);
                CutoutEffectEditScreen.trackAction(CutoutEffectEditScreen.this, "share");
            }

            @Override
            public void openEditPanel() {
                // Waits for the view, then hides the main panel, shows a new edit panel tagged
                // with the session id and enters edit mode 2.
                CutoutEffectEditScreen.getEditView(CutoutEffectEditScreen.this).runWhenReady(() -> {
                    CutoutEffectEditScreen.hideMainPanel(CutoutEffectEditScreen.this);
                    CutoutEffectEditScreen.getMainPanel(CutoutEffectEditScreen.this).setVisibility(View.INVISIBLE);
                    ToolPanel panel = CutoutEffectEditScreen.getPanelProvider(CutoutEffectEditScreen.this)
                            .createEditPanel();
                    panel.setTag(CutoutEffectEditScreen.getPanelTag(CutoutEffectEditScreen.this));
                    CutoutEffectEditScreen.showPanel(CutoutEffectEditScreen.this, panel);
                    CutoutEffectEditScreen.getEditView(CutoutEffectEditScreen.this).setEditMode(2);
                });
            }

            @Override
            public EditorLayerElement getBottom() {
                if (CutoutEffectEditScreen.getEditView(CutoutEffectEditScreen.this).hasBackground()) {
                    return CutoutEffectEditScreen.getEditView(CutoutEffectEditScreen.this).getBackgroundLayerElement();
                }
                return null;
            }

            @Override
            public LayerPresenter getPresenter() {
                return CutoutEffectEditScreen.getLayerPresenter(CutoutEffectEditScreen.this);
            }

            @Override
            public void onLayer(BaseLayer layer) {
                // When both the tapped layer's element and the background element have type 1 the
                // tap is ignored.
                if (1 == layer.getElement().type && 1
                        == CutoutEffectEditScreen.getEditView(CutoutEffectEditScreen.this).getBackgroundLayerElement().type) {
                    return;
                }
                // Only LayerGroup layers get the edit panel. For other layers the main panel is
                // still hidden.
                CutoutEffectEditScreen.getMainPanel(CutoutEffectEditScreen.this).setVisibility(View.INVISIBLE);
                // Panel work waits until the view is ready.
                CutoutEffectEditScreen.getEditView(CutoutEffectEditScreen.this).runWhenReady(() -> {
                    CutoutEffectEditScreen.hideMainPanel(CutoutEffectEditScreen.this);
                    if (layer instanceof LayerGroup) {
                        CutoutEffectEditScreen.setEditingSticker(CutoutEffectEditScreen.this,
                                (LayerGroup) layer);
                        ToolPanel panel = CutoutEffectEditScreen.getPanelProvider(CutoutEffectEditScreen.this)
                                .createEditPanel();
                        panel.setTag(CutoutEffectEditScreen.getPanelTag(CutoutEffectEditScreen.this));
                        CutoutEffectEditScreen.showPanel(CutoutEffectEditScreen.this, panel);
                        CutoutEffectEditScreen.getEditView(CutoutEffectEditScreen.this).setEditMode(2);
                    }
                });
            }

            @Override
            public void clearEdit() {
                CutoutEffectEditScreen.getEditView(CutoutEffectEditScreen.this).clearSelection();
            }

            @Override
            public void onCutout(BaseLayer layer) {
                // A null layer is ignored.
                if (layer != null) {
                    CutoutEffectEditScreen.getEditView(CutoutEffectEditScreen.this)
                            .deleteLayer(layer);
                }
            }

            @Override
            public void save() {
                // Same readiness rule as share but export mode 1; saving is set after the export
                // call and no shown code sets it back to false.
                CutoutEffectEditScreen.setExporting(CutoutEffectEditScreen.this, true);
                CutoutEffectEditScreen editor = CutoutEffectEditScreen.this;
                boolean ready = CutoutEffectEditScreen.checkSaveReady(editor,
                        CutoutEffectEditScreen.getEditView(editor));
                CutoutEffectEditScreen.startExport(CutoutEffectEditScreen.this, ready, 1);
                CutoutEffectEditScreen.trackAction(CutoutEffectEditScreen.this, "save");
                CutoutEffectEditScreen.setSaving(CutoutEffectEditScreen.this, true);
            }

            @Override
            public void cancel() {
                // Cancel swaps the main panel for the default panel once the view is ready.
                CutoutEffectEditScreen.getEditView(CutoutEffectEditScreen.this).runWhenReady(() -> {
                    CutoutEffectEditScreen.hideMainPanel(CutoutEffectEditScreen.this);
                    CutoutEffectEditScreen.showAddPanel(CutoutEffectEditScreen.this);
                });
            }

            @Override
            public List<BaseLayer> getList() {
                return CutoutEffectEditScreen.getLayerPresenter(CutoutEffectEditScreen.this).getLayers();
            }

            @Override
            public void openDefaultPanel() {
                CutoutEffectEditScreen.getEditView(CutoutEffectEditScreen.this).runWhenReady(() -> {
                    CutoutEffectEditScreen.hideMainPanel(CutoutEffectEditScreen.this);
                    CutoutEffectEditScreen editor = CutoutEffectEditScreen.this;
                    CutoutEffectEditScreen.showPanel(editor,
                            CutoutEffectEditScreen.getPanelProvider(editor).createDefaultPanel());
                });
            }

            @Override
            public void close() {
                CutoutPageDefaults.onClose(this);
            }
        };
        actionRegistry.register(22033, pageListener);
        // Material panel listener: tracks the selected item and a reward callback that unlocks it.
        ColorFilterFactory materialListener = new ColorFilterFactory() {
            public MaterialItem selectedItem = null;
            // On reward, a non-VIP user gets the selected item's id recorded and the item marked
            // unlocked; VIP users and an empty selection change nothing.
            public RewardCallback rewardCallback = () -> {
                if (!VipState.isVip()) {
                    MaterialItem item = selectedItem;
                    if (item != null) {
                        UnlockRecorder.record(item.getId());
                        selectedItem.setUnlocked(true);
                    }
                }
            };

            @Override
            public void onShow() {
                // Making this callback the screen's reward callback means a later reward unlocks
                // this panel's selection; page state becomes 9.
                CutoutEffectEditScreen.setRewardCallback(CutoutEffectEditScreen.this, rewardCallback);
                CutoutEffectEditScreen.setPageState(CutoutEffectEditScreen.this, 9);
            }

            @Override
            public void confirm() {
                CutoutEffectEditScreen.confirmMaterial(CutoutEffectEditScreen.this);
            }

            @Override
            public void onItemClick(MaterialItem item) {
                // Clicking the item already selected (same id) does nothing.
                MaterialItem current = selectedItem;
                if (current != null
                        && current.getId().equals(item.getId())) {
                    return;
                }
                CutoutEffectEditScreen.setRewardCallback(CutoutEffectEditScreen.this, rewardCallback);
                // loadMaterial calls back before it returns; on success the item becomes selected,
                // the lock label follows its unlock state, the adapter selection moves if there is
                // an adapter, and the undo snapshot records the material.
                CutoutEffectEditScreen.loadMaterial(CutoutEffectEditScreen.this, item, loaded -> {
                    if (loaded) {
                        selectedItem = item;
                        CutoutEffectEditScreen.setLockVisible(CutoutEffectEditScreen.this,
                                !item.isUnlocked());
                        if (CutoutEffectEditScreen.getMaterialAdapter(CutoutEffectEditScreen.this) != null) {
                            CutoutEffectEditScreen.getMaterialAdapter(CutoutEffectEditScreen.this)
                                    .select(selectedItem);
                        }
                        CutoutEffectEditScreen.getUndoRecorder(CutoutEffectEditScreen.this).setMaterial(item);
                    }
                });
                // Recomputes the lock from the screen's material: after a successful load that
                // matches the line above, after a failed load it reflects the previous material.
                CutoutEffectEditScreen.refreshMaterialState(CutoutEffectEditScreen.this);
            }

            @Override
            public void close() {}
        };
        actionRegistry.register(22035, materialListener);
        // Watermark panel listener; it drives WatermarkManager's single instance and closes
        // through finish.
        WatermarkPresenter watermarkListener = new WatermarkPresenter() {
            // Run when an unlock needed by apply completes: it records an apply result and closes
            // the panel.
            public RewardCallback unlockCallback = () -> {
                trackResult(false);
                finish();
            };

            @Override
            public void close() {
                // Close records a cancel result, releases the manager and closes.
                trackResult(true);
                WatermarkManager.instance.release();
                finish();
            }

            @Override
            public void onShow() {
                // While the panel is open, the manager's unlock requests go through
                // requestWatermarkUnlock with no callback, which for a non-VIP user sets the
                // screen's reward callback to null.
                WatermarkManager.instance.setOnUnlockListener(() -> {
                    CutoutEffectEditScreen.requestWatermarkUnlock(CutoutEffectEditScreen.this, null);
                    return null;
                });
                BaseLayer watermarkLayer = CutoutEffectEditScreen.getEditView(CutoutEffectEditScreen.this)
                        .getStickerView().getWatermarkLayer();
                // With no watermark layer the manager's layer is left as it was.
                if (watermarkLayer != null) {
                    // The watermark layer must be a BitmapLayer; any other kind fails this cast.
                    WatermarkBean watermark = ((BitmapLayer) watermarkLayer)
                            .getWatermark();
                    // A visible watermark becomes the handled layer and the manager's layer; a
                    // hidden one sets the manager's layer to null.
                    if (!watermarkLayer.hidden) {
                        CutoutEffectEditScreen.getEditView(CutoutEffectEditScreen.this).getStickerLayout()
                                .setHandlingLayer(watermarkLayer);
                        WatermarkManager.instance.setLayer(watermark);
                    } else {
                        WatermarkManager.instance.setLayer(null);
                    }
                }
            }

            // Tracks only when getLayer finds a watermark that is present and not hidden.
            public final void trackResult(boolean cancelled) {
                BaseLayer layer = getLayer();
                if (layer != null) {
                    CutoutEffectEditScreen.trackEditEvent(CutoutEffectEditScreen.this, "cutout_edit_function",
                            "watermark", "tab_watermark", layer.getElement().name,
                            cancelled ? "cancel" : "apply");
                }
            }

            // Shared exit for apply, close, dismiss and the unlock callback: drops the unlock
            // listener, returns to mode 0, clears handling and restores the main panel.
            public final void finish() {
                WatermarkManager.instance.setOnUnlockListener(null);
                CutoutEffectEditScreen.getEditView(CutoutEffectEditScreen.this).setEditMode(0);
                CutoutEffectEditScreen.getEditView(CutoutEffectEditScreen.this).getStickerView()
                        .clearHandling();
                CutoutEffectEditScreen.reset(CutoutEffectEditScreen.this);
            }

            @Override
            public void apply() {
                WatermarkConfig config = CutoutEffectEditScreen.getPanelProvider(CutoutEffectEditScreen.this)
                        .getWatermarkConfig();
                // If the config needs an unlock, VIP users get unlockCallback run at once; other
                // users have it stored as the screen's reward callback and the panel stays open. A
                // null config applies straight away.
                if (config != null && config.needsUnlock()) {
                    CutoutEffectEditScreen.requestWatermarkUnlock(CutoutEffectEditScreen.this, unlockCallback);
                } else {
                    trackResult(false);
                    finish();
                }
            }

            @Override
            public void dismiss() {
                finish();
            }

            @Override
            public void onWatermarkClick(WatermarkBean watermark) {
                // Only the ids "add" and "0" are tracked, but every click is passed to the
                // manager.
                if ("add".equals(watermark.id())
                        || "0".equals(watermark.id())) {
                    CutoutEffectEditScreen.trackClickEvent(CutoutEffectEditScreen.this, "cutout_edit_function",
                            "watermark", "tab_watermark", watermark.id(), null);
                }
                WatermarkManager.instance.select(watermark);
            }

            @Override
            public BaseLayer getLayer() {
                BaseLayer watermarkLayer = CutoutEffectEditScreen.getEditView(CutoutEffectEditScreen.this)
                        .getStickerView().getWatermarkLayer();
                // A hidden watermark counts as no watermark.
                return watermarkLayer != null && watermarkLayer.hidden ? null : watermarkLayer;
            }
        };
        actionRegistry.register(22025, watermarkListener);
        ConfigPanelListener configListener = new ConfigPanelListener() {
            @Override
            public void close() {
                // When the entry state is ok the page state is set to 6 and finishEdit then sets
                // it to 0; otherwise the host activity is closed through DeepLinkHelper with
                // false.
                if (EditPageEntryState.instance.isOk()) {
                    CutoutEffectEditScreen.setPageState(CutoutEffectEditScreen.this, 6);
                    CutoutEffectEditScreen.this.finishEdit();
                } else {
                    DeepLinkHelper.close(CutoutEffectEditScreen.getHostActivity(CutoutEffectEditScreen.this),
                            false);
                }
            }

            @Override
            public void apply() {
                // Apply always takes the finishEdit path.
                CutoutEffectEditScreen.setPageState(CutoutEffectEditScreen.this, 6);
                CutoutEffectEditScreen.this.finishEdit();
            }

            @Override
            public void onShow() {}
        };
        actionRegistry.register(22036, configListener);
    }

    // The screen's state and reach-ins that its panel listeners call (static, taking the screen).
    public app.lib.model.EditParams editParams = new app.lib.model.EditParams();
    /**
     * Undo snapshot; also returned by getBlurState, so the mask changed flag is kept on this
     * object.
     */
    public app.core.base.cutout.editor.edit.state.EditSnapshot undoRecorder =
            new app.core.base.cutout.editor.edit.state.EditSnapshot();
    public app.core.base.cutout.element.presenter.ElementPresenter previewController =
            new app.core.base.cutout.element.presenter.ElementPresenter();
    public app.core.base.cutout.editor.widget.LayerPanel materialAdapter;
    /**
     * The reward callback most recently set; each setter overwrites it and confirmMaterial hands
     * it to requestWatermarkUnlock.
     */
    public RewardCallback rewardCallback;
    /** What the page shows: its template, category, material and entry (each may be absent). */
    public app.core.base.cutout.resource.online.data.model.MaterialItem template;
    public app.core.base.cutout.resource.online.data.model.MaterialItem category;
    public app.core.base.cutout.resource.online.data.model.MaterialItem material;
    public app.core.base.cutout.resource.online.data.model.MaterialItem entry;
    /**
     * Set true by share and save and back to false inside startExport.
     */
    public boolean exporting;
    public boolean saving;
    public boolean textEditing;
    public boolean lockVisible;
    /**
     * Numbered page state; the values set in this file are 6, 7, 9 and 0.
     */
    public int pageState;

    /**
     * Returns the same object as getEditParams.
     */
    public app.lib.model.EditParams getCurrentParams() {
        return editParams;
    }

    /** The edit is done: the screen's page state goes back to none. */
    public void finishEdit() {
        // Any page state set before this call is replaced by 0.
        pageState = 0;
        isReady = false;
    }

    public static StickerEditView getEditView(CutoutEffectEditScreen editor) {
        return editor.stickerEditView;
    }

    public static EffectParams getEffectParams(CutoutEffectEditScreen editor) {
        return editor.effectParams;
    }

    public static app.lib.model.EditParams getEditParams(CutoutEffectEditScreen editor) {
        return editor.editParams;
    }

    public static StickerPresenter getStickerController(CutoutEffectEditScreen editor) {
        return editor.stickerPresenter;
    }

    public static PanelController getPanelProvider(CutoutEffectEditScreen editor) {
        return editor.panelController;
    }

    public static LayerPresenter getLayerPresenter(CutoutEffectEditScreen editor) {
        return editor.layerPresenter;
    }

    public static app.core.base.cutout.editor.edit.state.EditSnapshot getUndoRecorder(CutoutEffectEditScreen editor) {
        return editor.undoRecorder;
    }

    /**
     * Same object as getUndoRecorder.
     */
    public static app.core.base.cutout.editor.edit.state.EditSnapshot getBlurState(CutoutEffectEditScreen editor) {
        return editor.undoRecorder;
    }

    /**
     * Fetched from the view on each call, so it follows whichever mask view the view currently
     * holds.
     */
    public static BlurMaskView getBlurSettings(CutoutEffectEditScreen editor) {
        return editor.stickerEditView.getBlurMaskView();
    }

    public static app.core.base.cutout.element.presenter.ElementPresenter getPreviewController(CutoutEffectEditScreen editor) {
        return editor.previewController;
    }

    /**
     * Returns the crop presenter.
     */
    public static CropPresenter getCompareController(CutoutEffectEditScreen editor) {
        return editor.cropPresenter;
    }

    /**
     * The main panel is the bottom container; hideMainPanel and reset toggle its visibility.
     */
    public static View getMainPanel(CutoutEffectEditScreen editor) {
        return editor.bottomContainer;
    }

    /**
     * Panels are tagged with the session id.
     */
    public static Object getPanelTag(CutoutEffectEditScreen editor) {
        return editor.sessionId;
    }

    public static Activity getHostActivity(CutoutEffectEditScreen editor) {
        return editor.activity;
    }

    public static app.core.base.cutout.editor.widget.LayerPanel getMaterialAdapter(CutoutEffectEditScreen editor) {
        return editor.materialAdapter;
    }

    /**
     * Each Source accessor returns the same field as its typed pair; the page listener uses it for
     * the null check before reading a member.
     */
    public static Object getTemplateSource(CutoutEffectEditScreen editor) {
        return editor.template;
    }

    public static MaterialItem getTemplate(CutoutEffectEditScreen editor) {
        return editor.template;
    }

    public static Object getCategorySource(CutoutEffectEditScreen editor) {
        return editor.category;
    }

    public static MaterialItem getCategory(CutoutEffectEditScreen editor) {
        return editor.category;
    }

    public static Object getMaterialSource(CutoutEffectEditScreen editor) {
        return editor.material;
    }

    public static MaterialItem getMaterial(CutoutEffectEditScreen editor) {
        return editor.material;
    }

    public static Object getEntrySource(CutoutEffectEditScreen editor) {
        return editor.entry;
    }

    public static MaterialItem getEntry(CutoutEffectEditScreen editor) {
        return editor.entry;
    }

    /** Back from a sub panel: the main panel shows again and nothing is edited. */
    public static void reset(CutoutEffectEditScreen editor) {
        // Restores only the main panel and drops the sub panel controller; callers set the edit
        // mode themselves.
        editor.bottomContainer.setVisibility(View.VISIBLE);
        editor.subPanelController = null;
    }

    public static void setPageState(CutoutEffectEditScreen editor, int state) {
        editor.pageState = state;
    }

    public static void setPendingFlag(CutoutEffectEditScreen editor, boolean pending) {
        editor.pendingFlag = pending;
    }

    public static void hideMainPanel(CutoutEffectEditScreen editor) {
        // INVISIBLE keeps the container's space in the layout.
        editor.bottomContainer.setVisibility(View.INVISIBLE);
    }

    public static void showPanel(CutoutEffectEditScreen editor, ToolPanel panel) {
        editor.panelController.show(panel);
    }

    public static void showAddPanel(CutoutEffectEditScreen editor) {
        // Builds a new default panel on each call.
        showPanel(editor, editor.panelController.createDefaultPanel());
    }

    /** The undo count follows the steps kept. */
    public static void refreshUndoState(CutoutEffectEditScreen editor) {
        // Example: three steps on the stack give editCount 3; an empty stack gives 0.
        editor.editCount = editor.panelController.stack().size();
    }

    public static void setTextEditing(CutoutEffectEditScreen editor, boolean editing) {
        editor.textEditing = editing;
    }

    public static void setEraserPanelShown(CutoutEffectEditScreen editor, boolean shown) {
        editor.isEraserMode = shown;
    }

    public static void setExporting(CutoutEffectEditScreen editor, boolean exporting) {
        editor.exporting = exporting;
    }

    public static void setSaving(CutoutEffectEditScreen editor, boolean saving) {
        editor.saving = saving;
    }

    public static void setRewardCallback(CutoutEffectEditScreen editor, RewardCallback callback) {
        editor.rewardCallback = callback;
    }

    public static void setLockVisible(CutoutEffectEditScreen editor, boolean visible) {
        // The flag is stored even when there is no label; the label is GONE when hidden, so it
        // takes no space.
        editor.lockVisible = visible;
        if (editor.rewardLabel != null) {
            editor.rewardLabel.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public static void setEditingSticker(CutoutEffectEditScreen editor, LayerGroup sticker) {
        editor.cutoutSticker = sticker;
    }

    /** Starts the export when the page is ready for it (mode 0 share, 1 save). */
    public static void startExport(CutoutEffectEditScreen editor, boolean ready, int mode) {
        // When not ready nothing starts, and exporting is cleared in both cases.
        if (ready) {
            editor.exportPresenter.start(mode);
        }
        editor.exporting = false;
    }

    /** Ready to share or save: the view has a picture and no layer waits to be loaded. */
    public static boolean checkShareReady(CutoutEffectEditScreen editor, StickerEditView view) {
        // Both conditions are needed: a background picture in the view and no load in progress.
        return view.getBackgroundBitmap() != null && !editor.isLoading.get();
    }

    public static boolean checkSaveReady(CutoutEffectEditScreen editor, StickerEditView view) {
        // Save uses exactly the share rule.
        return checkShareReady(editor, view);
    }

    /** A VIP user (or no callback) needs no unlock; otherwise the reward callback waits for the reward. */
    public static void requestWatermarkUnlock(CutoutEffectEditScreen editor, RewardCallback callback) {
        // For VIP users the callback runs at once and nothing is stored; a null callback is
        // skipped.
        if (VipState.isVip()) {
            if (callback != null) {
                callback.onRewarded();
            }
            return;
        }
        // For other users the callback, possibly null, replaces the stored one and waits for the
        // reward.
        editor.rewardCallback = callback;
    }

    /** Takes the material on (it is the page's material now) and tells whether it could be. */
    public static void loadMaterial(CutoutEffectEditScreen editor, MaterialItem item, CheckedCallback callback) {
        // Loaded means the item and its id are non-null; only then does it become the screen's
        // material.
        boolean loaded = item != null && item.getId() != null;
        if (loaded) {
            editor.material = item;
        }
        // The callback always runs, on the calling thread, before this method returns.
        callback.onChecked(loaded);
    }

    public static void refreshMaterialState(CutoutEffectEditScreen editor) {
        // Lock shown only for a material that exists and is still locked; with no material it is
        // hidden.
        setLockVisible(editor, editor.material != null && !editor.material.isUnlocked());
    }

    /** The material panel's confirm: a locked material waits for its reward first. */
    public static void confirmMaterial(CutoutEffectEditScreen editor) {
        // A locked material for a non-VIP user asks for the reward and keeps the panel open; an
        // unlocked material, no material or a VIP user closes it through reset.
        if (editor.material != null && !editor.material.isUnlocked() && !VipState.isVip()) {
            requestWatermarkUnlock(editor, editor.rewardCallback);
            return;
        }
        reset(editor);
    }

    public static void trackAction(CutoutEffectEditScreen editor, String action) {
        // Fixed event name with the action second; the three other slots are null.
        app.ads.camera.module.bridge.EventTracker.trackEvent("cutout_edit_page", action, null, null, null);
    }

    public static void trackPageShow(CutoutEffectEditScreen editor) {
        // Sends the template name as the second value.
        app.ads.camera.module.bridge.EventTracker.trackEvent("cutout_sub_page", editor.templateName, null, null, null);
    }

    public static void trackEditEvent(CutoutEffectEditScreen editor, String name, String function, String tab, String layer,
                                      String result) {
        // Forwards the values in the order given; the screen argument is not read.
        app.ads.camera.module.bridge.EventTracker.trackEvent(name, function, tab, layer, result);
    }

    public static void trackClickEvent(CutoutEffectEditScreen editor, String name, String function, String tab, String id,
                                       String result) {
        // Forwards the values in the order given; the screen argument is not read.
        app.ads.camera.module.bridge.EventTracker.trackEvent(name, function, tab, id, result);
    }
}
