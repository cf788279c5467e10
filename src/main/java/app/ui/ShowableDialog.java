package app.ui;

import android.content.DialogInterface;

/**
 * A dialog-like surface that can be shown once and asked whether it is showing.
 */
public interface ShowableDialog {
    boolean isShowing();

    void show();

    void setOnShowListener(DialogInterface.OnShowListener listener);
}
