package app.editor.layers.loader;

import app.cache.util.AppFacade;
import app.cutout.edit.model.SavedCutoutEdit;

/**
 * The cutout edit left unfinished (a draft waiting to be reopened): pending() gives it, commit()
 * takes it as reopened and apply() forgets the saved mark.
 */
public final class PendingCutoutDraft {
    private static SavedCutoutEdit pending;

    private PendingCutoutDraft() {
    }

    public static SavedCutoutEdit pending() {
        return pending;
    }

    public static void commit() {
        pending = null;
    }

    public static void apply() {
        AppFacade.getContext().getSharedPreferences("cutout_edit", 0).edit().remove("pending").apply();
    }
}
