package app.cutout.studio.ui.data;

import app.camera.preview.EditorLayerElement;

/** A studio layer's element with its layer code (5 the placeholder). */
public class LayerInfo extends EditorLayerElement {
    public int code;
}
