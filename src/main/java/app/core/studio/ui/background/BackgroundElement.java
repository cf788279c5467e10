package app.core.studio.ui.background;

import app.camera.preview.EditorLayerElement;

/** A background of the studio editor: its name, style, category and whether it was edited. */
public class BackgroundElement {
    public String name;
    public int style;
    public String categoryId;
    public boolean edited;
    public String path;

    /** The background as the canvas's background element. */
    public EditorLayerElement toLayerElement() {
        EditorLayerElement element = new EditorLayerElement();
        element.name = name;
        element.path = path;
        element.type = style;
        return element;
    }
}
