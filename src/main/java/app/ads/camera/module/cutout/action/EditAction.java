package app.ads.camera.module.cutout.action;

import app.ads.camera.module.cutout.edit.CutoutEditHistory;
import app.ads.camera.module.sticker.layer.PictureLayer;
import app.drawing.erase.LayerGroup;
import app.editor.layers.loader.LayerManager;

/** One edit of a layer's picture, as the undo history keeps it. */
public class EditAction {
    public CutoutEditHistory history;
    public LayerGroup layer;
    public PictureLayer picture;
    public LayerManager layers;

    public static EditAction create(CutoutEditHistory history, LayerGroup layer, PictureLayer picture, LayerManager layers) {
        EditAction action = new EditAction();
        action.history = history;
        action.layer = layer;
        action.picture = picture;
        action.layers = layers;
        return action;
    }
}
