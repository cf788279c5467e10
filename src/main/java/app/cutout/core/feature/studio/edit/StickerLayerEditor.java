/*
 * Runs a sticker editing screen. runPendingOp turns a pending editState code into a panel built by
 * the PanelFactory, then syncs the picker and may start a background task. The bitmap entry points
 * create or update sticker layers through the LayerManager, attach them to the edit view and push
 * HistoryEntry records onto the shared EditHistory before refreshing. applyMatrix places restored
 * layers relative to the view's image matrix, and the remaining methods pick how to open the
 * cutout activity or build a layout for LayoutWorker.
 */
package app.cutout.core.feature.studio.edit;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.view.View;
import java.util.List;
import app.widget.CutoutEditActivity;
import app.widget.StickerBackgroundView2;

import app.common.screen.LayerStylePanel;
import app.ui.screen.Screen;
import app.ads.camera.api.DeviceChecker;
import app.cutout.core.feature.flags.TemplateLayoutSwitch;
import app.sticker.layer.IdGenerator;
import app.cutout.core.feature.graphics.layer.StudioCutoutSticker;
import app.cutout.core.feature.graphics.layer.StudioCanvasLayer;
import app.cutout.core.feature.graphics.layer.StudioPictureLayer;
import app.cutout.core.feature.model.ShapeInfo;
import app.cutout.core.feature.studio.edit.base.BaseEditor;
import app.cutout.core.feature.studio.edit.layout.StudioLayout;
import app.cutout.core.feature.studio.edit.layout.LayoutFactory;
import app.cutout.core.feature.studio.edit.layout.LayoutPanel;
import app.cutout.core.feature.studio.edit.picker.PickerGate;
import app.cutout.core.feature.studio.edit.state.ScreenState;
import app.cutout.core.feature.studio.edit.tool.StylePanel;
import app.cutout.core.feature.studio.edit.tool.ToolPanel;
import app.cutout.core.feature.studio.entity.EditorContract;
import app.cutout.core.feature.studio.ops.StudioLayerSnapshot;
import app.cutout.core.feature.studio.sticker.BitmapStore;
import app.cutout.core.feature.studio.sticker.EditHistory;
import app.editor.layers.loader.LayerManager;
import app.cutout.core.feature.studio.sticker.PanelFactory;
import app.cutout.core.feature.studio.util.HistoryEntry;
import app.cutout.core.feature.task.LayoutWorker;
import app.cutout.core.feature.task.TaskRunner;
import app.cutout.core.feature.template.TemplateElement;
import app.media.core.data.platform.core.SkipPolicy;
import app.media.core.data.segment.core.SegmentResult;

public class StickerLayerEditor extends BaseEditor<EditorContract> implements TaskRunner.Callback {

    public int sourceType;
    public LayoutPanel layoutPanel;
    public ToolPanel toolPanel;
    public PickerGate gate;
    public StylePanel pendingStyle;
    public ScreenState pickerFragment;
    public StudioLayout currentData;
    public StudioCutoutSticker pendingSticker;
    public StickerBackgroundView2 editView;
    public Screen activeScreen;
    public View shimmerView;
    /**
     * Starts at 1; onBitmapReady passes it to layoutHelper.update for new stickers, and a value of
     * 7 makes it reorder existing stickers.
     */
    public int layerType = 1;
    public int layoutMode = 0;
    /**
     * When true and currentData is non-null, runPendingOp ends by calling runTask.
     */
    public boolean dirty = false;
    public Activity hostActivity;
    public PanelFactory stickerState;
    public EditHistory history;
    public LayerManager layoutHelper;
    /**
     * Selects the panel opened by runPendingOp; 0 calls handleDefault without resetting, and
     * values with no case (such as 5) open nothing and are left as they are.
     */
    public int editState;

