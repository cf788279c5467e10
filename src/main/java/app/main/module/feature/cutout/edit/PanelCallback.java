package app.main.module.feature.cutout.edit;

import app.cutout.edit.EditToolListener;

/** The tool panel's callback to its editor. */
public class PanelCallback implements EditToolListener {
    public final CutoutFeatureEditor editor;

    public PanelCallback(CutoutFeatureEditor editor) {
        this.editor = editor;
    }
}
