package app.core.module.ui.cutout.edit;

import app.core.module.ui.material.store.data.model.StoreMaterialItem;

/** The background and cutout panels' listener: the item last previewed and the layer it goes to. */
public class BackgroundCutoutListener {
    public final CutoutEditorPanelState editor;
    public StoreMaterialItem task;
    public Object target;

    public BackgroundCutoutListener(CutoutEditorPanelState editor) {
        this.editor = editor;
    }

    public static StoreMaterialItem getTask(BackgroundCutoutListener o) {
        return o.task;
    }

    public static Object getTarget(BackgroundCutoutListener o) {
        return o.target;
    }
}
