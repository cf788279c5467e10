package app.photo.core.studio.edit.history;

import app.photo.editor.core.sticker.layer.EffectEditLayerGroup;

/**
 * One undo step of the effect edit, a step of the page's history: the sticker and the kind (1 added,
 * 2 removed, 0 changed), with what it was taken over and the step before it.
 */
public class EffectHistoryStep extends app.layout.node.EditHistoryNode {
    public final Object owner;
    public final EffectEditLayerGroup sticker;
    public final Object state;
    public final int kind;

    public EffectHistoryStep(Object owner, EffectEditLayerGroup sticker, Object state, int kind) {
        this.owner = owner;
        this.sticker = sticker;
        this.state = state;
        this.kind = kind;
    }

    public static EffectHistoryStep create(Object owner, EffectEditLayerGroup sticker, Object state, int kind) {
        return new EffectHistoryStep(owner, sticker, state, kind);
    }
}