    // Opens the panel requested by editState, then resets the state to 0.
    public final void runPendingOp() {
        switch (editState) {
            case 0:
                handleDefault();
                break;
            case 1:
                addOperation(stickerState.createRoot());
                editState = 0;
                break;
            case 2:
                addOperation(stickerState.createDefault());
                editState = 0;
                break;
            case 3:
                layoutPanel = stickerState.getOperation();
                addOperation(layoutPanel);
                editState = 0;

                // After the layout panel is added, the layer under edit, if any, is reordered to
                // the index its own state records.
                StudioCanvasLayer layer = editView.getHandingLayer();
                if (layer != null) {
                    layoutHelper.reorder(layer, layer.getState().getIndex());
                }
                break;
            case 4:
                toolPanel = stickerState.getLayer();
                addOperation(toolPanel);
                editState = 0;

                layer = editView.getHandingLayer();
                if (layer != null) {
                    layoutHelper.reorder(layer, layer.getState().getIndex());
                }
                break;
            case 6:
                // The edit mode is switched before the style panel is built, and the shimmer view
                // is shown only after the panel is added.
                editView.setEditMode(9);
                pendingStyle = stickerState.createPendingStyle();
                pendingStyle.setTarget(panelListener);
                addOperation(pendingStyle);
                editState = 0;
                shimmerView.setVisibility(View.VISIBLE);
                break;
            case 7:
                LayerStylePanel style = stickerState.createStyle();
                style.setTarget(panelListener);
                addOperation(style);
                editState = 0;
                break;
        }

        // This runs after every case, including an unmatched one: with no active screen, the
        // picker and gate are reset to the current node and onFinished is called.
        if (activeScreen == null) {
            pickerFragment.setCurrentScreen(currentNode());
            gate.clear();
            gate.notify(currentNode());
            onFinished();
        }

        if (dirty && currentData != null) {
            // The argument is true only when the node is not ready, the device is not offline and
            // the node type is not skipped; a ready node, for example, gives runTask(false).
            runTask((currentData.node.isReady() || DeviceChecker.isOffline() || SkipPolicy.isSkipped(currentData.node.getType())) ? false : true);
        }
    }

    public final void addBitmapLayer(Bitmap bitmap, SegmentResult bubble) {
        ShapeInfo b = new ShapeInfo();
        b.type = 3;
        b.size = bubble.getSize();

        StudioCutoutSticker ds = new StudioCutoutSticker(b, bitmap);
        ds.prepare();
        ds.setAlpha(2);

        // The id is taken before the sticker joins the view and is then handed to createLayer as
        // its z index.
        int zIndex = layoutHelper.getNextId(3);
        editView.addLayer(ds);

        LayerStylePanel style = layoutHelper.createLayer(ds, zIndex);
        // A history entry is pushed and the view refreshed only when createLayer returns a style;
        // otherwise the sticker stays in the view with no history.
        if (style != null) {
            HistoryEntry newEntry = HistoryEntry.create(history, ds, style.getBounds(), 1);
            history.push(newEntry);
            refreshView();
        }
    }

    public final void launchCutout(StudioLayout family, int requestCode) {
        // Only a non-null layout with sourceType 1 opens with its image and mask paths; a null
        // layout or any other source uses the template path, which may be null.
        if (family != null && family.sourceType == 1) {
            CutoutEditActivity.start(hostActivity, requestCode, family.layoutInfo.imagePath, family.layoutInfo.maskPath);
        } else {
            String template = loadDataTemplate(family);
            CutoutEditActivity.launch(hostActivity, requestCode, template);
        }
    }

    public final void applyMatrix(StudioLayerSnapshot layout, StudioCanvasLayer matrix) {
        if (layout == null) return;

        Matrix me = editView.getImageMatrix();
        // Working on a copy keeps the view's own image matrix unchanged.
        Matrix other = new Matrix(me);
        if (layout.bounds != null) {
            float[] values = new float[9];
            me.getValues(values);
            Rect bounds = layout.bounds;
            // Both offsets are scaled by the x scale of the view matrix: with scale 2 and bounds
            // left 10, top 5, the layer is shifted by 20 and 10.
            other.postTranslate(bounds.left * values[0], bounds.top * values[0]);
        }

        matrix.setMatrix(other);
        editView.addView(matrix);

        // Cutout stickers also add their picture layer, when they have one, after the sticker
        // itself.
        if (matrix instanceof StudioCutoutSticker) {
            StudioPictureLayer picture = ((StudioCutoutSticker) matrix).getPicture();
            if (picture != null) editView.addView(picture);
        }
    }

