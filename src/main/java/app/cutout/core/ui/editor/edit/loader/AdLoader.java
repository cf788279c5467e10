package app.cutout.core.ui.editor.edit.loader;

import app.common.context.AppContext2;

/** The data a cutout editor's loader hands over: its mode (4 a finished edit) and context. */
public class AdLoader {
    public int mode;
    public AppContext2 context;
}
