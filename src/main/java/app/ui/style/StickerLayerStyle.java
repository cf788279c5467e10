package app.ui.style;

import app.ui.data.AppContext2;

/** The style of a layer of the sticker layer registry: its option context. */
public abstract class StickerLayerStyle {
    public abstract AppContext2 getTracker();
}
