package app.editor.layers.core.sticker.loader;

import app.ui.style.AdStyle;

/** Keeps the style of the layer the sticker layer registry styled last. */
public class FileUtils {
    public AdStyle style;

    public void setStyle(AdStyle style) {
        this.style = style;
    }
}
