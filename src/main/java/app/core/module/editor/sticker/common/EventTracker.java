package app.core.module.editor.sticker.common;

import app.core.module.editor.layer.item.CutoutSticker;

/** The result of adding a cutout layer: the layer and the id of the style it was given. */
public class EventTracker {
    public CutoutSticker sticker;
    public int resultId;

    public static EventTracker createResult(CutoutSticker sticker, int resultId) {
        EventTracker result = new EventTracker();
        result.sticker = sticker;
        result.resultId = resultId;
        return result;
    }
}
