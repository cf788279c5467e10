/*
 * Runs a cutout editor page built around a single sticker canvas, which bindViews stores under the
 * names stickerEditView, stickerView, editView and stickerBackground, so every method that uses
 * any of those names works on the same view. Images come in through loadSource, loadImage,
 * addImageLayer, applyReward and applyTemplate. Each edit is recorded in an undo or navigation
 * history, and updateButtons then recomputes the undo and redo buttons. Exports go through
 * showPending, which captures two layer states after a delay and merges them off the UI thread,
 * and through saveResult, which writes a PNG or JPEG and notifies the media scanner. The integer
 * field mode picks which panel loadPage builds and where onStatus forwards status. Most other
 * methods use the views and helpers that bindViews assigns, so bindViews has to run first.
 */
package app.cutout.edit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.mmxjandroid.txcameracts.R;

import java.io.File;
import java.util.List;
import app.ads.util.AdInfo;
import app.ads.camera.image.edit.BitmapUtils;
import ad.flow.nativead.RewardInterstitialLoader;
import app.ads.camera.module.common.SavedPictureRecorder;
import app.cache.storage.FileUtils;
import app.ads.camera.module.common.CutoutEditContract;
import app.ads.camera.module.cutout.action.EditAction;
import app.ads.camera.module.cutout.edit.CutoutEditHistory;
import app.ads.camera.module.cutout.edit.ImageSaver;
import app.editor.layers.loader.LayerManager;
import app.ads.camera.module.cutout.edit.ResultIntentBuilder;
import app.ads.camera.module.cutout.mvp.CutoutPresenter;
import app.ads.camera.module.cutout.page.base.BasePage;
import app.ads.camera.module.cutout.page.config.ConfigScreen;
import app.cutout.edit.PendingStateHolder;
import app.ads.camera.module.cutout.source.LayerImageSource;
import app.ads.camera.module.element.CutoutElement;
import app.image.drawable.ImageEditorCallback;
import app.ads.camera.module.stat.EventTracker;
import app.drawing.erase.BaseLayer;
import app.drawing.erase.LayerGroup;
import app.ads.camera.module.sticker.layer.PictureLayer;
import app.ads.camera.util.ToastUtil;
import app.render.layer.LayerRenderer;
import app.ui.base2.ScreenContract;
import app.widget.HintOverlay;
import app.widget.StickerBackgroundView2;
import app.widget.TransitionView;
import android.widget.ImageView;
import app.widget.CutoutEditActivity;
import app.studio.core.util.ToastUtils;
import app.cache.storage.EventBus;
import app.cache.storage.GalleryInserter;
import app.model.edit.BackgroundLayer;
import app.studio.core.ui.background.BackgroundStyle;
import app.studio.core.ui.cutout.app.CutoutStep;
import app.layout.node.TileDescriptor;
import app.studio.core.ui.cutout.util.UndoSnapshot;
import app.editor.layers.loader.StickerState;
import app.studio.core.ui.cutout.edit.guide.SavedBackgroundState;
import app.sticker.background.config.BaseGuideFragment;
import app.cutout.template.OperationResult;
import app.studio.core.ui.cutout.edit.panel.EditPanel;
import app.ui.watermark.list.holder.PickerFragment;
import app.studio.core.ui.cutout.edit.color.ColorInfo;
import app.studio.core.ui.cutout.edit.save.SaveMonitor;
import app.camera.preview.EditorLayerElement;
import app.studio.core.ui.sticker.util.ThumbnailSaver;
import app.lib.screen.LayerElement;
import app.framework.core.core.core.popup.GuidePopup;
import app.framework.core.core.core.model.BackgroundPattern;
import app.stats.core.event.entity.StatsEntry;
import androidx.fragment.app.FragmentActivity;
import app.ads.camera.module.bridge.Analytics;
import app.sticker.background.config.TemplateItem;
import app.lib.camera.camera.camera.dialog.DialogFactory;
import app.lib.camera.camera.camera.dialog.UnlockDialog;
import app.lib.camera.camera.camera.unlock.RewardUnlock;
import android.graphics.drawable.Drawable;
import android.widget.TextView;
import app.ads.camera.module.cutout.edit.editor.StickerEditorPanelState;
import app.cutout.template.OperationTaskSlot;
import app.ads.camera.module.cutout.factory.PanelFactory;
import app.ads.camera.module.cutout.host.EditListener;
import app.ads.camera.module.cutout.page.CutoutRequest;
import app.ads.camera.module.sticker.layer.Layer;
import app.ui.data.ScreenNode;
import app.widget.size.cache.model.ImageInfo;
import bolts.Continuation;
import bolts.Task;
import com.abc.camera.text.widget.BackgroundedEditText;
import java.util.Iterator;
import java.util.concurrent.Callable;
import app.common.screen.LayerSnapshot;
import app.main.studio.ui.layer.LayerData;
import app.model.edit.StickerItem;
import app.main.studio.ui.remote.response.TemplateResponse;
import app.home.template.presenter.factory.TemplateDownloader;
import app.ad.util.InterstitialAdLoader;
import app.main.studio.ui.cutout.sticker.LayerController;
import app.editor.layers.loader.NavigationHistory;
import app.main.studio.ui.cutout.util.HistoryAction;
import app.main.studio.ui.cutout.edit.panel.LayerPanel;
import app.main.studio.ui.cutout.edit.progress.ProgressView;
import app.main.studio.ui.cutout.edit.template.UnlockPage;
import app.stats.studio.core.download.TemplateEvent;
import android.view.Gravity;
import androidx.core.content.ContextCompat;
import java.util.concurrent.atomic.AtomicBoolean;
import app.common.editor.background.BitmapCapture;
import app.ad.util.PickAdConfig;
import app.ad.core.RewardGroupTrigger;
import app.cutout.graffiti.page.CropItem;
import app.core.editor.ui.cutout.request.RequestHelper;
import app.layout.node.TileElement;
import app.core.editor.ui.cutout.edit.holder.ImageHolder;
import app.core.editor.ui.cutout.edit.reward.RewardHelper;
import app.util.display.DisplayUtils;
import app.cache.util.AppFacade;

/**
 * Meets the page contract through isEditableBackground, setLocked and setResultPath, each of which
 * only reads the canvas or writes a field of this page.
 */
public class CutoutEditPage extends BasePage<CutoutPresenter> implements CutoutEditContract.AppContext2 {

    public FrameLayout bottomContainer;
    public FrameLayout contentContainer;
    public HintOverlay hintOverlay;
    /**
     * Layer currently being replaced; applyReward clears it both when the request is invalid and
     * after a successful apply.
     */
    public LayerGroup editingLayer;
    public ImageEditorCallback adCallback;
    public StickerBackgroundView2 stickerEditView;
    /**
     * Receives the EditAction that applyReward builds for every successful image replacement.
     */
    public CutoutEditHistory adRequestHelper;
    /**
     * Zero marks the base page: loadSource sets it, showIfIdle and reset only touch the bottom
     * container when it is zero, and showRewardAd unlocks the page only when it is non-zero.
     */
    public int pageIndex;
    public LayerManager bitmapCache;
    public ResultIntentBuilder resultIntentBuilder;
    public boolean adLoading = false;

