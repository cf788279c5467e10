package app.cutout.core.feature.studio.util;

import android.graphics.Rect;

import app.cutout.core.feature.graphics.layer.StudioCutoutSticker;
import app.cutout.core.feature.graphics.layer.StudioPictureLayer;
import app.cutout.core.feature.studio.sticker.EditHistory;
import app.editor.layers.loader.LayerManager;

/** An undo step of the studio editor: a sticker added (with its bounds) or its picture replaced. */
public class HistoryEntry {
    public EditHistory history;
    public StudioCutoutSticker sticker;
    public Rect bounds;
    public int action;
    public StudioPictureLayer picture;
    public LayerManager layers;

    public static HistoryEntry create(EditHistory history, StudioCutoutSticker sticker, Rect bounds, int action) {
        HistoryEntry entry = new HistoryEntry();
        entry.history = history;
        entry.sticker = sticker;
        entry.bounds = bounds;
        entry.action = action;
        return entry;
    }

    public static HistoryEntry wrap(EditHistory history, StudioCutoutSticker sticker, StudioPictureLayer picture, LayerManager layers) {
        HistoryEntry entry = new HistoryEntry();
        entry.history = history;
        entry.sticker = sticker;
        entry.picture = picture;
        entry.layers = layers;
        return entry;
    }
}
