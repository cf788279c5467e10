package app.cutout.edit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import java.io.File;
import app.widget.HintOverlay;
import app.widget.StickerBackgroundView2;
import app.widget.CutoutEditActivity;
import app.studio.core.util.ToastUtils;
import app.drawing.erase.BaseLayer;
import app.cache.storage.EventBus;
import app.cache.storage.GalleryInserter;
import app.cache.storage.FileUtils;
import app.model.edit.BackgroundLayer;
import app.studio.core.ui.background.BackgroundStyle;
import app.studio.core.ui.cutout.app.CutoutPage;
import app.studio.core.ui.cutout.model.PageModel;
import app.layout.node.TileDescriptor;
import app.studio.core.ui.cutout.util.UndoSnapshot;
import app.editor.layers.loader.StickerState;
import app.studio.core.ui.cutout.helper.AdRequestHelper;
import app.editor.layers.loader.LayerManager;
import app.studio.core.ui.cutout.edit.base.DownloadTask;
import app.studio.core.ui.cutout.edit.guide.AdLoader;
import app.sticker.background.config.BaseGuideFragment;
import app.cutout.template.OperationResult;
import app.studio.core.ui.cutout.edit.panel.EditPanel;
import app.ui.watermark.list.holder.PickerFragment;
import app.studio.core.ui.cutout.edit.color.ColorInfo;
import app.studio.core.ui.cutout.edit.save.SaveMonitor;
import app.camera.preview.DisplayUtil;
import app.studio.core.ui.sticker.util.ThumbnailSaver;
import app.image.effect.ImageSaver;
import app.lib.screen.AdStyle;
import app.ui.base2.ScreenContract;
import app.framework.core.core.core.popup.GuidePopup;
import app.framework.core.core.core.model.BackgroundPattern;
import app.stats.core.event.entity.StatsEntry;

public class CutoutEditPage
        extends DownloadTask<PageModel>
        implements EventBus.AppContext2 {
    public static boolean hasWatermark = true;
    public Activity activity;
    public File cacheFile;
    public BaseGuideFragment guideFragment;
    public boolean isBusy = false;
    public boolean isEraserMode = false;
    public boolean isFromDraft = false;
    public AdRequestHelper undoHelper;
    public HintOverlay hintOverlay;
    public OperationResult operationResult;
    public EditPanel editPanel;
    public ImageView redoView;
    public PickerFragment pickerFragment;
    public boolean edited = false;
    public int editState = 0;
    public LayerManager stickerLayoutHelper;
    public ScreenContract screenContract;
    public StickerBackgroundView2 stickerBackground;
    public StickerState stickerState;
    public ImageView undoView;
    public CutoutPage cutoutPage;
    public int operationMode = 1;

    public final void checkLimit() {
        // This caps the page at 15 layers. At 15 or more a toast is shown using the same limit in
        // its text, and the editor is not opened.
        if (stickerLayoutHelper.getLayerCount() >= 15) {
            String format = String.format(activity.getResources().getString(com.mmxjandroid.txcameracts.R.string.a1y), 15);
            ToastUtils.show(activity, format);
        } else {
            // The request code 1003 identifies this result when it comes back to the activity.
            CutoutEditActivity.startForResult(activity, 1003);
        }
    }

    public final void deleteBackgroundCutout() {
        if (!isEditableBackground()) {
            return;
        }
        BaseLayer backgroundLayerMask = stickerBackground.getStickerView().getBackgroundLayerMask();
        AdStyle baseLayerElement = stickerLayoutHelper.findElement(backgroundLayerMask);

        TileDescriptor tileLayerDescriptor = null;
        if (baseLayerElement != null) {
            tileLayerDescriptor = TileDescriptor.of(backgroundLayerMask, baseLayerElement.getKey());
        }

        // The mask descriptor is stored on the undo state before the snapshot is captured, so the
        // snapshot records the mask being deleted. It is null when the mask has no matching layer
        // element.
        undoHelper.state.maskDescriptor = tileLayerDescriptor;
        UndoSnapshot capture = UndoSnapshot.capture(undoHelper);
        // The background is reset and the mask cleared only after capture, and the snapshot is
        // pushed afterwards, so undo restores the state from before the delete.
        stickerBackground.resetBackground();
        stickerBackground.getStickerView().setBackgroundLayerMask(null);
        undoHelper.push(capture);
        // A fresh BackgroundLayer replaces the old one before updateButtons runs, so the button
        // state reflects the emptied background.
        backgroundLayer = new BackgroundLayer();
        updateButtons();

        logEvent("cutout_edit_function", "background", "selection", "delete");

        editPanel.refresh();
        notifyContentChanged();
        OperationResult operationResult2 = operationResult;
        if (operationResult2 != null) {
            operationResult2.report(1);
        }
    }

    /**
     * The popup handle and the fragment are each dismissed only if present, so this is safe to
     * call when no guide is showing.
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
        return stickerBackground.isBackgroundEditable();
    }

    public void loadImage(String imagePath, int importType) {
        cutoutPage = stickerState.createPage();
        // Import type 0 marks a draft, which reuses the source stats entry as it is. Any other
        // type gets a new import entry that copies entrance and extra from the source entry when
        // one exists.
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
        // The page counts as edited as soon as loading starts, before the load has finished.
        edited = true;
    }

    /**
     * Only the settings that are non-null overwrite the current background element. The view is
     * updated only if at least one of them changed, so an empty state leaves the background
     * untouched.
     */
    public final void restoreLayerState(AdLoader layerState) {
        DisplayUtil backgroundLayerElement = stickerBackground.getBackgroundLayerElement();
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

    public final void updateButtons() {
        // In eraser mode undo and redo follow the eraser history of the background view. Otherwise
        // they follow the page-level undo helper. Disabled buttons are dimmed to alpha 0.3.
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
            // The picker selection is synced only when no screen contract is set.
            if (screenContract == null) {
                PickerFragment pickerFrag = pickerFragment;
                if (pickerFrag != null) {
                    pickerFrag.setSelection(currentSelection());
                }
            }
        }

        refreshActionState();
    }

    public void enterCutoutMode() {
        // These values are set together and mark cutout mode.
        operationMode = 7;
        editState = 4;
    }

    public final String saveResult(Bitmap fullBitmap, Bitmap thumbnailBitmap) {
        // Wait until the busy flag is cleared
        while (isBusy) {
            try {
                Thread.sleep(100L);
            } catch (InterruptedException ignored) {
            }
        }

        // Saved as PNG unless the background is editable and the image is fully opaque
        boolean transparent = true;
        int alpha = stickerBackground.getStickerLayout().getStickerView().getImageAlphaVal();
        if (isEditableBackground() && alpha == 255) {
            transparent = false;
        }

        SaveMonitor.instance.onSave();

        // The static hasWatermark flag is set on every save, so it reflects the most recent save.
        // The watermark image is written only when rendering returns a bitmap.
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
        // After the file is written it is registered with the gallery, and a media scan is
        // broadcast so it becomes visible at once.
        GalleryInserter.insert(savedFile, activity, fullBitmap.getWidth(), fullBitmap.getHeight(), 0);

        activity.sendBroadcast(
                new Intent(
                        "android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                        Uri.fromFile(savedFile)
                )
        );

        String thumbPath =
                ThumbnailSaver.save(activity, thumbnailBitmap, !isEditableBackground());
        if (thumbPath != null) {
            cacheFile = new File(thumbPath);
        }
        return savePath;
    }
}