    /**
     * Key passed to the reward loader's logEvent each time loadAd registers callbacks.
     */
    public String templateKey = "TEMPLATE_CUT_Reward";
    public ScreenContract currentScreen;
    /**
     * Branch selector: 7 reapplies the element style in applyReward; 6, 7 and 9 choose panels in
     * loadPage and onStatus; the value is also passed to addLayer and setMode.
     */
    public int mode = 1;
    public ConfigScreen configScreen;
    /**
     * Created lazily on the first loadAd and reused by later calls.
     */
    public RewardInterstitialLoader bridge;
    public Activity activity;

    /**
     * Starts the page with nothing selected.
     */
    public void init() {
        updateSelection(null);
    }

    /**
     * Schedules the pending data to be applied on the sticker canvas's thread and returns at once,
     * so true only means the work was queued. The only false result is for null tempData, which
     * also shows a failure toast. applyType 1 goes through applyStickers and any other value
     * through applyLayers.
     */
    public final boolean showRewardAd(PendingStateHolder tempData, LayerImageSource adRequest, List<LayerGroup> layerList, ActionHelper adComponentsCallback, boolean notifyChanged) {
        if (tempData == null) {
            ToastUtil.show(activity, R.string.msg_apply_failed);
            return false;
        }
        stickerEditView.post(() -> {
            // A secondary page (non-zero index) is unlocked before the pending data is applied.
            if (pageIndex != 0) {
                setLocked(false);
            }
            if (tempData.applyType == 1) {
                applyStickers(tempData, adRequest, adComponentsCallback, notifyChanged);
            } else {
                applyLayers(tempData, adRequest, layerList, adComponentsCallback, notifyChanged);
            }
            // The view is refreshed only when the caller asked for change notification, after
            // either apply path has run.
            if (notifyChanged) {
                refreshView();
            }
        });
        return true;
    }

    /**
     * Renders the layer the canvas is handling into a bitmap, plays a capture animation from the
     * canvas toward targetView, and saves the bitmap with a CutoutSaveCallback bound to this page.
     * A missing layer, a missing layer bitmap and a null render result all end in the same failure
     * toast.
     */
    public void captureCutout(StickerBackgroundView2 stickerLayout, View targetView) {
        BaseLayer currentLayer = stickerLayout.getHandingLayer();
        if (currentLayer == null) {
            ToastUtil.show(rootView.getContext(), R.string.msg_cutout_failed);
            return;
        }
        if (currentLayer.getBitmap() == null) {
            ToastUtil.show(rootView.getContext(), R.string.msg_cutout_failed);
            return;
        }

        // Both view rectangles and the matrix copy are taken before rendering starts, so the
        // animation uses the geometry from the moment of capture even if the layer moves later.
        Rect viewRect = TransitionView.getViewRect(targetView);
        Matrix matrix = new Matrix(currentLayer.getMatrix());

        Rect rectF = TransitionView.getViewRect(stickerLayout);
        setLayer(currentLayer, bitmap1 -> {
            if (bitmap1 == null) {
                ToastUtil.show(rootView.getContext(), R.string.msg_cutout_failed);
                return;
            }
            rootView.post(() -> getEditorHelper()
                    .playCaptureAnimation(targetView, bitmap1, currentLayer, matrix, rectF, viewRect, 900));

            // Saving starts in the same callback, right after the animation is posted, without
            // waiting for the animation.
            ImageSaver.save(rootView.getContext(), bitmap1, new CutoutSaveCallback(this));
        });
    }

