package app.photo.core.studio.edit.history;

import app.photo.core.studio.sticker.view.CutoutSticker;

/** One undo step of the effect edit: the sticker and the kind (1 added, 2 removed, 0 changed). */
public class EffectHistoryStep {
    public final Object owner;
    public final CutoutSticker sticker;
    public final Object state;
    public final int kind;

    public EffectHistoryStep(Object owner, CutoutSticker sticker, Object state, int kind) {
        this.owner = owner;
        this.sticker = sticker;
        this.state = state;
        this.kind = kind;
    }

    public static EffectHistoryStep create(Object owner, CutoutSticker sticker, Object state, int kind) {
        return new EffectHistoryStep(owner, sticker, state, kind);
    }
}
