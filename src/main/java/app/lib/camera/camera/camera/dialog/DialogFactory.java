package app.lib.camera.camera.camera.dialog;

/** Creates the dialogs of the cutout edit page. */
public final class DialogFactory {
    private DialogFactory() {
    }

    public static UnlockDialog newDialog() {
        return new UnlockDialog();
    }
}
