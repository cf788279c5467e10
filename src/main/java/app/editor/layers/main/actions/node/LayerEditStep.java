package app.editor.layers.main.actions.node;

import android.graphics.Bitmap;

import app.camera.preview.EditorLayerElement;
import app.ui.data.ScreenNode;
import app.ui.model.EffectParams;

/**
 * One step of the layer editor: the entry it belongs to, the element it places, its pictures and,
 * for a chain, the layer it goes into (0: a new group) and the next step.
 */
public class LayerEditStep {
    public ScreenNode screen;
    public int parentId;
    public LayerEditStep next;
    public Source source;
    public EditorLayerElement layerData;
    public EffectParams params;
    public Bitmap bitmap;
    public Bitmap sourceBitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public Bitmap getSourceBitmap() {
        return sourceBitmap;
    }

    /** The element a step places, with its source id (the key of its colour filter). */
    public static class Source extends EditorLayerElement {
        public String id;
    }
}
