package app.photo.core.studio.edit.panel;

/** Starts a blend edit: the edit picks up its layer and reports through its own members. */
public final class BlendEditStarter {

    public static void start(BlendEditSession edit) {
        if (edit != null) {
            edit.onDismiss();
        }
    }
}
