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
import app.core.base.cutout.editor.panel.Configuration2;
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
import app.camera.preview.DisplayUtil;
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
 * Editor screen that wires the panel listeners onto the sticker canvas and routes their actions
 * back to this screen through static accessors.
 */
public class StickerEditor extends BaseScreen<ScreenContract> implements ScreenHost.AppContext2 {
    public static boolean sDebug = true;
    public View container;
    public File cacheFile;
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
    public boolean isReady;
    public View currentLayer;
    public TransitionView transitionView;
    public String templateName;
    public LayerGroup cutoutSticker;
    public StickerEditView stickerEditView;
    public PanelController panelController;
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
    public AtomicBoolean isLoading = new AtomicBoolean(false);
    public boolean pendingFlag = false;
    public BackgroundPanelListener backgroundListener = new BackgroundCutoutListener(this);
    public EffectParams effectParams = new EffectParams();
    public RewardDialog rewardDialog;
    public Activity activity;
    public ActionRegistry actionRegistry;
    public ExportPresenter exportPresenter;
    public LayerPresenter layerPresenter;
    public StickerPresenter stickerPresenter;
    public CropPresenter cropPresenter;
    public int pageDepth;
    public int editCount;

    /**
     * Registers the listeners of the editing panels under their panel ids.
     */
    public final void onViewCreated() {
        // Panel ids 22005 and 22006 share one background listener, so state kept in that listener
        // is shared by both panels.
        actionRegistry.register(22006, backgroundListener);
        actionRegistry.register(22005, backgroundListener);
        if (onMoveListener == null) {
            // The move listener is created only once; later calls to onViewCreated reuse it, so
            // the edit view never holds two listeners that apply the effect twice per move.
            BlurMaskView.OnMoveListener listener = onMoveListener = () -> stickerEditView.runWhenReady(() -> EffectHelper.applyEffect(stickerEditView,
                    getCurrentParams(), effectParams));
            stickerEditView.setOnMoveListener(listener);
        }
        FilterController effectListener = new FilterController() {
            @Override
            public void close() {
                EffectHelper.cancelEffect(StickerEditor.getEditView(StickerEditor.this),
                        StickerEditor.getLayerPresenter(StickerEditor.this),
                        StickerEditor.getEditParams(StickerEditor.this));
                StickerEditor.setPendingFlag(StickerEditor.this, true);
                StickerEditor.getEditView(StickerEditor.this).setEditMode(0);
                StickerEditor.reset(StickerEditor.this);
            }

            @Override
            public void onShow() {
                StickerEditor.getLayerPresenter(StickerEditor.this)
                        .bind(StickerEditor.getEditParams(StickerEditor.this));
                int target = StickerEditor.getEditParams(StickerEditor.this).targetType;
                EffectParams params;
                // Target 21100 gets no effect parameters and 21101 reads them from the background
                // element. Any other target reads them from the layer being handled, or gets none
                // when no layer is handled.
                if (target != 21100) {
                    if (target == 21101) {
                        params = StickerEditor.getEditView(StickerEditor.this)
                                .getBackgroundLayerElement().effectParams;
                    } else {
                        BaseLayer handingLayer = StickerEditor.getEditView(StickerEditor.this)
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
                // copyFrom receives null when there is no effect source, so the shared
                // effectParams keeps or resets its values as copyFrom decides.
                StickerEditor.getEffectParams(StickerEditor.this)
                        .copyFrom(params);
                if (StickerEditor.getEffectParams(StickerEditor.this).type == 101
                        || StickerEditor.getEffectParams(StickerEditor.this).type == 102) {
                    // The blur mask is placed 500 ms later so the mask view has its work rect
                    // measured. Placing it earlier can give an empty rect and a division by zero
                    // when the scale is computed.
                    StickerEditor.getEditView(StickerEditor.this).postDelayed(() -> {
                        StickerEditor.getEditView(StickerEditor.this)
                                .showBlurMask(StickerEditor.getEffectParams(StickerEditor.this).type,
                                false);
                        BlurMaskView blurMaskView = StickerEditor.getEditView(StickerEditor.this)
                                .getBlurMaskView();
                        Rect workRect = blurMaskView.getWorkRect();
                        // Scale maps bitmap pixels to view pixels. With a 2000 px wide bitmap and
                        // an 800 px wide work rect, scale is 2.5, so a bitmap centerX of 1000
                        // lands 400 px right of workRect.left.
                        float scale = StickerEditor.getEditView(StickerEditor.this).getBackgroundBitmap()
                                .getWidth() * 1.0F / workRect.width();
                        // The stored centre and radius are in bitmap pixels, and the mask view
                        // needs view pixels. The int cast truncates toward zero.
                        int left = (int) (StickerEditor.getEffectParams(StickerEditor.this).centerX / scale
                                + workRect.left);
                        int top = (int) (StickerEditor.getEffectParams(StickerEditor.this).centerY
                                / scale + workRect.top);
                        int diameter;
                        int radius;
                        // Type 101 takes a radius and type 102 takes a diameter of twice the
                        // radius. The unused value is passed as 0, which setMaskArea receives for
                        // that shape.
                        if (StickerEditor.getEffectParams(StickerEditor.this).type == 101) {
                            radius = (int) (StickerEditor.getEffectParams(StickerEditor.this).radius
                                    / scale);
                            diameter = 0;
                        } else if (StickerEditor.getEffectParams(StickerEditor.this).type
                                == 102) {
                            diameter = (int) (StickerEditor.getEffectParams(StickerEditor.this).radius
                                    * 2 / scale);
                            radius = 0;
                        } else {
                            radius = 0;
                            diameter = 0;
                        }
                        blurMaskView.setMaskArea(left, top, radius, diameter,
                                StickerEditor.getEffectParams(StickerEditor.this).angle);
                    }, 500L);
                }
            }

            @Override
            public void onProgressChanged(int progress) {
                StickerEditor.getEffectParams(StickerEditor.this).progress = progress;
                // Negative progress is clamped to 0 and there is no upper bound. Blur types 101
                // and 102 and type 0 are not re-applied here; blur is driven by the mask move
                // listener instead.
                if (StickerEditor.getEffectParams(StickerEditor.this).progress < 0) {
                    StickerEditor.getEffectParams(StickerEditor.this).progress = 0;
                }
                if (StickerEditor.getEffectParams(StickerEditor.this).type != 101
                        && StickerEditor.getEffectParams(StickerEditor.this).type != 102
                        && StickerEditor.getEffectParams(StickerEditor.this).type != 0) {
                    EffectHelper.applyEffect(StickerEditor.getEditView(StickerEditor.this),
                            StickerEditor.getEditParams(StickerEditor.this),
                            StickerEditor.getEffectParams(StickerEditor.this));
                }
            }

            @Override
            public void refreshEffect() {
                if (StickerEditor.getEffectParams(StickerEditor.this).type == 101
                        || StickerEditor.getEffectParams(StickerEditor.this).type == 102) {
                    StickerEditor.getEditView(StickerEditor.this)
                            .setBlurType(StickerEditor.getEffectParams(StickerEditor.this).type);
                }
                StickerEditor.getEditView(StickerEditor.this)
                        .runWhenReady(() -> EffectHelper.applyEffect(StickerEditor.getEditView(StickerEditor.this),
                        StickerEditor.getEditParams(StickerEditor.this),
                        StickerEditor.getEffectParams(StickerEditor.this)));
            }

            @Override
            public EditParams getCurrent() {
                return StickerEditor.getEditParams(StickerEditor.this);
            }

            @Override
            public void setType(int type) {
                // An unchanged type returns early, so the effect is not applied again needlessly.
                if (StickerEditor.getEffectParams(StickerEditor.this).type == type) {
                    return;
                }
                StickerEditor.getEffectParams(StickerEditor.this).type = type;
                if (StickerEditor.getEffectParams(StickerEditor.this).type == 101
                        || StickerEditor.getEffectParams(StickerEditor.this).type == 102) {
                    StickerEditor.getEditView(StickerEditor.this)
                            .setBlurType(StickerEditor.getEffectParams(StickerEditor.this).type);
                }
                StickerEditor.getEditView(StickerEditor.this)
                        .runWhenReady(() -> EffectHelper.applyEffect(StickerEditor.getEditView(StickerEditor.this),
                        StickerEditor.getEditParams(StickerEditor.this),
                        StickerEditor.getEffectParams(StickerEditor.this)));
            }

            @Override
            public void setSize(int size) {
                // Size only applies to type 2; for other types the size is dropped and not stored.
                if (StickerEditor.getEffectParams(StickerEditor.this).type != 2) {
                    return;
                }
                StickerEditor.getEffectParams(StickerEditor.this).size = size;
                EffectHelper.applyEffect(StickerEditor.getEditView(StickerEditor.this),
                        StickerEditor.getEditParams(StickerEditor.this),
                        StickerEditor.getEffectParams(StickerEditor.this));
            }

            @Override
            public void apply() {
                boolean isBlur;
                if (StickerEditor.getEffectParams(StickerEditor.this).type != 101
                        && StickerEditor.getEffectParams(StickerEditor.this).type != 102) {
                    isBlur = false;
                } else {
                    // The blur changed flag is set before commitEffect so it is already set when
                    // the blur commit is recorded.
                    StickerEditor.getBlurState(StickerEditor.this).changed = true;
                    isBlur = true;
                }
                // The commit happens before reset and the edit-mode change so that it records the
                // parameters as edited.
                EffectHelper.commitEffect(StickerEditor.getUndoRecorder(StickerEditor.this),
                        StickerEditor.getEditView(StickerEditor.this),
                        StickerEditor.getLayerPresenter(StickerEditor.this),
                        StickerEditor.getEditParams(StickerEditor.this),
                        StickerEditor.getBlurSettings(StickerEditor.this).getType(),
                        isBlur);
                StickerEditor.reset(StickerEditor.this);
                StickerEditor.getEditView(StickerEditor.this).setEditMode(0);
                StickerEditor.setPendingFlag(StickerEditor.this, true);
            }

            @Override
            public EffectParams getResult() {
                return StickerEditor.getEffectParams(StickerEditor.this);
            }

            @Override
            public void restoreDefaults() {
                EffectPanelDefaults.restoreDefaults(this);
            }
        };
        actionRegistry.register(22007, effectListener);
        EraserPanelListener eraserListener = new EraserPanelListener() {
            @Override
            public void close() {
                // Cancelling exits pen mode, throws away the strokes, and puts the handled layer
                // back on the canvas. That runs in the exit callback, after pen mode has fully
                // ended.
                StickerEditor.getEditView(StickerEditor.this).exitPenMode(false, () -> {
                    StickerEditor.getEditView(StickerEditor.this).discardPenChanges();
                    BaseLayer handingLayer = StickerEditor.getEditView(StickerEditor.this)
                            .getHandingLayer();
                    StickerEditor.getEditView(StickerEditor.this).addLayer(handingLayer);
                });
                StickerEditor.setEraserPanelShown(StickerEditor.this, false);
                StickerEditor.reset(StickerEditor.this);
            }

            @Override
            public void setPenSize(int penSize) {
                StickerEditor.getEditView(StickerEditor.this).setPenSize(penSize);
            }

            @Override
            public void undo() {
                StickerEditor.getEditView(StickerEditor.this).undoStroke();
            }

            @Override
            public void redo() {
                StickerEditor.getEditView(StickerEditor.this).redoStroke();
            }

            @Override
            public void setPen(int penTool) {
                StickerEditor.getEditView(StickerEditor.this).setPenType(penTool);
            }

            @Override
            public void apply() {
                // hasChanges is read before exitPenMode, so it reflects the strokes made in this
                // session before pen mode is torn down.
                boolean hasChanges = StickerEditor.getEditView(StickerEditor.this).hasPenChanges();
                StickerEditor.getEditView(StickerEditor.this).exitPenMode(false, () -> {
                    BaseLayer handingLayer = StickerEditor.getEditView(StickerEditor.this)
                            .getHandingLayer();
                    StickerEditor.getEditView(StickerEditor.this).addLayer(handingLayer);
                    // An undo step is pushed only when strokes were made, so applying with no
                    // strokes leaves the undo stack unchanged.
                    if (hasChanges) {
                        if (handingLayer instanceof LayerGroup) {
                            ((LayerGroup) handingLayer).flipped();
                        }
                        EditParams params = StickerEditor.getEditParams(StickerEditor.this);
                        EditStep step = EditStep.create(StickerEditor.getPanelProvider(StickerEditor.this)
                                .stack(), handingLayer, params, 0);
                        StickerEditor.getPanelProvider(StickerEditor.this).stack()
                                .push(step);
                        StickerEditor.refreshUndoState(StickerEditor.this);
                    }
                });
                StickerEditor.setEraserPanelShown(StickerEditor.this, false);
                StickerEditor.reset(StickerEditor.this);
            }
        };
        actionRegistry.register(22008, eraserListener);
        EnhanceSession enhanceSession = new EnhanceSession(this);
        actionRegistry.register(22013, enhanceSession);
        EffectEditSession effectSession = new EffectEditSession(this);
        actionRegistry.register(22018, effectSession);
        // The text panel listener is stored in spiralListener as well as registered, so the screen
        // can reach it later.
        SpiralPresenter textListener = (spiralListener = new SpiralPresenter() {
            public EditParams editParams;
            public CheckedCallback checkedCallback;

            @Override
            public void close() {
                StickerEditor.reset(StickerEditor.this);
                StickerEditor.getEditView(StickerEditor.this).setEditMode(0);
                StickerEditor.refreshUndoState(StickerEditor.this);
                StickerEditor.getStickerController(StickerEditor.this).cancel();
                StickerEditor.getPreviewController(StickerEditor.this).refresh();
                // The edit params saved in onShow are restored on close, which undoes the text
                // preview. If onShow never ran, editParams is null here.
                StickerEditor.getCompareController(StickerEditor.this).restore(editParams);
                StickerEditor.getPreviewController(StickerEditor.this).restore(editParams);
                StickerEditor.setTextEditing(StickerEditor.this, false);
            }

            @Override
            public void onShow() {
                StickerEditor.getStickerController(StickerEditor.this)
                        .attach(StickerEditor.getEditView(StickerEditor.this),
                        StickerEditor.getPanelProvider(StickerEditor.this),
                        StickerEditor.getLayerPresenter(StickerEditor.this));
                StickerEditor.setTextEditing(StickerEditor.this, true);
                // The current params are kept so that close can restore them.
                editParams = StickerEditor.getEditParams(StickerEditor.this);
                StickerEditor.getStickerController(StickerEditor.this).setParams(editParams);
            }

            @Override
            public void selectIndex(int index) {
                StickerEditor.getStickerController(StickerEditor.this).select(index);
            }

            @Override
            public int getSelectedIndex() {
                return StickerEditor.getStickerController(StickerEditor.this).getSelected();
            }

            @Override
            public void onItemSelected(MaterialItem item,
                    String text) {
                StickerEditor.getStickerController(StickerEditor.this)
                        .apply(item, text);
                // The callback is read into a local once, so a concurrent setCheckedCallback
                // cannot null it between the check and the call.
                CheckedCallback callback = checkedCallback;
                if (callback != null) {
                    callback.onChecked(true);
                }
            }

            @Override
            public void pickImage() {
                // 1009 is the request code that the image pick result comes back under.
                ShareLauncher.launch(StickerEditor.getHostActivity(StickerEditor.this),
                        1009);
            }

            @Override
            public void apply() {
                StickerEditor.reset(StickerEditor.this);
                StickerEditor.getEditView(StickerEditor.this).setEditMode(0);
                StickerEditor.getStickerController(StickerEditor.this)
                        .commit(StickerEditor.getUndoRecorder(StickerEditor.this));
                StickerEditor.getPreviewController(StickerEditor.this).refresh();
                StickerEditor.refreshUndoState(StickerEditor.this);
                StickerEditor.setTextEditing(StickerEditor.this, false);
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
                return StickerEditor.getStickerController(StickerEditor.this).getText();
            }

            @Override
            public void setCheckedCallback(CheckedCallback callback) {
                checkedCallback = callback;
            }
        });
        actionRegistry.register(22024, textListener);
        InteractionSession interactionSession = new InteractionSession(this);
        actionRegistry.register(22019, interactionSession);
        OnlineMaterialPanelListener apiCallback = new OnlineMaterialPanelListener(this);
        actionRegistry.register(22032, apiCallback);
        CutoutPageListener pageListener = new CutoutPageListener() {
            @Override
            public void onShow() {
                StickerEditor.setPendingFlag(StickerEditor.this, true);
                StickerEditor.setPageState(StickerEditor.this, 7);
                StickerEditor.getLayerPresenter(StickerEditor.this)
                        .bind(StickerEditor.getPanelProvider(StickerEditor.this).getCurrentEditParams());
                StickerEditor.getUndoRecorder(StickerEditor.this)
                        .sync(StickerEditor.getEditView(StickerEditor.this)
                        .getLayersList(), StickerEditor.getLayerPresenter(StickerEditor.this));
                StickerEditor.trackPageShow(StickerEditor.this);
                // Each tracking field is sent only when its source is present; otherwise null is
                // sent.
                PageTracker.onPageShow("cutout_sub_page",
                        StickerEditor.getTemplateSource(StickerEditor.this) != null
                        ? StickerEditor.getTemplate(StickerEditor.this).id : null,
                        StickerEditor.getCategorySource(StickerEditor.this) != null
                        ? StickerEditor.getCategory(StickerEditor.this).name : null,
                        "cutout", null, null,
                        StickerEditor.getMaterialSource(StickerEditor.this) != null
                        ? StickerEditor.getMaterial(StickerEditor.this).id : null,
                        StickerEditor.getEntrySource(StickerEditor.this) != null
                        ? StickerEditor.getEntry(StickerEditor.this).name : null, 0L, 0L);
            }

            @Override
            public void onSticker(BaseLayer layer) {
                if (layer != null) {
                    StickerEditor.getEditView(StickerEditor.this).getStickerView()
                            .selectLayer(layer);
                }
            }

            @Override
            public void shareAction() {
                StickerEditor.setExporting(StickerEditor.this, true);
                StickerEditor editor = StickerEditor.this;
                // The readiness check runs before startExport. Mode 0 is share and mode 1 is save.
                boolean ready = StickerEditor.checkShareReady(editor,
                        StickerEditor.getEditView(editor));
                StickerEditor.startExport(StickerEditor.this, ready, 0);
                StickerEditor.trackAction(StickerEditor.this, "share");
            }

            @Override
            public void openEditPanel() {
                StickerEditor.getEditView(StickerEditor.this).runWhenReady(() -> {
                    StickerEditor.hideMainPanel(StickerEditor.this);
                    // The main panel is hidden at once, and the new panel is shown only when the
                    // edit view is ready.
                    StickerEditor.getMainPanel(StickerEditor.this).setVisibility(View.INVISIBLE);
                    ToolPanel panel = StickerEditor.getPanelProvider(StickerEditor.this)
                            .createEditPanel();
                    panel.setTag(StickerEditor.getPanelTag(StickerEditor.this));
                    StickerEditor.showPanel(StickerEditor.this, panel);
                    StickerEditor.getEditView(StickerEditor.this).setEditMode(2);
                });
            }

            @Override
            public DisplayUtil getBottom() {
                if (StickerEditor.getEditView(StickerEditor.this).hasBackground()) {
                    return StickerEditor.getEditView(StickerEditor.this).getBackgroundLayerElement();
                }
                return null;
            }

            @Override
            public LayerPresenter getPresenter() {
                return StickerEditor.getLayerPresenter(StickerEditor.this);
            }

            @Override
            public void onLayer(BaseLayer layer) {
                // When both the tapped layer and the background are of element type 1, no edit
                // panel opens.
                if (1 == layer.getElement().type && 1
                        == StickerEditor.getEditView(StickerEditor.this).getBackgroundLayerElement().type) {
                    return;
                }
                // Only LayerGroup layers get the edit panel. For other layers the main panel is
                // still hidden.
                StickerEditor.getMainPanel(StickerEditor.this).setVisibility(View.INVISIBLE);
                StickerEditor.getEditView(StickerEditor.this).runWhenReady(() -> {
                    StickerEditor.hideMainPanel(StickerEditor.this);
                    if (layer instanceof LayerGroup) {
                        StickerEditor.setEditingSticker(StickerEditor.this,
                                (LayerGroup) layer);
                        ToolPanel panel = StickerEditor.getPanelProvider(StickerEditor.this)
                                .createEditPanel();
                        panel.setTag(StickerEditor.getPanelTag(StickerEditor.this));
                        StickerEditor.showPanel(StickerEditor.this, panel);
                        StickerEditor.getEditView(StickerEditor.this).setEditMode(2);
                    }
                });
            }

            @Override
            public void clearEdit() {
                StickerEditor.getEditView(StickerEditor.this).clearSelection();
            }

            @Override
            public void onCutout(BaseLayer layer) {
                if (layer != null) {
                    StickerEditor.getEditView(StickerEditor.this)
                            .deleteLayer(layer);
                }
            }

            @Override
            public void save() {
                StickerEditor.setExporting(StickerEditor.this, true);
                StickerEditor editor = StickerEditor.this;
                boolean ready = StickerEditor.checkSaveReady(editor,
                        StickerEditor.getEditView(editor));
                StickerEditor.startExport(StickerEditor.this, ready, 1);
                StickerEditor.trackAction(StickerEditor.this, "save");
                StickerEditor.setSaving(StickerEditor.this, true);
            }

            @Override
            public void cancel() {
                StickerEditor.getEditView(StickerEditor.this).runWhenReady(() -> {
                    StickerEditor.hideMainPanel(StickerEditor.this);
                    StickerEditor.showAddPanel(StickerEditor.this);
                });
            }

            @Override
            public List<BaseLayer> getList() {
                return StickerEditor.getLayerPresenter(StickerEditor.this).getLayers();
            }

            @Override
            public void openDefaultPanel() {
                StickerEditor.getEditView(StickerEditor.this).runWhenReady(() -> {
                    StickerEditor.hideMainPanel(StickerEditor.this);
                    StickerEditor editor = StickerEditor.this;
                    StickerEditor.showPanel(editor,
                            StickerEditor.getPanelProvider(editor).createDefaultPanel());
                });
            }

            @Override
            public void close() {
                CutoutPageDefaults.onClose(this);
            }
        };
        actionRegistry.register(22033, pageListener);
        ColorFilterFactory materialListener = new ColorFilterFactory() {
            public MaterialItem selectedItem = null;
            public RewardCallback rewardCallback = () -> {
                // The unlock is recorded only for non-VIP users, and only when an item was
                // selected.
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
                StickerEditor.setRewardCallback(StickerEditor.this, rewardCallback);
                StickerEditor.setPageState(StickerEditor.this, 9);
            }

            @Override
            public void confirm() {
                StickerEditor.confirmMaterial(StickerEditor.this);
            }

            @Override
            public void onItemClick(MaterialItem item) {
                MaterialItem current = selectedItem;
                // Tapping the item that is already selected does nothing, so the material is not
                // loaded again.
                if (current != null
                        && current.getId().equals(item.getId())) {
                    return;
                }
                StickerEditor.setRewardCallback(StickerEditor.this, rewardCallback);
                StickerEditor.loadMaterial(StickerEditor.this, item, loaded -> {
                    // The selection, the lock badge and the undo material are updated only after a
                    // successful load. A failed load keeps the previous item.
                    if (loaded) {
                        selectedItem = item;
                        StickerEditor.setLockVisible(StickerEditor.this,
                                !item.isUnlocked());
                        if (StickerEditor.getMaterialAdapter(StickerEditor.this) != null) {
                            StickerEditor.getMaterialAdapter(StickerEditor.this)
                                    .select(selectedItem);
                        }
                        StickerEditor.getUndoRecorder(StickerEditor.this).setMaterial(item);
                    }
                });
                // This runs right after loadMaterial returns and may come before the load
                // callback.
                StickerEditor.refreshMaterialState(StickerEditor.this);
            }

            @Override
            public void close() {}
        };
        actionRegistry.register(22035, materialListener);
        WatermarkPresenter watermarkListener = new WatermarkPresenter() {
            public RewardCallback unlockCallback = () -> {
                trackResult(false);
                finish();
            };

            @Override
            public void close() {
                trackResult(true);
                WatermarkManager.instance.release();
                finish();
            }

            @Override
            public void onShow() {
                // The unlock listener is set while this panel is shown and cleared again in
                // finish.
                WatermarkManager.instance.setOnUnlockListener(() -> {
                    StickerEditor.requestWatermarkUnlock(StickerEditor.this, null);
                    return null;
                });
                BaseLayer watermarkLayer = StickerEditor.getEditView(StickerEditor.this)
                        .getStickerView().getWatermarkLayer();
                // A hidden watermark layer clears the manager's layer instead of selecting it.
                if (watermarkLayer != null) {
                    WatermarkBean watermark = ((BitmapLayer) watermarkLayer)
                            .getWatermark();
                    if (!watermarkLayer.hidden) {
                        StickerEditor.getEditView(StickerEditor.this).getStickerLayout()
                                .setHandlingLayer(watermarkLayer);
                        WatermarkManager.instance.setLayer(watermark);
                    } else {
                        WatermarkManager.instance.setLayer(null);
                    }
                }
            }

            public final void trackResult(boolean cancelled) {
                BaseLayer layer = getLayer();
                if (layer != null) {
                    StickerEditor.trackEditEvent(StickerEditor.this, "cutout_edit_function",
                            "watermark", "tab_watermark", layer.getElement().name,
                            cancelled ? "cancel" : "apply");
                }
            }

            public final void finish() {
                WatermarkManager.instance.setOnUnlockListener(null);
                StickerEditor.getEditView(StickerEditor.this).setEditMode(0);
                StickerEditor.getEditView(StickerEditor.this).getStickerView()
                        .clearHandling();
                StickerEditor.reset(StickerEditor.this);
            }

            @Override
            public void apply() {
                WatermarkConfig config = StickerEditor.getPanelProvider(StickerEditor.this)
                        .getWatermarkConfig();
                // When an unlock is needed, finishing is left to unlockCallback, which runs only
                // when the unlock is granted.
                if (config != null && config.needsUnlock()) {
                    StickerEditor.requestWatermarkUnlock(StickerEditor.this, unlockCallback);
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
                // Click tracking fires only for the "add" and "0" ids. Selection happens for every
                // watermark.
                if ("add".equals(watermark.id())
                        || "0".equals(watermark.id())) {
                    StickerEditor.trackClickEvent(StickerEditor.this, "cutout_edit_function",
                            "watermark", "tab_watermark", watermark.id(), null);
                }
                WatermarkManager.instance.select(watermark);
            }

            @Override
            public BaseLayer getLayer() {
                BaseLayer watermarkLayer = StickerEditor.getEditView(StickerEditor.this)
                        .getStickerView().getWatermarkLayer();
                // A hidden watermark layer is reported as null, so trackResult skips tracking for
                // it.
                return watermarkLayer != null && watermarkLayer.hidden ? null : watermarkLayer;
            }
        };
        actionRegistry.register(22025, watermarkListener);
        Configuration2 configListener = new Configuration2() {
            @Override
            public void close() {
                // When the precondition fails, closing leaves through DeepLinkHelper instead of
                // finishing the edit.
                if (EditPageEntryState.instance.isOk()) {
                    StickerEditor.setPageState(StickerEditor.this, 6);
                    StickerEditor.this.finishEdit();
                } else {
                    DeepLinkHelper.close(StickerEditor.getHostActivity(StickerEditor.this),
                            false);
                }
            }

            @Override
            public void apply() {
                StickerEditor.setPageState(StickerEditor.this, 6);
                StickerEditor.this.finishEdit();
            }

            @Override
            public void onShow() {}
        };
        actionRegistry.register(22036, configListener);
    }

    // The screen's state and reach-ins that its panel listeners call (static, taking the screen).
    public app.lib.model.EditParams editParams = new app.lib.model.EditParams();
    public app.core.base.cutout.editor.edit.state.EditSnapshot undoRecorder =
            new app.core.base.cutout.editor.edit.state.EditSnapshot();
    public app.core.base.cutout.element.presenter.ElementPresenter previewController =
            new app.core.base.cutout.element.presenter.ElementPresenter();
    public app.core.base.cutout.editor.widget.LayerPanel materialAdapter;
    public RewardCallback rewardCallback;
    /** What the page shows: its template, category, material and entry (each may be absent). */
    public app.core.base.cutout.resource.online.data.model.MaterialItem template;
    public app.core.base.cutout.resource.online.data.model.MaterialItem category;
    public app.core.base.cutout.resource.online.data.model.MaterialItem material;
    public app.core.base.cutout.resource.online.data.model.MaterialItem entry;
    public boolean exporting;
    public boolean saving;
    public boolean textEditing;
    public boolean lockVisible;
    public int pageState;

    public app.lib.model.EditParams getCurrentParams() {
        return editParams;
    }

    /** The edit is done: the screen's page state goes back to none. */
    public void finishEdit() {
        pageState = 0;
        isReady = false;
    }

    public static StickerEditView getEditView(StickerEditor editor) {
        return editor.stickerEditView;
    }

    public static EffectParams getEffectParams(StickerEditor editor) {
        return editor.effectParams;
    }

    public static app.lib.model.EditParams getEditParams(StickerEditor editor) {
        return editor.editParams;
    }

    public static StickerPresenter getStickerController(StickerEditor editor) {
        return editor.stickerPresenter;
    }

    public static PanelController getPanelProvider(StickerEditor editor) {
        return editor.panelController;
    }

    public static LayerPresenter getLayerPresenter(StickerEditor editor) {
        return editor.layerPresenter;
    }

    public static app.core.base.cutout.editor.edit.state.EditSnapshot getUndoRecorder(StickerEditor editor) {
        return editor.undoRecorder;
    }

    public static app.core.base.cutout.editor.edit.state.EditSnapshot getBlurState(StickerEditor editor) {
        return editor.undoRecorder;
    }

    public static BlurMaskView getBlurSettings(StickerEditor editor) {
        return editor.stickerEditView.getBlurMaskView();
    }

    public static app.core.base.cutout.element.presenter.ElementPresenter getPreviewController(StickerEditor editor) {
        return editor.previewController;
    }

    public static CropPresenter getCompareController(StickerEditor editor) {
        return editor.cropPresenter;
    }

    public static View getMainPanel(StickerEditor editor) {
        return editor.bottomContainer;
    }

    public static Object getPanelTag(StickerEditor editor) {
        return editor.sessionId;
    }

    public static Activity getHostActivity(StickerEditor editor) {
        return editor.activity;
    }

    public static app.core.base.cutout.editor.widget.LayerPanel getMaterialAdapter(StickerEditor editor) {
        return editor.materialAdapter;
    }

    public static Object getTemplateSource(StickerEditor editor) {
        return editor.template;
    }

    public static MaterialItem getTemplate(StickerEditor editor) {
        return editor.template;
    }

    public static Object getCategorySource(StickerEditor editor) {
        return editor.category;
    }

    public static MaterialItem getCategory(StickerEditor editor) {
        return editor.category;
    }

    public static Object getMaterialSource(StickerEditor editor) {
        return editor.material;
    }

    public static MaterialItem getMaterial(StickerEditor editor) {
        return editor.material;
    }

    public static Object getEntrySource(StickerEditor editor) {
        return editor.entry;
    }

    public static MaterialItem getEntry(StickerEditor editor) {
        return editor.entry;
    }

    /** Back from a sub panel: the main panel shows again and nothing is edited. */
    public static void reset(StickerEditor editor) {
        editor.bottomContainer.setVisibility(View.VISIBLE);
        editor.subPanelController = null;
    }

    public static void setPageState(StickerEditor editor, int state) {
        editor.pageState = state;
    }

    public static void setPendingFlag(StickerEditor editor, boolean pending) {
        editor.pendingFlag = pending;
    }

    public static void hideMainPanel(StickerEditor editor) {
        editor.bottomContainer.setVisibility(View.INVISIBLE);
    }

    public static void showPanel(StickerEditor editor, ToolPanel panel) {
        editor.panelController.show(panel);
    }

    public static void showAddPanel(StickerEditor editor) {
        showPanel(editor, editor.panelController.createDefaultPanel());
    }

    /** The undo count follows the steps kept. */
    public static void refreshUndoState(StickerEditor editor) {
        editor.editCount = editor.panelController.stack().size();
    }

    public static void setTextEditing(StickerEditor editor, boolean editing) {
        editor.textEditing = editing;
    }

    public static void setEraserPanelShown(StickerEditor editor, boolean shown) {
        editor.isEraserMode = shown;
    }

    public static void setExporting(StickerEditor editor, boolean exporting) {
        editor.exporting = exporting;
    }

    public static void setSaving(StickerEditor editor, boolean saving) {
        editor.saving = saving;
    }

    public static void setRewardCallback(StickerEditor editor, RewardCallback callback) {
        editor.rewardCallback = callback;
    }

    public static void setLockVisible(StickerEditor editor, boolean visible) {
        editor.lockVisible = visible;
        if (editor.rewardLabel != null) {
            editor.rewardLabel.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public static void setEditingSticker(StickerEditor editor, LayerGroup sticker) {
        editor.cutoutSticker = sticker;
    }

    /** Starts the export when the page is ready for it (mode 0 share, 1 save). */
    public static void startExport(StickerEditor editor, boolean ready, int mode) {
        if (ready) {
            editor.exportPresenter.start(mode);
        }
        editor.exporting = false;
    }

    /** Ready to share or save: the view has a picture and no layer waits to be loaded. */
    public static boolean checkShareReady(StickerEditor editor, StickerEditView view) {
        return view.getBackgroundBitmap() != null && !editor.isLoading.get();
    }

    public static boolean checkSaveReady(StickerEditor editor, StickerEditView view) {
        return checkShareReady(editor, view);
    }

    /** A VIP user (or no callback) needs no unlock; otherwise the reward callback waits for the reward. */
    public static void requestWatermarkUnlock(StickerEditor editor, RewardCallback callback) {
        if (VipState.isVip()) {
            if (callback != null) {
                callback.onRewarded();
            }
            return;
        }
        editor.rewardCallback = callback;
    }

    /** Takes the material on (it is the page's material now) and tells whether it could be. */
    public static void loadMaterial(StickerEditor editor, MaterialItem item, CheckedCallback callback) {
        boolean loaded = item != null && item.getId() != null;
        if (loaded) {
            editor.material = item;
        }
        callback.onChecked(loaded);
    }

    public static void refreshMaterialState(StickerEditor editor) {
        setLockVisible(editor, editor.material != null && !editor.material.isUnlocked());
    }

    /** The material panel's confirm: a locked material waits for its reward first. */
    public static void confirmMaterial(StickerEditor editor) {
        if (editor.material != null && !editor.material.isUnlocked() && !VipState.isVip()) {
            requestWatermarkUnlock(editor, editor.rewardCallback);
            return;
        }
        reset(editor);
    }

    public static void trackAction(StickerEditor editor, String action) {
        app.ads.camera.module.bridge.EventTracker.trackEvent("cutout_edit_page", action, null, null, null);
    }

    public static void trackPageShow(StickerEditor editor) {
        app.ads.camera.module.bridge.EventTracker.trackEvent("cutout_sub_page", editor.templateName, null, null, null);
    }

    public static void trackEditEvent(StickerEditor editor, String name, String function, String tab, String layer,
                                      String result) {
        app.ads.camera.module.bridge.EventTracker.trackEvent(name, function, tab, layer, result);
    }

    public static void trackClickEvent(StickerEditor editor, String name, String function, String tab, String id,
                                       String result) {
        app.ads.camera.module.bridge.EventTracker.trackEvent(name, function, tab, id, result);
    }
}
