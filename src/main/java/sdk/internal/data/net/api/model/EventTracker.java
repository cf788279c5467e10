package sdk.internal.data.net.api.model;

import androidx.annotation.ColorInt;

import sdk.internal.data.net.api.effect.CutoutSticker;

public class EventTracker {
    public CutoutSticker sticker;
    public int id;


    /**
     * Keeps the given id and sticker reference exactly as passed.
     */
    public EventTracker(int id, CutoutSticker cover, @ColorInt int color) {
        this.id = id;
        this.sticker = cover;
    }
}
