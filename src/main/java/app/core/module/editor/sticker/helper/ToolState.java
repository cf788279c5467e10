package app.core.module.editor.sticker.helper;

import app.cutout.edit.ToolController;

/** The tool open over the editor, if any. */
public class ToolState {
    public ToolController current;

    public ToolController getCurrent() {
        return current;
    }
}
