package app.sticker.background.core.helper;

import android.app.Dialog;

/** Shows the template screens' dialogs. */
public final class DialogShower {
    private DialogShower() {
    }

    public static void showDialog(Dialog dialog) {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }
}
