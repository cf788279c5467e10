package app.core.module.ui.cutout.edit;

import app.core.module.ui.material.store.data.model.AppContext2;

/** The background and cutout panels' listener: the item last previewed and the layer it goes to. */
public class BackgroundCutoutListener {
    public final StickerEditor editor;
    public AppContext2 task;
    public Object target;

    public BackgroundCutoutListener(StickerEditor editor) {
        this.editor = editor;
    }

    public static AppContext2 getTask(BackgroundCutoutListener o) {
        return o.task;
    }

    public static Object getTarget(BackgroundCutoutListener o) {
        return o.target;
    }
}
