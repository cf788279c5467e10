package app.core.studio.ui.widget.panel;

import app.core.studio.ui.cutout.history.LayerData;

/** A sticker of the studio editor: its id and the layer data it shows. */
public class StickerItem {
    public String id;
    public LayerData data;
}
