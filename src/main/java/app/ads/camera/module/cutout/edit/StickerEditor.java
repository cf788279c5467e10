/*
 * Coordinates a cutout sticker editing screen: it holds the screen's views, flags and helper
 * objects, and reacts to gestures on canvas layers through a single RegionListener. Gesture
 * handlers such as duplicate, flip and delete build a StickerState step, hand it to the executor
 * returned by getBusy, then refresh the UI, so those edits share one path for recorded steps. The
 * constructor wires the session-based helpers together, reads two saved preferences and registers
 * with the event bus and a settings observer. Static accessors at the end let other code read
 * fields of a given editor and invoke its instance methods.
 */
package app.ads.camera.module.cutout.edit;

import android.app.Activity;
import android.graphics.Matrix;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.abc.camera.text.TextEditorActivity;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;
import app.widget.EditHint;
import app.widget.TipPopup;
import app.widget.GuidePopup;
import app.widget.ScrollHint;
import app.cutout.edit.ToolController;

import app.ads.camera.api.DeviceChecker;
import app.ads.camera.util.ToastUtil;
import app.drawing.erase.LayerGroup;
import app.drawing.erase.BitmapLayer;
import app.drawing.erase.BaseLayer;
import app.ads.camera.module.sticker.layer.PictureLayer;
import app.sticker.layer.RegionListener;
import app.ads.camera.module.bridge.EventTrackerKt;
import app.ads.camera.module.task.ExportTask;
import app.ads.camera.module.cutout.app.EditPanel;
import app.editor.layers.loader.StickerState;
import app.ads.camera.module.cutout.ad.AdController;
import app.ads.camera.module.cutout.ad.AdSession;
import app.ads.camera.module.cutout.ad.AdTracker;
import app.ads.camera.module.cutout.ad.AdLoader;
import app.ads.camera.module.cutout.ad.CutoutRewardAd;
import app.ads.camera.module.cutout.edit.base.BasePresenter;
import app.ads.camera.module.cutout.edit.watermark.WatermarkItem;
import app.ads.camera.module.cutout.edit.watermark.WatermarkRouter;
import app.shadow.ui.adapter.WatermarkBean;
import app.ui.screen.ScreenMarker;
import app.ads.camera.module.cutout.edit.menu.MenuController;
import app.ads.camera.module.cutout.edit.adjust.AdjustPanel;
import app.ads.camera.module.cutout.edit.record.EditRecord;
import app.ads.camera.module.cutout.contract.CutoutView;
import app.ads.camera.module.cutout.contract.EditCallback;
import app.ads.camera.module.cutout.contract.StateListener;
import app.ads.camera.module.contract.BackgroundProvider;
import app.ads.camera.module.template.region.state.TemplateState;
import app.camera.preview.EditorLayerElement;
import app.ads.camera.module.dialog.RemoveWatermarkDialog;
import app.common.model.LayerItem;
import android.os.Handler;
import android.os.Looper;
import com.airbnb.lottie.LottieAnimationView;
import common.storage.camera.CameraEditPrefs;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.widget.HintOverlay;
import widget.RegionLayouts;
import app.widget.TransitionView;
import app.ads.camera.api.VipManager;
import app.ads.camera.module.cutout.edit.base.DownloadTask;
import app.ads.camera.module.cutout.edit.config.SettingsObserver;
import app.editor.layers.loader.LayerManager;
import app.ads.camera.module.cutout.helper.ActionRecorder;
import app.ads.camera.module.cutout.helper.AdHelper;
import app.ads.camera.module.cutout.helper.CanvasController;
import app.ads.camera.module.cutout.helper.EditDelegate;
import app.ads.camera.module.cutout.helper.EditorSession;
import app.ads.camera.module.cutout.helper.LayerState;
import app.ads.camera.module.cutout.helper.StickerSelector;
import app.ads.camera.module.cutout.helper.StyleHelper;
import app.ads.camera.module.cutout.panel.StickerPanel;
import app.ads.camera.module.cutout.view.preview.PreviewRenderer;
import app.ads.camera.module.data.model.StickerData;
import app.cache.storage.EventBus;
import app.home.template.presenter.factory.TemplateDownloader;
import app.shared.camera.view.model.ToolPanel;


/**
 * Presenter for a CutoutView that also receives export callbacks as an ExportTask.Callback. Most
 * fields are public and are read or written through the static helpers further down.
 */
