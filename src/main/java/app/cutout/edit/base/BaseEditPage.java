package app.cutout.edit.base;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.camera.preview.EditorLayerElement;
import app.cutout.edit.model.SavedCutoutEdit;
import app.cutout.edit.tool.EditTool;
import app.cutout.graffiti.page.CropItem;
import app.drawing.erase.LayerGroup;
import app.edit.history.HistoryStore;
import app.model.edit.BackgroundLayer;
import app.shadow.model.ShadowParams;
import app.widget.CutoutEditActivity;
import app.widget.StickerBackgroundView2;

/**
 * The base of a cutout edit page's editor: its presenter (the page's task), the background being
 * edited and its saved states, the open tool, and the controls that edit mode disables.
 */
public abstract class BaseEditPage<P> {
    public P cutoutPage;
    public View contentView;
    public final Map<String, HistoryStore.Entry.Snapshot> stateMap = new HashMap<>();
    /** The background being edited; its key names its saved state. */
    public BackgroundLayer cutoutMode = new BackgroundLayer();
    public ShadowParams cutoutConfig;
    public EditTool tool;
    public final List<View> controls = new ArrayList<>();
    public final List<View> icons = new ArrayList<>();

    public abstract StickerBackgroundView2 getStickerView();

    /** Back closes an open tool first (false); otherwise the page may leave (true). */
    public boolean onBackPressed() {
        if (tool != null) {
            attachTool(null);
            return false;
        }
        return true;
    }

    public void setEnabledState(boolean enabled) {
        for (View view : controls) {
            view.setEnabled(enabled);
        }
    }

    public void setIconVisibility(boolean visible) {
        for (View view : icons) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void attachTool(EditTool tool) {
        this.tool = tool;
    }

    public void hideEditor() {
        attachTool(null);
        setEnabledState(true);
    }

    public void refreshLayout() {
        getStickerView().refreshView();
    }

    /** The cut step opens for the request; its cut comes back under 1003. */
    public void openCropEditor(CropItem request) {
        CutoutEditActivity.startForResult((Activity) contentView.getContext(), 1003);
    }

    /** The photo at path becomes the background (of the given type). */
    public void openSource(String path, int type) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return;
        }
        getStickerView().setBitmap(bitmap);
        EditorLayerElement background = getStickerView().getBackgroundLayerElement();
        background.source = path;
        background.type = type;
    }

    public void loadSelection(String path, SavedCutoutEdit pending) {
        openSource(path, 1);
    }

    public void bindSticker(CropItem item, LayerGroup sticker) {
        sticker.getElement().imagePath = item.path;
    }

    public void finishApply(SavedCutoutEdit data) {
        refreshLayout();
    }
}
