package app.config6;

import com.mmxjandroid.txcameracts.R;

/**
 * Style ids of the app's dialogs.
 */
public final class DialogStyles {
    /** The theme of the app's dialog fragments. */
    public static final int MyDialog = R.style.MyDialog;

    private DialogStyles() {
    }
}
