package app.editor.sticker.ui.mask.loader;

import app.model.item.MaskEditorEntry;

/** The mask edit's page: the entry of the background mask. */
public class MaskPageContext {
    public MaskEditorEntry identity = new MaskEditorEntry(21101);

    public MaskEditorEntry getIdentity() {
        return identity;
    }
}