    public final String loadDataTemplate(StudioLayout layout) {
        // Returns null when the switch is off or the layout is null; sourceType 1 returns the
        // layout info path, otherwise the first element whose meta type is 1, or null if there are
        // no items or no match.
        if (!TemplateLayoutSwitch.isEnabled() || layout == null) return null;
        if (layout.sourceType == 1) {
            return layout.layoutInfo.getPath();
        }

        List<TemplateElement> items = layout.items;
        if (items == null) return null;

        for (TemplateElement element : items) {
            if (element.meta.type == 1) {
                return element.layer.getPath();
            }
        }
        return null;
    }

    public final void createBitmapLayer(Bitmap bitmap, boolean shareType) {
        // Source type 13 builds from the source; every other type builds from layoutMode.
        StudioLayout layout = sourceType == 13 ?
                LayoutFactory.fromSource(editView, baseLayer, layerConfig, bitmap) :
                LayoutFactory.fromMode(layoutMode, editView, baseLayer, layerConfig, bitmap);

        StudioLayout current = currentData;
        // With an existing layout, the new one keeps its node and the existing one takes the new
        // elements before the layout is submitted.
        if (current != null) {
            layout.node = current.node;
            current.elements = layout.elements;
        }

        LayoutWorker.INSTANCE.submit(layout, shareType);
    }

    /**
     * Applies the bitmap stored at {@code path} to the given sticker, or creates a new
     * sticker from it when {@code sticker} is null.
     *
     * @param sticker    sticker to update, or null to create one
     * @param path       path of the bitmap
     * @param layoutPath layout path stored in the sticker's state
     */
    public final synchronized void onBitmapReady(StudioCutoutSticker sticker, String path, String layoutPath) {
        // The method is synchronized on the editor, so concurrent calls run one at a time; a null
        // sticker means a new layer is built, and this branch returns without pushing history or
        // refreshing.
        if (sticker == null) {
            pendingSticker = null;

            StudioLayerSnapshot ad = new StudioLayerSnapshot();
            Bitmap bitmap = StudioCanvasLayer.loadBitmap(path);
            // One generated id serves as both name and path, and the bitmap is cached in
            // BitmapStore under that key.
            String tag = String.valueOf(IdGenerator.nextId());
            ad.name = tag;
            ad.path = tag;
            ad.bitmap = bitmap;
            BitmapStore.getInstance().put(ad.path, bitmap);
            StudioCutoutSticker created = layoutHelper.create(ad);
            layoutHelper.update(created, layerType);
            return;
        }

        // For an existing sticker, the new bitmap replaces the old one in the LayerManager, the
        // picture's cache and the picture itself.
        Bitmap bitmap = StudioCanvasLayer.loadBitmap(path);
        layoutHelper.replace(sticker, bitmap);
        StudioPictureLayer picture = sticker.getPicture();
        if (picture != null) {
            picture.getCache().setBitmap(bitmap);
            picture.setBitmap(bitmap);
        }

        ShapeInfo style = sticker.getState();
        // The state takes the new paths before the view is invalidated and the sticker prepared.
        style.layoutPath = layoutPath;
        style.path = path;
        editView.invalidate();
        sticker.prepare();

        // For type 1 shapes the snapshot is taken after prepare, so it holds the prepared state.
        if (style.type == 1) {
            style.snapshot = new StudioLayerSnapshot(sticker);
        }

        if (picture != null) {
            picture.recycle();
            picture.clearState();
        }

        // Identity check: an extra snapshot is pushed only while the pending style panel is the
        // active screen.
        if (activeScreen == pendingStyle) {
            pushHistory(new StudioLayerSnapshot(sticker));
        }
        if (layerType == 7) {
            layoutHelper.reorder(sticker, style.getIndex());
        }

        // The history entry is built after every update above, and pendingSticker is cleared only
        // after the refresh.
        HistoryEntry lastEntry = HistoryEntry.wrap(history, sticker, picture, layoutHelper);

        history.push(lastEntry);

        refreshView();
        pendingSticker = null;
    }

}
