package app.ui.base2.events;

import app.ui.base2.BaseScreen;
import app.ui.data.ScreenNode;

/** A tool of the cutout tools strip picked: the screen of its node. */
public class StickerSelectEvent extends BaseScreen<Object> {
    public StickerSelectEvent(ScreenNode node) {
        this.node = node;
    }
}
