package app.main.module.feature.cutout.edit;

import app.cutout.edit.ResultCallback;

/** The tool panel's callback to its editor. */
public class PanelCallback implements ResultCallback {
    public final CutoutFeatureEditor editor;

    public PanelCallback(CutoutFeatureEditor editor) {
        this.editor = editor;
    }
}
