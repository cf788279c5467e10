package app.model.style;

import app.model.item.MaskEditorEntry;

/** The mask editor's record of a mask layer: the entry it stands for. */
public class MaskLayerRecord {
    public final MaskEditorEntry identity;

    public MaskLayerRecord(MaskEditorEntry identity) {
        this.identity = identity;
    }

    public MaskEditorEntry getIdentity() {
        return identity;
    }
}
