package app.cutout.core.ui.editor.edit.loader;

import app.common.context.CutoutEditorContext;

/** The data a cutout editor's loader hands over: its mode (4 a finished edit) and context. */
public class EditorLoaderData {
    public int mode;
    public CutoutEditorContext context;
}