    /**
     * Synchronized on the page so two replacements cannot interleave their cache, picture and
     * history updates. A null group means "add": a new layer is built from the request and added
     * in the current mode, and the request is not validated on that path. Otherwise a request with
     * an image path is required.
     */
    public final synchronized void applyReward(LayerGroup layerGroup, LayerImageSource request, boolean notifyChanged) {
        if (layerGroup == null) {
            LayerGroup newGroup = bitmapCache.createLayer(request);
            bitmapCache.addLayer(newGroup, mode);
            return;
        }

        if (request == null || request.imagePath == null) {
            ToastUtil.show(activity, R.string.msg_image_invalid);
            editingLayer = null;
            return;
        }
        // The background element's request is replaced on every successful apply, whichever group
        // is being edited.
        stickerEditView.getBackgroundLayerElement().request = request;

        Bitmap bitmap = request.getBitmap();
        bitmapCache.setLayerBitmap(layerGroup, bitmap);
        if (notifyChanged) {
            bindRequest(request, layerGroup);
        }
        PictureLayer picture = layerGroup.getPicture();
        if (picture != null) {
            // Both the original and the displayed bitmap of the picture are replaced before its
            // transform is reset, so later resets do not bring the old image back.
            picture.getOriginal().setBitmap(bitmap);
            picture.setBitmap(bitmap);
            picture.resetTransform();
            picture.invalidate();
        }
        CutoutElement tempData = layerGroup.getElement();
        tempData.request = request;

        stickerEditView.invalidateLayers();
        // The element keeps both the request and its image path; the path is written after the
        // canvas invalidation.
        tempData.imagePath = request.imagePath;
        // Mode 7 reapplies the element's stored style to the group after the bitmap swap.
        if (mode == 7) {
            bitmapCache.applyStyle(layerGroup, tempData.getStyle());
        }
        // The history record is built and handed to the helper before listeners are notified and
        // before editingLayer is cleared.
        EditAction adComponentsResult = EditAction.create(adRequestHelper, layerGroup, picture, bitmapCache);
        adRequestHelper.onResult(adComponentsResult);
        notifyStickerChanged();
        editingLayer = null;
        onLayerUpdated(layerGroup);
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 to a new app file, records the path and the saved
     * picture with its size, then asks the media scanner to index the file. A null bitmap returns
     * silently without creating a file.
     */
    public final void saveBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        String path = FileUtils.newFilePath(activity, ".jpg");
        BitmapUtils.compressToFile(activity, bitmap, path, 100);
        recordPath(path);
        File resultFile = new File(path);
        SavedPictureRecorder.record(resultFile, activity, bitmap.getWidth(), bitmap.getHeight(), 0);
        // Broadcast only after the file has been written, so the scanner finds its contents.
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(resultFile)));
    }

    /**
     * Delegates rendering to the canvas's sticker layout; captureCutout treats a null bitmap in
     * the callback as a failed render.
     */
    public final void setLayer(BaseLayer layer, LayerRenderer.BitmapCallback callback) {
        stickerEditView.getStickerLayout().renderLayer(layer, callback);
    }

    /**
     * Acts only when the background element's mode is 1, and then binds the request of the first
     * layer whose record also has mode 1; later matching layers are ignored.
     */
    public final void syncBackgroundLayer() {
        if (stickerEditView.getBackgroundLayerElement().mode == 1) {
            List<BaseLayer> layers = stickerEditView.getLayersList();
            for (BaseLayer layer : layers) {
                if (layer.getRecord().mode == 1) {
                    bindRequest(layer.getRecord().request, layer);
                    break;
                }
            }
        }
    }

    /**
     * Result sink for apply operations; applyTemplate passes false when no source bitmap is found
     * or its background task faulted.
     */
    public interface ActionHelper {
        void onResult(boolean result);
    }

    /**
     * Shows the content container in place of the bottom container and puts the screen's view
     * there. A View can have only one parent, so any old parent is emptied first, or addView would
     * throw. That old parent loses all of its children, not only this view.
     */
    public final void showScreen(ScreenContract screen) {
        contentContainer.setVisibility(View.VISIBLE);
        bottomContainer.setVisibility(View.GONE);
        View screenView = screen.createView(LayoutInflater.from(activity));
        ViewParent screenParent = screenView.getParent();
        if (screenParent instanceof ViewGroup) {
            ((ViewGroup) screenParent).removeAllViews();
        }
        contentContainer.removeAllViews();
        contentContainer.addView(screenView);

        attachScreen(screenView, screen);
        // onCreated is called on the screen that was current before, and only after that is
        // currentScreen switched to the new one.
        if (currentScreen != null) {
            currentScreen.onCreated();
        }
        currentScreen = screen;

        // A ConfigScreen is resumed right away and also kept in configScreen.
        if (screen instanceof ConfigScreen) {
            screen.onResume();
            configScreen = (ConfigScreen) screen;
        }
    }

    /**
     * Marks an ad as loading, shows the loading hint and registers the three reward-ad callbacks.
     * onShown and onError both pass videoCallback to handleAdDone, so the caller's flow goes on
     * whether or not the ad played. onClosed and onError reset the ad handler and the loading
     * state. Analytics fire only when both the ad id and the slot are non-empty.
     */
    public final void loadAd(final ResultCallback videoCallback, final ResultCallback adDoneCallback) {
        adLoading = true;
        hintOverlay.setText(R.string.msg_ad_loading);
        if (bridge == null) {
            bridge = new RewardInterstitialLoader();
        }
        bridge.activity(rootView.getContext(), new RewardInterstitialLoader.AdCallback() {
            @Override
            public void onShown() {
                handleAdDone(CutoutEditPage.this, videoCallback);
            }

            @Override
            public void onClosed() {
                getAdHandler(CutoutEditPage.this).onResult();
                setLoading(CutoutEditPage.this, false);
                if (!TextUtils.isEmpty(getAdId(CutoutEditPage.this)) && !TextUtils.isEmpty(getAdSlot(CutoutEditPage.this))) {
                    EventTracker.logEvent("click_ad_pre", null, null, getAdSlot(CutoutEditPage.this), getAdId(CutoutEditPage.this), null, "impresstion");
                }
            }

            @Override
            public void onError(AdInfo adInfo) {
                getAdHandler(CutoutEditPage.this).onResult();
                setLoading(CutoutEditPage.this, false);
                handleAdDone(CutoutEditPage.this, videoCallback);
                ToastUtil.show((Activity) getContainer(CutoutEditPage.this).getContext(), R.string.msg_ad_failed);
                if (!TextUtils.isEmpty(getAdId(CutoutEditPage.this)) && !TextUtils.isEmpty(getAdSlot(CutoutEditPage.this))) {
                    EventTracker.logEvent("click_ad_pre", null, null, getAdSlot(CutoutEditPage.this), getAdId(CutoutEditPage.this), null, "fail");
                    // After a logged failure, the ad title and callback are cleared so that later
                    // events do not reuse them.
                    setAdTitle(CutoutEditPage.this, null);
                    clearAdCallback(CutoutEditPage.this, null);
                }
            }
        });
        // Registers the page name and the current template key with the loader after its callbacks
        // are set.
        bridge.logEvent("cutout_sub_page", templateKey);
    }

    /**
     * Static, so it is shared across all page instances; each saveResult sets it from whether the
     * watermark layer was removed.
     */
    public static boolean hasWatermark = true;
    public File cacheFile;
    public BaseGuideFragment guideFragment;
    /**
     * saveResult blocks, polling every 100 ms, while this is true.
     */
    public boolean isBusy = false;
    /**
     * Decides whether updateButtons reads the canvas's own undo stack or undoHelper.
     */
    public boolean isEraserMode = false;
    public boolean isFromDraft = false;
    public CutoutEditHistory undoHelper;
    public OperationResult operationResult;
    public EditPanel editPanel;
    public ImageView redoView;
    public PickerFragment pickerFragment;
    public boolean edited = false;
    /**
     * enterCutoutMode sets this to 4.
     */
    public int editState = 0;
    public LayerManager stickerLayoutHelper;
    public ScreenContract screenContract;
    public StickerBackgroundView2 stickerBackground;
    public StickerState stickerState;
    public ImageView undoView;
    public CutoutStep cutoutPage;
    /**
     * enterCutoutMode sets this to 7; it is separate from the mode field.
     */
    public int operationMode = 1;

    /**
     * Caps the canvas at 15 layers. With 14 layers the cutout editor opens for a result with
     * request code 1003; with 15 or more, a toast formatted with the limit 15 is shown instead.
     */
    public final void checkLimit() {
        if (stickerLayoutHelper.getLayerCount() >= 15) {
            String format = String.format(activity.getResources().getString(com.mmxjandroid.txcameracts.R.string.a1y), 15);
            ToastUtils.show(activity, format);
        } else {
            CutoutEditActivity.startForResult(activity, 1003);
        }
    }

    /**
     * Removes the background cutout mask as one undoable step. It works only on editable
     * backgrounds. The state is captured before the reset and pushed after it, so undo restores
     * the mask that was there before.
     */
    public final void deleteBackgroundCutout() {
        if (!isEditableBackground()) {
            return;
        }
        BaseLayer backgroundLayerMask = stickerBackground.getStickerView().getBackgroundLayerMask();
        LayerElement baseLayerElement = stickerLayoutHelper.findElement(backgroundLayerMask);

        TileDescriptor tileLayerDescriptor = null;
        if (baseLayerElement != null) {
            // The descriptor stays null when the layout helper has no element for the mask; the
            // undo state then records no mask.
            tileLayerDescriptor = TileDescriptor.of(backgroundLayerMask, baseLayerElement.getKey());
        }

        // Stored on the undo state before the capture, so the snapshot includes the mask
        // descriptor.
        undoHelper.state.maskDescriptor = tileLayerDescriptor;
        UndoSnapshot capture = UndoSnapshot.capture(undoHelper);
        stickerBackground.resetBackground();
        stickerBackground.getStickerView().setBackgroundLayerMask(null);
        undoHelper.push(capture);
        backgroundLayer = new BackgroundLayer();
        updateButtons();

        logEvent("cutout_edit_function", "background", "selection", "delete");

        editPanel.refresh();
        notifyContentChanged();
        OperationResult operationResult2 = operationResult;
        if (operationResult2 != null) {
            // Reports code 1 to the result panel only when one exists, that is, after loadPage ran
            // in mode 7.
            operationResult2.report(1);
        }
    }

    /**
     * Dismisses the guide popup and the guide fragment, each only if present, and always clears
     * the showing flag.
     */
    public final void hideGuide() {
        GuidePopup.Handle navigationHistory = guideHandle;
        if (navigationHistory != null) {
            navigationHistory.dismiss();
        }
        setGuideShowing(false);
        BaseGuideFragment baseGuideFragment = guideFragment;
        if (baseGuideFragment != null) {
            baseGuideFragment.dismiss();
        }
    }

    @Override
    public boolean isEditableBackground() {
        return stickerBackground.isEditableBackground();
    }

    /**
     * Creates a fresh cutout step page for the image. Import type 0 counts as a draft and reuses
     * the source stats entry as it is. Any other type gets a new entry for this page's import
     * event, copying the entrance and extra from the source entry when there is one. The listener
     * is set and the page shown before load is called, and the editing panel is hidden afterwards.
     */
    public void loadImage(String imagePath, int importType) {
        cutoutPage = stickerState.createPage();
        if (importType == 0) {
            isFromDraft = true;
            cutoutPage.setStatsEntry(sourceStatsEntry);
        } else {
            isFromDraft = false;
            StatsEntry statsEntry = new StatsEntry();
            statsEntry.pageName = "cutout_edit_page";
            statsEntry.eventName = "cutout_import";

            StatsEntry lastStatsEntry = sourceStatsEntry;
            if (lastStatsEntry != null) {
                statsEntry.entrance = lastStatsEntry.entrance;
                statsEntry.extra = lastStatsEntry.extra;
            }

            cutoutPage.setStatsEntry(statsEntry);
        }

        cutoutPage.setListener(pageListener);
        showPage(cutoutPage);
        cutoutPage.load(imagePath, importType);
        setPanelVisible(false);
        edited = true;
    }

    /**
     * Copies style, pattern and color from the saved settings onto the background element, leaving
     * each field unchanged when its saved value is null. The element is pushed back to the canvas
     * only if at least one field changed: saved settings with only a color give one set call, and
     * all-null settings give none.
     */
    public final void restoreLayerState(SavedBackgroundState layerState) {
        EditorLayerElement backgroundLayerElement = stickerBackground.getBackgroundLayerElement();
        boolean changed = false;
        BackgroundStyle layerType = layerState.settings.style;
        if (layerType != null) {
            backgroundLayerElement.style = layerType;
            changed = true;
        }

        BackgroundPattern bitmapStack = layerState.settings.pattern;
        if (bitmapStack != null) {
            backgroundLayerElement.pattern = bitmapStack;
            changed = true;
        }

        ColorInfo textColorInfo = layerState.settings.colorInfo;
        if (textColorInfo != null) {
            backgroundLayerElement.colorInfo = textColorInfo;
            changed = true;
        }

        if (changed) {
            stickerBackground.setBackgroundLayerElement(backgroundLayerElement);
        }
    }

    /**
     * Enables each of undo and redo at full opacity when possible, and otherwise disables it at
     * 0.3 alpha. Eraser mode asks the canvas itself. Normal mode asks undoHelper, also refreshes
     * the toolbar and, when no screen contract is open, syncs the picker's selection.
     * refreshActionState runs last in both modes.
     */
    public final void updateButtons() {
        if (isEraserMode) {
            if (stickerBackground.canUndo()) {
                undoView.setEnabled(true);
                undoView.setAlpha(1.0f);
            } else {
                undoView.setEnabled(false);
                undoView.setAlpha(0.3f);
            }

            if (stickerBackground.canRedo()) {
                redoView.setEnabled(true);
                redoView.setAlpha(1.0f);
            } else {
                redoView.setEnabled(false);
                redoView.setAlpha(0.3f);
            }
        } else {
            if (undoHelper.canUndo()) {
                undoView.setEnabled(true);
                undoView.setAlpha(1.0f);
            } else {
                undoView.setEnabled(false);
                undoView.setAlpha(0.3f);
            }

            if (undoHelper.canRedo()) {
                redoView.setEnabled(true);
                redoView.setAlpha(1.0f);
            } else {
                redoView.setEnabled(false);
                redoView.setAlpha(0.3f);
            }

            updateToolbar();
            if (screenContract == null) {
                PickerFragment pickerFrag = pickerFragment;
                if (pickerFrag != null) {
                    pickerFrag.setSelection(currentSelection());
                }
            }
        }

        refreshActionState();
    }

    /**
     * Switches to cutout operation; the mode field used by loadPage and onStatus stays unchanged.
     */
    public void enterCutoutMode() {
        operationMode = 7;
        editState = 4;
    }

    /**
     * Blocks the calling thread, writes the full image plus a thumbnail, updates the watermark
     * file and returns the image path. The busy loop can only end when another thread clears
     * isBusy, because this thread just sleeps between checks.
     */
    public final String saveResult(Bitmap fullBitmap, Bitmap thumbnailBitmap) {
        // Wait until the busy flag is cleared
        while (isBusy) {
            try {
                // An interrupt is swallowed and polling goes on, so interrupting the thread does
                // not abandon the save.
                Thread.sleep(100L);
            } catch (InterruptedException ignored) {
            }
        }

        // Saved as PNG unless the background is editable and the image is fully opaque
        boolean transparent = true;
        // Transparency is judged from the canvas's image alpha value, not from the bitmap's
        // pixels. An editable background at alpha 255 gives a JPEG; at alpha 200, or on any
        // non-editable background, the result is a PNG.
        int alpha = stickerBackground.getStickerLayout().getStickerView().getImageAlphaVal();
        if (isEditableBackground() && alpha == 255) {
            transparent = false;
        }

        SaveMonitor.instance.onSave();

        // While the watermark layer is present, its rendering is written to a fixed watermark.png
        // in the watermark directory, replacing the previous file; a null rendering leaves the old
        // file.
        if (!stickerBackground.getStickerView().getWatermarkLayer().removed) {
            hasWatermark = true;
            Bitmap watermark = stickerBackground.getStickerLayout().renderWatermark();

            if (watermark != null) {
                File watermarkFile =
                        new File(
                                FileUtils.getWatermarkDir(
                                        stickerBackground.getContext()),
                                "watermark.png");
                ImageSaver.savePng(watermark, watermarkFile.getAbsolutePath());
            }
        } else {
            hasWatermark = false;
        }

        String savePath;
        if (transparent) {
            savePath = FileUtils.newImagePath(activity, ".png");
            ImageSaver.savePng(fullBitmap, savePath);
        } else {
            savePath = FileUtils.newImagePath(activity, ".jpg");
            ImageSaver.saveJpeg(activity, fullBitmap, savePath, 100);
        }

        onImageSaved(savePath);

        File savedFile = new File(savePath);
        // The gallery record uses the full bitmap's dimensions; the thumbnail is not registered
        // there.
        GalleryInserter.insert(savedFile, activity, fullBitmap.getWidth(), fullBitmap.getHeight(), 0);

        activity.sendBroadcast(
                new Intent(
                        "android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                        Uri.fromFile(savedFile)
                )
        );

        // The thumbnail flag is the inverse of an editable background. cacheFile changes only when
        // a path comes back, so a failed thumbnail keeps the previous file.
        String thumbPath =
                ThumbnailSaver.save(activity, thumbnailBitmap, !isEditableBackground());
        if (thumbPath != null) {
            cacheFile = new File(thumbPath);
        }
        return savePath;
    }
    /**
     * Count shown in the unlock dialog.
     */
    public int rewardCount;

    /**
     * Changed to the save reward key when the user chooses the video option in the unlock dialog.
     */
    public String rewardKey = "TEMPLATE_CUT_Reward";

    /**
     * Set to 2 when the pay option opens the template page.
     */
    public int dialogResult = 0;

    /**
     * Builds and shows a non-closable premium unlock dialog for the given screen. The watch-ad
     * listener records a "pay" action and opens the template page. The save listener changes the
     * reward key and starts the reward flow for the screen. Close and back only log analytics.
     * Every read of data is null-guarded, and a missing id is sent as "0" to the event tracker.
     */
    public final void showUnlockDialog(RewardUnlock.Screen screen) {
        UnlockDialog unLockDialog = DialogFactory.newDialog();
        unLockDialog.setRewardCount(rewardCount);
        unLockDialog.setOnWatchAdListener(view -> {
            String hostPageName = data != null ? data.name : null;
            app.ads.camera.module.bridge.EventTracker.trackEvent("cutout_edit_page_premium_unlock_dialog", hostPageName, data == null ? "0" : data.id, "pay", "cutout_edit_page");
            // The screen is remembered before the page opens, whether or not the root view can
            // open it.
            pendingUnlock = screen;
            if (rootView != null && rootView.getContext() != null) {
                dialogResult = 2;
                TemplateItem.openPage(rootView.getContext(), "cutout_edit_page");
            }
            Analytics.trackButtonClick("premium_unlock_dialog", "cutout_edit_page", "cutout_download", "vip", null, null, data != null ? data.category : null, data != null ? data.id : null);
        });
        unLockDialog.setOnSaveListener(view -> {
            rewardKey = "TEMPLATE_SAVE_Reward";
            showRewardAd(screen);
            Analytics.trackButtonClick("premium_unlock_dialog", "cutout_edit_page", "cutout_download", "video", null, null, data != null ? data.category : null, data != null ? data.id : null);
        });
        unLockDialog.setOnCloseListener(view -> {
            Analytics.trackButtonClick("premium_unlock_dialog", "cutout_edit_page", "cutout_download", "close", null, null, data != null ? data.category : null, data != null ? data.id : null);
        });
        unLockDialog.setOnBackListener(() -> {
            Analytics.trackButtonClick("premium_unlock_dialog", "cutout_edit_page", "cutout_download", "back", null, null, data != null ? data.category : null, data != null ? data.id : null);
        });
        unLockDialog.prepare();
        unLockDialog.setClosable(false);
        // The root view's context must be a FragmentActivity for this cast; any other context
        // throws a ClassCastException.
        unLockDialog.show(((FragmentActivity) rootView.getContext()).getSupportFragmentManager(), "unLockDialog");
        app.ads.camera.module.bridge.EventTracker.trackClick("cutout_edit_page", "cutout_edit_page", data == null ? "0" : data.id, "cutout_edit_page");
        Analytics.trackDialogShow("premium_unlock_dialog", "cutout_edit_page", "cutout_download", null, null, null, data != null ? data.category : null, data != null ? data.id : null, 0L, 0L);
    }

  /**
   * Factory for the guide, result, task slot, editor and cutout page objects used by loadPage,
   * submitEdit and onLayerSelected.
   */
  public PanelFactory panelBridge;
  public ScreenNode screenNode;
  public String sourceName;

  public void bindSource(ScreenNode screenNode, String sourceName) {
    this.screenNode = screenNode;
    this.sourceName = sourceName;
  }

  /**
   * Forwards a status according to the page's mode field, not the argument. Modes 6 and 7 update
   * the guide and the result panel, each if present, and hide the hint text on status 2. Mode 9
   * updates the task slot. Every other mode ignores the status.
   */
  public final void onStatus(int status) {
    switch (mode) {
      default:
        break;
      case 6:
      case 7:
        if (guideFragment != null) {
          guideFragment.setState(status);
        }
        if (operationResult != null) {
          operationResult.setStatus(status);
        }
        if (status == 2) {
          hintText.setVisibility(View.GONE);
        }
        break;
      case 9:
        if (taskSlot != null) {
          taskSlot.onStatus(status);
        }
        break;
    }
  }

  /**
   * Builds and attaches the panel for the current mode: a guide for 6, which leaves the hint text
   * as it is; a result panel for 7; and a task slot loaded with sourceData for 9. Modes 7 and 9
   * hide the hint text. Any other mode attaches nothing.
   */
  public void loadPage() {
    switch (mode) {
      default:
        break;
      case 6:
        guideFragment = panelBridge.createGuide();
        attachSource(guideFragment);
        break;
      case 7:
        operationResult = panelBridge.createResult();
        attachSource(operationResult);
        hintText.setVisibility(View.GONE);
        break;
      case 9:
        taskSlot = panelBridge.createTaskSlot();
        taskSlot.setData(sourceData);
        attachSource(taskSlot);
        hintText.setVisibility(View.GONE);
        break;
    }
  }

  /**
   * Showing makes the top bar and dim view visible and, when showIcon is set, puts a 13.5 dp
   * square icon at the start of the action button. Hiding also hides the hint view, the bottom
   * panel and the hint text. Showing does not bring those three back.
   */
  public final void setPanelVisible(boolean show) {
    if (show) {
      getTopBar().setVisibility(View.VISIBLE);
      dimView.setVisibility(View.VISIBLE);
      if (showIcon) {
        Drawable drawable = rootView.getResources().getDrawable(com.mmxjandroid.txcameracts.R.drawable.akt);
        int selectSize = app.image.util.DisplayUtil.dp(rootView.getContext(), 13.5f);
        // setCompoundDrawables uses the drawable's existing bounds, so they must be set first or
        // the icon is drawn with empty bounds.
        drawable.setBounds(0, 0, selectSize, selectSize);
        actionButton.setCompoundDrawables(drawable, null, null, null);
      } else {
        actionButton.setCompoundDrawables(null, null, null, null);
      }
    } else {
      getTopBar().setVisibility(View.GONE);
      dimView.setVisibility(View.GONE);
      actionButton.setCompoundDrawables(null, null, null, null);
      hintView.setVisibility(View.GONE);
      bottomPanel.setVisibility(View.GONE);
      hintText.setVisibility(View.GONE);
    }
  }

  /**
   * Opens the cutout page for a selected surface cutout layer; any other layer type is ignored. It
   * reuses the sticker's cached request or builds one from the sticker. It then loads the page in
   * mode 11 when both the sticker's data and the background element are type 1, and in mode 9
   * otherwise.
   */
  public final void onLayerSelected(Layer layer) {
    if (!(layer instanceof app.ads.camera.module.sticker.layer.SurfaceCutLayer)) {
      return;
    }
    app.ads.camera.module.sticker.layer.SurfaceCutLayer sticker = (app.ads.camera.module.sticker.layer.SurfaceCutLayer) layer;
    CutoutRequest request = sticker.getData().cache;
    if (request == null) {
      request = new CutoutRequest(sticker);
    }
    // A request without a bitmap is usable only if it has a source. In that case the sticker is
    // recycled and the request takes the sticker's loader as its key; without a source, nothing
    // happens.
    if (request.getBitmap() == null) {
      if (request.source == null) {
        return;
      }
      sticker.recycle();
      request.sourceKey = sticker.getData().loader;
    }
    selectedSticker = sticker;
    cutoutPage = panelBridge.getPage();
    ImageInfo imageInfo = new ImageInfo();
    imageInfo.source = "cutout_edit_page";
    imageInfo.sourceKey = "cutout_import";
    if (sourceData != null) {
      imageInfo.width = sourceData.width;
      imageInfo.height = sourceData.height;
    }
    cutoutPage.setRequest(imageInfo);
    cutoutPage.setSourceKey(sourceKey);
    attachBridge(cutoutPage);
    int cutoutMode;
    boolean backgroundFlag = false;
    if (1 == sticker.getData().type
        && 1 == editView.getBackgroundLayerElement().type) {
      backgroundFlag = true;
    }
    if (backgroundFlag) {
      cutoutMode = 11;
    } else {
      cutoutMode = 9;
    }
    cutoutPage.load(request, cutoutMode);
    // Editing stops and pending is cleared only after the page load has started.
    setEditing(false);
    pending = false;
    edited = true;
    if (mode == 6 || mode == 7) {
      hintText.setVisibility(View.GONE);
    }
  }

  /**
   * Sends the result panel a layer that depends on the layout type: 21100 sends neither a layer
   * nor the background, 21101 sends only the background element, and any other type sends only the
   * layer the canvas is handling. Nothing happens without a result panel.
   */
  public final void updateLayers() {
    if (operationResult != null) {
      switch (getScreenNode().layoutType) {
        default:
          operationResult.update(editView.getHandingLayer(), null);
          break;
        case 21100:
          operationResult.update(null, null);
          break;
        case 21101:
          operationResult.update(null, editView.getBackgroundLayerElement());
          break;
      }
    }
  }

  /**
   * The parameter mode shadows the field and only sets the editor's mode. The shared listener is
   * attached every time. When the flag is set, page editing stops and the canvas switches to edit
   * mode 2.
   */
  public final void submitEdit(boolean flag, int mode) {
    StickerEditorPanelState editor = panelBridge.getEditor();
    editor.setMode(mode);
    editor.setEnabled(flag);
    editor.setListener(listener);
    attachSource(editor);
    if (flag) {
      setEditing(false);
      editView.setEditMode(2);
    }
  }

  /**
   * Cleared by onLayerSelected once a cutout page is opened.
   */
  public boolean pending = false;
  /**
   * Last surface cutout layer sent to the cutout page.
   */
  public app.ads.camera.module.sticker.layer.SurfaceCutLayer selectedSticker;
  public OperationTaskSlot taskSlot;

  /**
   * Decides whether setPanelVisible puts the icon on the action button.
   */
  public boolean showIcon = false;

  public View dimView;
  public StickerBackgroundView2 editView;
  public View hintView;
  public TextView hintText;
  public View bottomPanel;
  public TextView actionButton;
  /**
   * One listener instance, created with the page and reused by every editor that submitEdit
   * configures.
   */
  public EditListener listener = new CutoutEditPageListener(this);
    public InterstitialAdLoader interstitial;

    public TransitionView transition;
    public FrameLayout topContainer;
    public BackgroundedEditText editText;
    public ProgressView progress;
    public LayerPanel layerPanel;

    public ImageView topIcon;

    public ImageView bottomIcon;

    public StickerBackgroundView2 stickerView;
    public LayerController layerController;
    public TemplateDownloader downloader;

    /**
     * Receives a HistoryAction for each image layer that addImageLayer inserts with a snapshot.
     */
    public NavigationHistory history;
    public TemplateItem template;
    public String resultPath;

    /**
     * Adds a type-1 image layer with an empty name; if the source yields no bitmap, it returns
     * before anything is created. The insertion index comes from the layer controller for type 1.
     * With a matrix, the sticker is restored at that saved transform and flagged 1, and select is
     * ignored. History is pushed and the view refreshed only when the insert returns a snapshot,
     * but the layer panel is updated in every case where a bitmap loaded.
     */
    public final void addImageLayer(LayerImageSource source, Matrix matrix, boolean select) {
        LayerData data = new LayerData();
        data.request = source;
        data.type = 1;
        data.name = "";
        Bitmap bitmap = source.loadBitmap();
        if (bitmap == null) {
            return;
        }
        LayerGroup sticker = new LayerGroup(data, bitmap);
        sticker.initLayer();
        sticker.setLayerType(1);
        int index = layerController.getLayerIndex(data.type);
        // A given matrix restores the sticker at its saved position
        if (matrix != null) {
            sticker.setMatrix(matrix);
            data.flag = 1;
            stickerView.restoreSticker(sticker);
        } else {
            stickerView.addSticker(sticker, select);
        }
        LayerSnapshot snapshot = layerController.insert(sticker, index);
        layerController.setMode(sticker, mode);
        if (snapshot != null) {
            HistoryAction action = HistoryAction.create(sticker, snapshot.getIndex());
            history.push(action);
            refreshView();
        }
        layerPanel.update(getScreenNode());
    }

    /**
     * Applies a template on top of the current image. The source bitmap is picked on the calling
     * thread, then masks and layers are built off the UI thread and the view is finalized on the
     * UI thread. The helper gets false when no bitmap could be found or the background work
     * fails, and true after the layers are applied.
     */
    public final void applyTemplate(final TemplateItem target, LayerImageSource requestData, final ActionHelper helper, final boolean isMask) {
        Bitmap targetBitmap = null;

        // Without a given image, fall back to the main cutout, then the background layer
        if (requestData != null) {
            targetBitmap = requestData.getBitmap();
        } else {
            // A main cutout with its own request wins. Next comes the background element's
            // request. Last comes a source built from the cutout itself, whose bitmap is used only
            // if the source has a non-empty path.
            LayerGroup mainCutout = stickerView.getMainCutoutSticker();

            if (mainCutout != null && mainCutout.getData().request != null) {
                requestData = mainCutout.getData().request;
                targetBitmap = requestData.getBitmap();
            } else {
                if (stickerView.getBackgroundLayerElement().request != null) {
                    requestData = stickerView.getBackgroundLayerElement().request;
                    targetBitmap = requestData.getBitmap();
                } else if (mainCutout != null) {
                    requestData = new LayerImageSource(mainCutout);
                    if (!TextUtils.isEmpty(requestData.path)) {
                        targetBitmap = mainCutout.getBitmap();
                        cacheRequest(requestData);
                    }
                } else {
                    // With no main cutout and no background request, the source stays null and,
                    // unless isMask supplies a thumbnail, the apply fails below.
                    requestData = null;
                }
            }
        }

        if (isMask) {
            // For a mask, the template's layout thumbnail replaces whatever bitmap was found,
            // while the chosen source is still used for the mask and layers.
            targetBitmap = target.layoutInfo.thumb;
        }

        if (targetBitmap == null) {
            ToastUtils.show(activity, R.string.a96);
            if (helper != null) {
                helper.onResult(false);
            }
            return;
        }

        // The canvas is set up on the calling thread before the background work; the apply flag
        // stays true until the continuation clears it.
        stickerView.getBackgroundLayerElement().flag = 1;
        stickerView.setLayerTemplate(target.layoutInfo);
        currentLayout = target.layoutInfo;
        stickerView.setBitmap(targetBitmap);
        stickerView.getStickerLayout().setApplyTemplateFlag(true);
        editText.setVisibility(View.VISIBLE);

        // requestData is reassigned above, so a final copy is needed for the anonymous class.
        final LayerImageSource safeRequest = requestData;
        Task.callInBackground(new Callable<Void>() {
            @Override
            public Void call() {
                prepare(target);
                // The source bitmap is loaded on the background thread only if it is missing.
                if (safeRequest != null && safeRequest.bitmap == null) {
                    safeRequest.bitmap = safeRequest.loadBitmap();
                }
                createMask(target.thumb, safeRequest);
                applyLayers(target, safeRequest, null);
                return null;
            }
        }).continueWith(new Continuation<Void, Void>() {
            // continueWith runs even when the background call threw, so the flag is reset,
            // progress cleared and the helper called on faults too.
            @Override
            public Void then(Task<Void> task) {
                stickerView.getStickerLayout().setApplyTemplateFlag(false);
                LayerGroup mainCutout = stickerView.getMainCutoutSticker();
                // For a mask, the cutout gets a new source and takes the text of the first
                // template item whose id matches. The search stops at that item even when it has
                // no request, and the source is cached whether or not a match was found.
                if (isMask && mainCutout != null) {
                    prepareScreen();
                    LayerImageSource request = new LayerImageSource(mainCutout);
                    if (target.items != null) {
                        // Takes the text of the first template layer with the cutout's id
                        Iterator<StickerItem> iterator = target.items.iterator();
                        while (iterator.hasNext()) {
                            StickerItem item = iterator.next();
                            if (TextUtils.equals(item.info.id, mainCutout.getData().id)) {
                                if (item.info.request != null) {
                                    LayerImageSource templateRequest = item.info.request;
                                    request.text = templateRequest.text;
                                    mainCutout.getData().request = request;
                                }
                                break;
                            }
                        }
                    }
                    cacheRequest(request);
                }
                stickerView.getStickerLayout().setHandlingLayer(mainCutout);
                clearSelectionState();
                // When isMask, a main cutout exists and no screen contract is open, prepareScreen
                // runs a second time here.
                if (screenContract == null) {
                    prepareScreen();
                }
                progress.reset();
                stickerView.release();
                editText.setVisibility(View.INVISIBLE);
                if (helper != null) {
                    helper.onResult(!task.isFaulted());
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    public final void setIconsVisible(boolean visible) {
        if (visible) {
            topIcon.setVisibility(View.VISIBLE);
            bottomIcon.setVisibility(View.VISIBLE);
        } else {
            topIcon.setVisibility(View.GONE);
            bottomIcon.setVisibility(View.GONE);
        }
    }

    public TransitionView getTransition() {
        return transition;
    }

    /**
     * Dismisses any open screen contract, reactivates the page and empties the top container. The
     * base page (index 0) also switches back to the bottom container. Clearing the preview is
     * limited to export pages.
     */
    public final void reset(boolean exportPage) {
        if (screenContract != null) {
            screenContract.dismiss();
            screenContract = null;
        }
        setActive(true);

        if (pageIndex == 0) {
            bottomContainer.setVisibility(View.VISIBLE);
            topContainer.setVisibility(View.GONE);
        }

        topContainer.removeAllViews();
        refreshView();
        clearTemplate();
        if (exportPage) {
            clearPreview();
        }
    }

    /**
     * Downloads a template with a loading indicator on the transition view, which may be null. On
     * success, the template held by the page is opened: a locked one starts the unlock page, an
     * unlocked one loads with mode 1 and the helper. The helper is never called on error or when
     * no template is held.
     */
    public final void downloadTemplate(final TemplateResponse.Data.Item target, final ActionHelper helper) {

        final TransitionView transition = getTransition();

        if (transition != null) {
            transition.showLoading(true);
        }

        this.downloader.setListener(new TemplateDownloader.Listener() {
            @Override
            public void onStart(int total) {
            }

            @Override
            public void onProgress(int count, int total) {
                // Progress is shown against total minus one and skipped when total is 1; count 2
                // of total 5 displays "2/4".
                if (total != 1 && transition != null) {
                    transition.setText(count + "/" + (total - 1));
                }
            }

            @Override
            public void onError() {
                if (transition != null) {
                    transition.hide();
                }
                ToastUtils.show(CutoutEditPage.activityOf(CutoutEditPage.this), R.string.am2);
            }

            @Override
            public void onSuccess() {
                if (transition != null) {
                    transition.hide();
                }
                TemplateItem templateInfo = CutoutEditPage.getHolder(CutoutEditPage.this).get();
                if (templateInfo != null && templateInfo.locked) {
                    UnlockPage.start(CutoutEditPage.activityOf(CutoutEditPage.this));
                } else if (templateInfo != null) {
                    CutoutEditPage.this.loadPage(templateInfo, 1, helper);
                }
            }
        });

        // The listener is set before the download starts, so it is in place for the first event.
        this.downloader.download(rootView.getContext(), target);
    }

    /** Stores the export result, or shows an error if the task failed. */
    public final void onTaskResult(Task<String> task, boolean isAdHocJob) {

        // On failure resultPath keeps its previous value.
        if (task.isFaulted()) {

            showError();

            return;
        }

        resultPath = task.getResult();

        // An ad-hoc job shows both overlays right away; otherwise the interstitial is only marked
        // pending.
        if (isAdHocJob) {
            hintOverlay.show();
            exportTask.show();
        } else {
            interstitial.setPending(true);
        }
    }

    /**
     * Tracks an event for the current template with the given page name and does nothing without a
     * template. Any exception is swallowed, so analytics failures never reach the caller.
     */
    public final void logEvent(String pageName) {
        try {
            if (template != null) {
                TemplateEvent.Tracker tracker = new TemplateEvent.Tracker(template.info);
                tracker.setData(pageName);
                app.ads.camera.module.bridge.EventTracker.instance.track(tracker.getParams());
                app.ads.camera.module.bridge.EventTracker.instance.logEvent(tracker);
            }
        } catch (Exception ignore) {
        }
    }
    /**
     * Milliseconds showPending waits before the first layer capture; the second capture is posted
     * with no delay.
     */
    private static final int FULL_DELAY = 1000;
    public int editorMode = 1;
    /**
     * Set by loadSource when a new source starts loading.
     */
    public AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Cleared on the background thread after the two captures are merged.
     */
    public boolean processing = false;
    public boolean locked = false;
    public ImageHolder imageHolder;
    public InterstitialAdLoader interstitialLoader;
    public SavedBackgroundState layoutInfo;
    public ScreenContract primaryModel;
    public ScreenContract secondaryModel;
    public RequestHelper requestHelper;
    public View rootView;
    public InterstitialAdLoader.HomeKeyReceiver overlayHelper;
    /**
     * Copy of the canvas image matrix taken when showPending starts.
     */
    public Matrix lastMatrix;

    /**
     * For a type-1 mode, restores the current layer to the crop item stored on its tile and
     * refreshes the canvas; with no current layer, or any other type, nothing happens.
     */
    public final void onModeChanged(TileElement mode) {
        if (mode.mode.type == 1) {
            BaseLayer layer = stickerView.getCurrentLayer();
            if (layer != null) {
                CropItem cropItem = layer.getTile().cropItem;
                restoreLayer(cropItem, layer);
                stickerView.refresh();
            }
        }
    }

    /**
     * A save shows the pending text in the hint overlay. Otherwise an interstitial ad shows with
     * that text, and the home-key receiver is created and registered with the application context
     * only on first use. Selection is then cleared and the image matrix copied before the canvas
     * becomes ready.
     */
    public final void showPending(boolean save) {
        if (save) {
            hintOverlay.setText(R.string.aia);
        } else {
            String text = stickerView.getResources().getString(R.string.aia);
            if (overlayHelper == null) {
                overlayHelper = interstitialLoader.createReceiver();
                interstitialLoader.registerReceiver(AppFacade.getInstance(), overlayHelper);
            }
            interstitialLoader.showAd(activity, text, null, Gravity.TOP, exportTask);
        }
        stickerView.getStickerLayout().setHandlingLayer(null);
        lastMatrix = new Matrix(stickerView.getImageMatrix());
        stickerView.runWhenReady(() -> {
            prepareBitmaps();
            // Capture both layer states, then merge them off the UI thread.
            updateLayerDelayed(true, background -> CutoutEditPage.this.updateLayerDelayed(false, content -> Task.callInBackground(() -> {
                String processed = mergeBitmaps(background, content);
                if (layoutInfo != null) {
                    applyResult(content, false);
                }
                processing = false;
                return processed;
            }).continueWith(task -> {
                handleResult(task, save);
                return null;
            }, Task.UI_THREAD_EXECUTOR),
                    0), FULL_DELAY);
        });
    }

    /**
     * Shows the hint popup under the anchor only when no secondary model is open, the anchor is
     * visible and no popup has been built yet. The reward group trigger fires first only when its
     * config flag is enabled.
     */
    public final void showPopup(View anchor) {
        if (secondaryModel != null) {
            return;
        }
        if (anchor.getVisibility() != View.VISIBLE) {
            return;
        }
        if (adCallback != null) {
            return;
        }
        if (PickAdConfig.getInstance().isEnabled("PICKU2_CutPayTemplate_Reward_VC46")) {
            RewardGroupTrigger.trigger();
        }
        ImageEditorCallback.PopupBuilder builder = new ImageEditorCallback.PopupBuilder(anchor.getContext());
        builder.anchor(anchor);
        builder.setHeight(80);
        builder.setBackgroundColor(ContextCompat.getColor(anchor.getContext(), R.color.c1));
        builder.setLayout(R.layout.u2);
        builder.setTitle(R.string.pz);
        builder.setTextColor(DisplayUtils.dp(13));
        builder.setPadding(DisplayUtils.dp(6));
        builder.setOutsideTouchable(true);
        builder.setAlpha(1.0F);
        builder.setMarginRes(R.dimen.dy);
        builder.setFocusable(true);
        builder.setClippingEnabled(true);
        builder.setShowArrow(true);
        // The built popup is kept in adCallback, which makes later calls return early.
        adCallback = builder.build();
        adCallback.show();
    }

    public final void lockEditor() {
        setBusy(true);
    }

    /**
     * Inverse of locked; showRewardAd clears the lock on non-zero page indexes.
     */
    public boolean isUnlocked() {
        return !locked;
    }

    @Override
    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public void setResultPath(String path) {
        resultPath = path;
    }

    public final void addCropItem(CropItem item) {
        insertCropItem(layoutInfo, item, null, null, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oy;
    }

    /**
     * Binds the views of the page's layout: its one sticker canvas stands under each name the page
     * reads it by; the layer list, its history and panel start empty; templates come through its
     * own downloader.
     */
    @Override
    public void bindViews(Activity activity, View root) {
        this.activity = activity;
        rootView = root;
        stickerEditView = root.findViewById(R.id.sticker_edit_view);
        // All four canvas fields point to the same view, so a change made through any one name is
        // seen through the others.
        stickerView = stickerEditView;
        editView = stickerEditView;
        stickerBackground = stickerEditView;
        topContainer = root.findViewById(R.id.top_container);
        contentContainer = root.findViewById(R.id.content_container);
        bottomContainer = root.findViewById(R.id.bottom_container);
        hintOverlay = root.findViewById(R.id.hint_overlay);
        hintText = root.findViewById(R.id.cutout_hint_text);
        transition = root.findViewById(R.id.cutout_transition);
        // New helpers are made on every bind, so binding again drops any layers, history and
        // listener the old ones held.
        layerController = new LayerController();
        history = new NavigationHistory();
        layerPanel = new LayerPanel();
        stickerLayoutHelper = new LayerManager();
        downloader = new TemplateDownloader();
        // The base's overlay, canvas, transition and downloaded template are these.
        exportTask = hintOverlay;
        canvas = stickerEditView;
        editorHelper = transition;
        holder.downloader = downloader;
    }

    /**
     * The int argument named layer is the postDelayed delay in milliseconds, and the callback
     * named mode receives the capture result from the sticker layout.
     */
    public void updateLayerDelayed(boolean usePartial, BitmapCapture.Callback mode, int layer) {
        stickerView.postDelayed(() -> stickerView
                .getStickerLayout()
                .updateLayer(usePartial, mode),
                layer);
    }

    /**
     * Makes the crop item the base image. It resets the page index, marks loading, sets the canvas
     * bitmap and fills the background element as type 1, deriving the tile element from that type.
     * The image matrix is read in a posted task, after setBitmap has returned. Mode 7 refreshes
     * the stickers, and finishUpdate runs on both branches.
     */
    public void loadSource(CropItem source) {
        pageIndex = 0;
        loading.set(true);

        Bitmap bitmap = source.getBitmap();
        stickerView.setBitmap(bitmap);
        EditorLayerElement background = stickerView.getBackgroundLayerElement();
        background.source = source.path;
        background.type = 1;
        background.cropItem = source;
        requestHelper.tileElement = TileElement.fromType(background.type);

        stickerView.post(() -> {
            Matrix matrix = stickerView.getImageMatrix();
            Matrix transform = new Matrix(matrix);
            if (source.cropRect != null) {
                float[] values = new float[9];
                matrix.getValues(values);
                // Only the X scale is read and applied to both offsets: at scale 0.5, a crop at
                // left 200, top 100 moves the transform by 100 and 50.
                float scale = values[Matrix.MSCALE_X];
                Rect rect = source.cropRect;
                transform.postTranslate(rect.left * scale, rect.top * scale);
                applyRequest(source, transform, false);
            } else {
                // Without a crop rectangle the canvas is cleared and the image holder reloads from
                // the primary model's source.
                stickerView.clearStickerView();
                imageHolder.reset();
                imageHolder.load(primaryModel.getSource());
            }
            if (editorMode == 7) {
                stickerView.getStickerLayout().getStickerView().refreshStickers();
            }
            finishUpdate();
        });
    }

    /**
     * Returns true only after a ready reward was asked to show; false means nothing was shown.
     */
    public final boolean tryShowReward() {
        if (RewardHelper.isRewardReady()) {
            RewardHelper.showReward();
            return true;
        }
        return false;
    }

    /**
     * Acts only on the base page, showing loading and the bottom container.
     */
    public void showIfIdle() {
        if (pageIndex != 0) {
            return;
        }
        showLoading(true);
        bottomContainer.setVisibility(View.VISIBLE);
    }

    public enum RewardMode {
        REWARD_BLEND,
        REWARD_NORMAL
    }

    /**
     * Passed to loadAd; handleAdDone receives the one given as videoCallback both when the ad
     * shows and when it fails.
     */
    public interface ResultCallback {
        void onResult(boolean processed);
    }
}
