package app.editor.sticker.ui.mask.action;

import app.drawing.erase.BaseLayer;
import app.editor.sticker.ui.mask.loader.ActionRecorder;
import app.model.item.MaskEditorEntry;

/** One undoable mask edit: the layer, its entry and the kind (0 replaced, 1 reset, 2 restored). */
public class MaskAction {
    public final BaseLayer layer;
    public final MaskEditorEntry item;
    public final int kind;

    public MaskAction(BaseLayer layer, MaskEditorEntry item, int kind) {
        this.layer = layer;
        this.item = item;
        this.kind = kind;
    }

    public static MaskAction createSticker(ActionRecorder recorder, BaseLayer layer, MaskEditorEntry item, int kind) {
        return new MaskAction(layer, item, kind);
    }
}
