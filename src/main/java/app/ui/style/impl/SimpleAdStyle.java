package app.ui.style.impl;

import app.ui.data.AppContext2;
import app.ui.style.StickerLayerStyle;

/** A layer style holding the option context it was built on. */
public class SimpleAdStyle extends StickerLayerStyle {
    public final AppContext2 context;

    public SimpleAdStyle(AppContext2 context) {
        this.context = context;
    }

    @Override
    public AppContext2 getTracker() {
        return context;
    }
}
