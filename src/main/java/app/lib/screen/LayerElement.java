package app.lib.screen;

import app.studio.core.ui.background.BackgroundStyle;

/** The element a layer shows: its key (the material it came from) and its style. */
public class LayerElement {
    public String key;
    public BackgroundStyle style;

    public String getKey() {
        return key;
    }
}