public class StickerEditor extends BasePresenter<CutoutView> implements ExportTask.Callback {
    public File imageFile;
    public MenuController menuController;
    public ImageView previewImage;
    public LayerGroup currentSticker;
    public TemplateState templateState;
    public TextView titleText;
    public EditHint editHint;
    public TextView tipText;
    public String pageSource;
    public boolean changed;
    public BackgroundProvider backgroundProvider;
    public View contentView;
    public View topBar;
    public AdjustPanel adjustPanel;
    public String sourceName;
    public ImageView backImage;
    public EditRecord editRecord;
    public EditPanel editPanel;
    public boolean rewarded;
    public View bottomView;
    public View menuView;
    public View currentView;
    public int pageState;
    public GuidePopup guidePopup;
    public String templateId;
    public LayerGroup pendingSticker;
    public ScrollHint scrollHint;
    public TipPopup tipPopup;
    public View loadingView;
    public String from;
    public boolean saved = false;
    public boolean exporting = false;
    public int mode = 1;
    public boolean firstShown = false;
    public boolean hasWatermark = false;
    public RewardType rewardType = RewardType.REWARD_NORMAL;
    public String rewardKey = "TEMPLATE_CUT_Reward";
    public boolean unlocked = false;
    public int retryCount = 0;
    public int selectedIndex = 0;
    public boolean adjusting = false;
    /**
     * Held in an AtomicBoolean, so the saving flag can be tested and set in a single step.
     */
    public AtomicBoolean saving = new AtomicBoolean(false);
    public boolean locked = false;
    /**
     * Both callbacks are created during field initialisation, before the constructor body runs,
     * and each receives this editor as its argument.
     */
    public EditCallback editCallback = new StickerEditorEditCallback(this);
    public StateListener stateListener = new StickerEditorStateListener(this);
    public Activity activity;
    public AdTracker adTracker;
    public AdController adController;
    public AdLoader adLoader;
    public CutoutRewardAd adCallback;
    public AdSession adSession;
    public int imageWidth;
    public int imageHeight;
    public int layerIndex;
    /**
     * Receives every gesture the canvas reports for a layer. Several handlers first check that no
     * panel other than the content or toolbar view is open, then act on the layer and log a
     * cutout_edit_function event with the layer's name and the gesture.
     */
    public final RegionListener layerListener = new RegionListener() {

        // Offers to clear layers through a dialog only for a null or unlocked layer, for non-VIP
        // users, and when the host activity is an AppCompatActivity, because the dialog is shown
        // through its support fragment manager. Confirming clears the layers and then clears the
        // sticker view's edit state.
        @Override
        public void onLongPress(@Nullable BaseLayer layer) {
            if (layer != null && layer.locked) {
                return;
            }
            if (DeviceChecker.isVip()) {
                return;
            }
            if (getActivity(StickerEditor.this) instanceof AppCompatActivity) {
                RemoveWatermarkDialog removeWatermarkDialogFragment = new RemoveWatermarkDialog();
                removeWatermarkDialogFragment.setOnMsg(view -> StickerEditor.clearLayers(StickerEditor.this,
                        () -> getEditView(StickerEditor.this).getStickerView().clearEdit()));
                removeWatermarkDialogFragment.show(((AppCompatActivity) getActivity(StickerEditor.this)).getSupportFragmentManager(), "CEditClearWaterMarkDialogFragment");
            }
        }

        // Copies a layer as a new LayerGroup shifted 20 px right and 20 px down; for example, a
        // layer translated to (100, 50) gets a copy at (120, 70). Once the layer manager holds 15
        // or more layers it shows a toast instead, formatted with that same limit, and adds
        // nothing.
        @Override
        public void onDuplicate(@NonNull BaseLayer baseWbLayer) {
            if (getLayerManager(StickerEditor.this).count() >= 15) {
                ToastUtil.show(getActivity(StickerEditor.this), String.format(getActivity(StickerEditor.this).getResources().getString(com.mmxjandroid.txcameracts.R.string.a1y), 15));
                return;
            }
            if (baseWbLayer != null && baseWbLayer.getImage() != null) {
                EditorLayerElement paintIconInfo = baseWbLayer.getImage().copy();
                LayerGroup cutoutSticker = new LayerGroup(paintIconInfo, baseWbLayer.getPosition());
                cutoutSticker.setTarget(baseWbLayer.target);
                Matrix matrix = new Matrix(baseWbLayer.getMatrix());
                matrix.postTranslate(20.0f, 20.0F);
                cutoutSticker.setMatrix(matrix);
                // A copy whose image status is 1 starts at status 0; any other status is carried
                // over unchanged.
                if (paintIconInfo.status == 1) {
                    paintIconInfo.status = 0;
                }
                // The insert position is looked up by image type before the sticker is added to
                // the view, and the new entry is created at that position.
                int iIndexOf = getLayerManager(StickerEditor.this).indexOf(paintIconInfo.type);
                getEditView(StickerEditor.this).addSticker(cutoutSticker);
                getEditView(StickerEditor.this).setSticker(cutoutSticker);
                LayerItem entry = getLayerManager(StickerEditor.this).createLayer(cutoutSticker, iIndexOf);
                // Without an entry the copy stays on the canvas, but no step is executed and the
                // UI is not refreshed; the duplicate event is logged either way.
                if (entry != null) {
                    StickerState state = StickerState.create(getBusy(StickerEditor.this), cutoutSticker, entry.refresh(), 1);
                    getBusy(StickerEditor.this).execute(state);
                    StickerEditor.refreshUi(StickerEditor.this);
                }
                String strCollectName2 = getTagName(StickerEditor.this, baseWbLayer);
                logDetailMinimal(StickerEditor.this, "cutout_edit_function", strCollectName2, "selection", "duplicate");
            }
        }

        // Moves and scales share refreshState, so both lead to the same delayed tip refresh.
        @Override
        public void onMoved(@NonNull BaseLayer baseWbLayer) {
            refreshState();
        }

        @Override
        public void onScaled(@NonNull BaseLayer layer) {
            refreshState();
        }

        // Acts only when no other panel is open, the ready state holds and the page mode is 0, 6,
        // 7 or 9. It then clears the animating flag and, one second later, updates the
        // double-click tip and the view state.
        public final void refreshState() {
            if (getCurrentView(StickerEditor.this) == null || getCurrentView(StickerEditor.this) == getContentViewRef(StickerEditor.this) || getCurrentView(StickerEditor.this) == getToolbarView(StickerEditor.this)) {
                if (isReadyState(StickerEditor.this) && (getEditView(StickerEditor.this).pageMode == 0 || getEditView(StickerEditor.this).pageMode == 9 || getEditView(StickerEditor.this).pageMode == 6 || getEditView(StickerEditor.this).pageMode == 7)) {
                    setAnimating(StickerEditor.this, false);
                    getEditView(StickerEditor.this).postDelayed(() -> {
                        // The edit view is read again after the 1000 ms delay because it may be
                        // null by then.
                        if (getEditView(StickerEditor.this) != null) {
                            getEditView(StickerEditor.this).setEnableDoubleClickTip(isReadyState(StickerEditor.this));
                            getEditView(StickerEditor.this).refreshState();
                        }
                    }, 1000L);
                }
            }
        }

        @Override
        public void onFlip(@NonNull BaseLayer layer) {
            // Only LayerGroup layers record a flip step. The flip event is logged for every
            // layer type.
            if (layer instanceof LayerGroup) {
                LayerGroup sticker = (LayerGroup) layer;
                PictureLayer picture = sticker.getPicture();
                // The flip step is built from the sticker, its picture and the layer manager, then
                // run through the same executor as the other edits.
                StickerState state = StickerState.flip(getBusy(StickerEditor.this), 
                    sticker, picture, getLayerManager(StickerEditor.this));
                getBusy(StickerEditor.this).execute(state);
                StickerEditor.refreshUi(StickerEditor.this);
            }
            String strCollectName2 = getFlipName(StickerEditor.this, layer);
            logNameOnly(StickerEditor.this, "cutout_edit_function", strCollectName2, "selection", "flip");
        }

        // Rotation only clears the selection; no step is executed here.
        @Override
        public void onRotate() {
            StickerEditor.clearSelection(StickerEditor.this);
        }

        // Selects the layer when it is a LayerGroup, then launches the tool screen with request
        // code 1011 for any layer type.
        @Override
        public void onDoubleClick(@NonNull BaseLayer layer) {
            if (layer instanceof LayerGroup) {
                StickerEditor.setSelectedSticker(StickerEditor.this, (LayerGroup) layer);
            }
            ToolController.launch(getActivity(StickerEditor.this), 1011);
        }

        // Dispatches on the type of the layer's image, and only when no panel other than the
        // content or toolbar view is open. Types 0 and 4 select the sticker and show loading with
        // modes 2 and 3; type 2 selects it and sets the flag; type 3 opens the text editor with
        // request code 1001 and the image's watermark; type 5 opens the tool screen only when no
        // page mode is set. A null image skips both the action and the log.
        @Override
        public void onSelect(@NonNull BaseLayer layer) {
            if (getCurrentView(StickerEditor.this) == null || getCurrentView(StickerEditor.this) == getContentViewRef(StickerEditor.this) || getCurrentView(StickerEditor.this) == getToolbarView(StickerEditor.this)) {
                EditorLayerElement paintIconInfo = layer.getImage();
                if (paintIconInfo != null) {
                    int i = paintIconInfo.type;
                    if (i == 0) {
                        if (layer instanceof LayerGroup) {
                            StickerEditor.setSelectedSticker(StickerEditor.this, (LayerGroup) layer);
                            StickerEditor.showLoading(StickerEditor.this, true, 2);
                        }
                    } else if (i == 8) {
                        // this type opens nothing on double click
                    } else if (i == 2) {
                        if (layer instanceof LayerGroup) {
                            StickerEditor.setSelectedSticker(StickerEditor.this, (LayerGroup) layer);
                            StickerEditor.setFlag(StickerEditor.this, true);
                        }
                    } else if (i == 3) {
                        TextEditorActivity.Companion.start(getActivity(StickerEditor.this), "cutout_edit_page", 1001, paintIconInfo.watermark);
                    } else if (i == 4) {
                        if (layer instanceof LayerGroup) {
                            StickerEditor.setSelectedSticker(StickerEditor.this, (LayerGroup) layer);
                            StickerEditor.showLoading(StickerEditor.this, true, 3);
                        }
                    } else if (i == 5) {
                        if (layer instanceof LayerGroup && getPageMode(StickerEditor.this) == null) {
                            StickerEditor.setSelectedSticker(StickerEditor.this, (LayerGroup) layer);
                            ToolController.launch(getActivity(StickerEditor.this), 1011);
                        }
                    } else if (layer instanceof LayerGroup && getPageMode(StickerEditor.this) == null) {
                        StickerEditor.setSelectedSticker(StickerEditor.this, (LayerGroup) layer);
                        LayerItem contentViewHelper = getRewardHelper(StickerEditor.this).getActivity();
                        contentViewHelper.setTitle(StickerEditor.getSourceName(StickerEditor.this));
                        StickerEditor.setLayerIndex(StickerEditor.this, contentViewHelper);
                        StickerEditor.setLocked(StickerEditor.this, false);
                        StickerEditor.getEditView(StickerEditor.this).setEditMode(2);
                    }
                    // Logged for every non-null image, including type 8 and the branches whose
                    // guard failed.
                    String strCollectName2 = getDoubleClickName(StickerEditor.this, layer);
                    logNamedCardBasic(StickerEditor.this, "cutout_edit_function", strCollectName2, "selection", "double_click");
                }
            }
        }

        // A LayerGroup opens the text editor with its watermark. A BitmapLayer is routed by its
        // watermark's data type to the custom image screen or the official watermark screen. Other
        // layer types, and watermarks of any other type, do nothing.
        @Override
        public void onStickerTap(@NonNull BaseLayer layer) {
            if (layer instanceof LayerGroup) {
                EditorLayerElement paintIconInfo = layer.getImage();
                TextEditorActivity.Companion.start(getActivity(StickerEditor.this), "cutout_edit_page", 1001, paintIconInfo.watermark);
            } else if (layer instanceof BitmapLayer) {
                WatermarkBean watermark = ((BitmapLayer) layer).getWatermark();
                if (watermark != null && watermark.getDataType() == ScreenMarker.CUSTOM_IMAGE) {
                    WatermarkRouter.start.openCustom(watermark.getIconPreviewResId());
                } else if (watermark != null && watermark.getDataType() == ScreenMarker.OFFICIAL) {
                    WatermarkRouter.start.openOfficial();
                }
            }
        }

        // Closing a layer only refreshes the UI.
        @Override
        public void onClosed() {
            StickerEditor.refreshUi(StickerEditor.this);
        }

        // Applies the style step for the layer, then logs the recut.
        @Override
        public void onRecut(@NonNull BaseLayer layer) {
            StickerEditor.setStyle(StickerEditor.this, layer);
            String strCollectName2 = getRecutName(StickerEditor.this, layer);
            logRecutEvent(StickerEditor.this, "cutout_edit_function", strCollectName2, "selection", "recut");
        }

        // Maps a menu position to a group id for logging and a layout refresh. Position 0 gives
        // "all". Position 1 gives "watermark" for a BitmapLayer, otherwise the layer's position
        // name for a LayerGroup, or "forground". Position 2 gives "background", and any other
        // position logs a null id. For every position the content panel is shown if nothing is
        // open, and the tool and the selection are refreshed.
        @Override
        public void onItemSelected(int i, @Nullable BaseLayer layer) {
            String groupId;
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        groupId = null;
                    } else {
                        getLayerHelper(StickerEditor.this).stickerLayoutHelper(getPanel(StickerEditor.this).refresh());
                        groupId = "background";
                    }
                } else if (layer instanceof BitmapLayer) {
                    groupId = "watermark";
                    WatermarkItem watermarkPanel = getRewardHelper(StickerEditor.this).getLoader();
                    // The loader may be null; then the layer index is left unchanged but
                    // "watermark" is still logged.
                    if (watermarkPanel != null) {
                        StickerEditor.setLayerIndex(StickerEditor.this, watermarkPanel);
                    }
                } else {
                    // A null layer is neither a BitmapLayer nor a LayerGroup, so it is grouped as
                    // "forground" and looked up as a null entry.
                    String groupIdentifier = layer instanceof LayerGroup ? getPosition(StickerEditor.this, layer) : "forground";
                    LayerItem entry = getLayerManager(StickerEditor.this).getEntry(layer);
                    // The layout refresh needs both an entry for the layer and a layer helper; the
                    // group id is used either way.
                    if (entry != null && getLayerHelper(StickerEditor.this) != null) {
                        StickerEditor.getLayerHelper(StickerEditor.this).stickerLayoutHelper(entry.refresh());
                    }
                    groupId = groupIdentifier;
                }
            } else {
                getLayerHelper(StickerEditor.this).stickerLayoutHelper(getRewardHelper(StickerEditor.this).getAll());
                groupId = "all";
            }
            logEventDetailed(StickerEditor.this, "cutout_edit_function", groupId, "selection", null);
            if (getCurrentView(StickerEditor.this) == null) {
                getPanelHost(StickerEditor.this).showPanel(getContentView(StickerEditor.this));
            }
            StickerEditor.refreshTool(StickerEditor.this);
            getEditView(StickerEditor.this).setSelection(layer);
        }

        // Expand only logs; the layer itself is not changed here.
        @Override
        public void onExpand(@NonNull BaseLayer layer) {
            String strCollectName2 = getExpandName(StickerEditor.this, layer);
            logExpandEvent(StickerEditor.this, "cutout_edit_function", strCollectName2, "selection", "expand");
        }

        // In edit mode the layer is handed to the panel manager and a scroll hint is shown, and
        // the method returns before the helper reset and the delete log.
        @Override
        public void onDelete(@NonNull BaseLayer layer) {
            if (StickerEditor.isInEditMode(StickerEditor.this)) {
                StickerEditor.getPanelManager(StickerEditor.this).show(layer);
                StickerEditor.getScrollHint(StickerEditor.this).show();
                return;
            } else {
                LayerItem entry = getLayerManager(StickerEditor.this).getEntry(layer);
                if (entry != null) {
                    // Only a LayerGroup that has an entry is removed and recorded as an
                    // undoable step. Other layer types fall through to the reset and logging only.
                    if (!StickerEditor.isInEditMode(StickerEditor.this) && (layer instanceof LayerGroup)) {
                        // The entry is removed from the manager first, then a StickerState step is
                        // executed for the layer and the UI is refreshed.
                        getLayerManager(StickerEditor.this).removeEntry(entry);
                        StickerState state = StickerState.show(getBusy(StickerEditor.this), 
                            getLayerManager(StickerEditor.this), (LayerGroup) layer, entry.refresh());
                        getBusy(StickerEditor.this).execute(state);
                        StickerEditor.refreshUi(StickerEditor.this);
                    }
                }
            }
            // Reached for every delete outside edit mode, including a layer that had no entry.
            getLayerHelper(StickerEditor.this).reset();
            String strCollectName2 = getNameOf(StickerEditor.this, layer);
            logNameValue(StickerEditor.this, "cutout_edit_function", strCollectName2, "selection", "delete");
        }

        @Override
        public void onStickerClicked(@NonNull BaseLayer layer) {
            // Passes the listener itself, not the editor, to the tracker; the next two handlers do
            // the same.
            EventTrackerKt.onStickerTap(this, layer);
        }

        @Override
        public void onStickerChanged(@NonNull BaseLayer layer) {
            EventTrackerKt.onStickerChanged(this, layer);
        }

        // When no panel is showing, an added layer opens the content panel; nothing else happens
        // on add.
        @Override
        public void onAdded(@NonNull BaseLayer layer) {
            if (getCurrentView(StickerEditor.this) == null) {
                getPanelHost(StickerEditor.this).showPanel(getContentView(StickerEditor.this));
            }
        }

        @Override
        public void onBulkAction(@NonNull BaseLayer layer) {
            EventTrackerKt.onBulkAction(this, layer);
        }
    };

    /**
     * Static, so one value is shared by all editors, and each constructor sets it to true again.
     */
    public static boolean initialized = true;
    public int counter;
    public LayerManager layerManager;
    public RegionLayouts.BlurRegionLayout blurRegionLayout;
    public HintOverlay hintOverlay;
    public int currentIndex;
    public LottieAnimationView animationView;
    public StickerPanel stickerPanel;
    public boolean isLoaded;
    public String label;
    public boolean shown;
    public TransitionView transitionView;
    public StickerData stickerData;
    public boolean edited = false;
    public int pageCount = 1;
    public boolean isReady = false;
    public RewardMode rewardMode = RewardMode.REWARD_NORMAL;
    public boolean isLocked = false;
    public boolean isVisible = false;
    public boolean shouldShow = true;
    public TemplateDownloader downloader;
    public EditorSession session;
    public AdHelper adHelper;
    public LayerState layerState;
    public StickerState stickerState;
    public CanvasController canvasController;
    public ActionRecorder actionRecorder;
    public EditDelegate editDelegate;
    public StickerSelector stickerSelector;
    public StyleHelper styleHelper;
    public PreviewRenderer previewRenderer;
    public int editState;
    public int layoutMode;
    public int pageIndex;
    public Handler handler;

    /**
     * Callback that reports whether a change succeeded.
     */
    public interface ChangeListener {
        void onChanged(boolean success);
    }

    /**
     * Builds the helpers in dependency order. The canvas controller takes the session, and the
     * edit delegate takes this editor, the session and that controller. The controller then gets
     * the delegate back through setDelegate, so the delegate must exist first.
     */
    public StickerEditor(Activity activity, EditorSession session, TemplateDownloader downloader,
            boolean forceAnimation) {
        this.downloader = downloader;
        this.activity = activity;
        this.session = session;
        adHelper = session.getAdHelper();
        layerState = new LayerState();
        stickerState = new StickerState();
        canvasController = new CanvasController(session);
        actionRecorder = new ActionRecorder();
        editDelegate = new EditDelegate(this, session, canvasController);
        canvasController.setDelegate(editDelegate);
        stickerSelector = new StickerSelector();
        styleHelper = new StyleHelper();
        previewRenderer = new PreviewRenderer();
        // The edit state is 7 when the user has no VIP access and animation is not forced,
        // otherwise 3; for example, a VIP user always gets 3 whatever forceAnimation is.
        if (!VipManager.instance.hasVipAccess() && !forceAnimation) {
            editState = 7;
        } else {
            editState = 3;
        }
        // 读取已保存的模式，超出 0~2 时回退为 0
        layoutMode = CameraEditPrefs.getInt("oayigFe", 0);
        pageIndex = CameraEditPrefs.getInt("qPpOYwy", 0);
        if (layoutMode < 0 || layoutMode > 2) {
            layoutMode = 0;
        }
        if (pageIndex < 0 || pageIndex > 2) {
            pageIndex = 0;
        }
        pageIndex = 2;
        // A saved layout mode of 1 is treated as 2, so after the range check and this step the
        // mode is either 0 or 2.
        if (layoutMode == 1) {
            layoutMode = 2;
        }
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }

        // Registers this editor with the event bus. It also adds a settings callback that sets the
        // pending value to 3 whenever the observer invokes it.
        EventBus.register(this);
        SettingsObserver.instance.addCallback(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                StickerEditor.setPending(StickerEditor.this, 3);
                return null;
            }
        });
        initialized = true;
    }

    /**
     * Static accessors give code outside the instance a handle on its fields. Several of them,
     * such as getToolPanel, toolPanelOf, panelOf and fetchToolPanel, return the same toolPanel
     * field, and viewOf and contentViewOf both return rootView.
     */
    public static View rootViewOf(StickerEditor editor) {
        return editor.rootView;
    }

    public static ToolPanel getToolPanel(StickerEditor editor) {
        return editor.toolPanel;
    }

    public static ToolPanel toolPanelOf(StickerEditor editor) {
        return editor.toolPanel;
    }

    public static int getPageCount(StickerEditor editor) {
        return editor.pageCount;
    }

    public static View viewOf(StickerEditor editor) {
        return editor.rootView;
    }

    public static ToolPanel panelOf(StickerEditor editor) {
        return editor.toolPanel;
    }

    /**
     * The call helpers forward their arguments unchanged to the matching instance method on the
     * given editor.
     */
    public static void callUpdateState(StickerEditor editor, boolean flag, int value) {
        editor.updateState(flag, value);
    }

    public static void callUpdateInfo(StickerEditor editor, String s, String s1, String s2, String s3,
            String s4, String s5, String s6) {
        editor.updateInfo(s, s1, s2, s3, s4, s5, s6);
    }

    public static void callOnToggle(StickerEditor editor, boolean flag) {
        editor.onToggle(flag);
    }

    public static ToolPanel fetchToolPanel(StickerEditor editor) {
        return editor.toolPanel;
    }

    public static ToolPanel readToolPanel(StickerEditor editor) {
        return editor.toolPanel;
    }

    /**
     * The setters return the value they stored; for example, setCurrentIndex(editor, 3) sets
     * currentIndex to 3 and returns 3.
     */
    public static int setCurrentIndex(StickerEditor editor, int index) {
        editor.currentIndex = index;
        return index;
    }

    public static StickerData getStickerData(StickerEditor editor) {
        return editor.stickerData;
    }

    public static void callUpdateDetails(StickerEditor editor, String s, String s1, String s2,
            String s3, String s4) {
        editor.updateDetails(s, s1, s2, s3, s4);
    }

    public static void callHandleText(StickerEditor editor, String text) {
        editor.handleText(text);
    }

    /**
     * Stores the loaded flag and returns it, so a caller can assign and test in one expression.
     */
    public static boolean setLoaded(StickerEditor editor, boolean loaded) {
        editor.isLoaded = loaded;
        return loaded;
    }

    public static void callApplyFlag(StickerEditor editor, boolean flag) {
        editor.applyFlag(flag);
    }

    public static ToolPanel obtainToolPanel(StickerEditor editor) {
        return editor.toolPanel;
    }

    public static void callUpdateLabels(StickerEditor editor, String s, String s1, String s2, String s3) {
        editor.updateLabels(s, s1, s2, s3);
    }

    public static boolean isShown(StickerEditor editor) {
        return editor.shown;
    }

    public static ToolPanel toolPanelFor(StickerEditor editor) {
        return editor.toolPanel;
    }

    public static ToolPanel currentToolPanel(StickerEditor editor) {
        return editor.toolPanel;
    }

    public static StickerSelector getStickerSelector(StickerEditor editor) {
        return editor.stickerSelector;
    }

    public static StickerPanel getStickerPanel(StickerEditor editor) {
        return editor.stickerPanel;
    }

    public static ToolPanel panelFor(StickerEditor editor) {
        return editor.toolPanel;
    }

    public static ActionRecorder getActionRecorder(StickerEditor editor) {
        return editor.actionRecorder;
    }

    public static View contentViewOf(StickerEditor editor) {
        return editor.rootView;
    }

    public static String getLabel(StickerEditor editor) {
        return editor.label;
    }

    /**
     * Same pattern as setLoaded, for the shown flag.
     */
    public static boolean setShown(StickerEditor editor, boolean value) {
        editor.shown = value;
        return value;
    }

    /**
     * Same forwarding as callUpdateLabels; both reach updateLabels with the four strings in order.
     */
    public static void invokeUpdateLabels(StickerEditor editor, String s, String s1, String s2, String s3) {
        editor.updateLabels(s, s1, s2, s3);
    }

    /**
     * Forwards the page number unchanged to selectPage.
     */
    public static void callSelectPage(StickerEditor editor, int page) {
        editor.selectPage(page);
    }
}
