package app.core.editor.ui.widget;

import app.camera.preview.EditorLayerElement;

/** The background element of the page (its request, crop, source file and flag stand in EditorLayerElement). */
public class BackgroundLayer extends EditorLayerElement {

    public int getType() {
        return type;
    }
}
