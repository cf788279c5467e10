package app.layout.node;

import android.graphics.Matrix;

import app.camera.preview.EditorLayerElement;
import app.drawing.erase.BaseLayer;
import app.drawing.erase.LayerGroup;
import app.drawing.core.editor.layer.erase.MaskedPictureLayer;
import app.editor.layers.loader.LayerManager;
import app.ui.base2.BaseScreen;
import app.ui.data.ScreenNode;

/** A layer's state as the edit history keeps it: its id, screen, a copy of its matrix and of its element. */
public class LayerRecord {
    public int id;
    public ScreenNode node;
    public Matrix matrix;
    public EditorLayerElement element;
    /** A group's mask picture, recorded against its own screen; null for other layers. */
    public LayerRecord group;

    /** Null for a null layer. */
    public static LayerRecord createForLayer(BaseLayer layer, ScreenNode node) {
        if (layer == null) {
            return null;
        }
        LayerRecord record = new LayerRecord();
        record.id = layer.id;
        record.node = node;
        record.matrix = new Matrix(layer.getMatrix());
        EditorLayerElement element = layer.getRecord();
        record.element = element == null ? null : element.copy();
        return record;
    }

    /** The group's record, with its mask picture's when the manager holds a screen for it. */
    public static LayerRecord createForGroup(LayerGroup layer, ScreenNode node, LayerManager manager) {
        LayerRecord record = createForLayer(layer, node);
        if (record == null) {
            return null;
        }
        MaskedPictureLayer mask = layer.getMaskLayer();
        BaseScreen screen = mask == null ? null : manager.getEntry(mask);
        if (screen != null) {
            record.group = createForLayer(mask, screen.getNode());
        }
        return record;
    }

    @Override
    public String toString() {
        return "{id=" + id + ";element=" + element + ";group=" + group + "}";
    }
}
