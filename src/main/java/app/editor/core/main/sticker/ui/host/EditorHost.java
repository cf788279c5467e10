package app.editor.core.main.sticker.ui.host;

import app.sticker.layer.StickerView;

/** The sticker editor's host: whether its secondary screens show, and its editor's stage. */
public interface EditorHost {
    boolean isEnabled();

    Editor getEditor();

    /** The editor the host shows. */
    interface Editor {
        Stage getStickerLayout();
    }

    /** The editor's sticker stage. */
    interface Stage {
        StickerView getStickerView();
    }
}
