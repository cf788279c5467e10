/*
 * Shows and dismisses dialogs without letting errors escape: anything thrown by the window lookup
 * or the show/dismiss call is caught. For attached-dialog windows, both paths unwrap one
 * ContextWrapper layer to reach the host Activity and skip the action when that Activity is going
 * away. A real dismiss also clears the dialog's four listeners.
 */
package app.media;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.WindowManager;

public class DialogUtils {

    public static void clearListeners(Dialog dialog) {
        if (dialog != null) {
            dialog.setOnDismissListener(null);
            dialog.setOnShowListener(null);
            dialog.setOnKeyListener(null);
            dialog.setOnCancelListener(null);
        }
    }

    /**
     * Returns true only when show is actually called; a null dialog, one already showing, a
     * missing or dying host, or any thrown error gives false.
     */
    public static boolean safeShow(Dialog dialog) {
        if (dialog == null) {
            return false;
        }
        try {
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            if (params.type == WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG) {
                Context c = dialog.getContext();
                // Only one wrapper layer is removed, so a context wrapped twice fails the Activity
                // test and the dialog is not shown.
                if (c instanceof ContextWrapper) {
                    c = ((ContextWrapper) c).getBaseContext();
                }
                if (!(c instanceof Activity)) {
                    return false;
                }
                if (((Activity) c).isFinishing() || ((Activity) c).isDestroyed()) {
                    return false;
                }
            }
            if (!dialog.isShowing()) {
                dialog.show();
                return true;
            }
        } catch (Throwable ig) {
            // ignore
        }
        return false;
    }

    public static void dismissDialog(Dialog dialog) {
        safeDismiss(dialog);
    }

    public static void safeDismiss(Dialog dialog) {
        if (dialog == null) {
            return;
        }
        try {
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            // Unlike safeShow, this skips only a finishing host; a non-Activity context, or a
            // destroyed host that is not finishing, still goes on to dismiss.
            if (params.type == WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG) {
                Context c = dialog.getContext();
                if (c instanceof ContextWrapper) {
                    c = ((ContextWrapper) c).getBaseContext();
                }
                if (c instanceof Activity && ((Activity) c).isFinishing()) {
                    return;
                }
            }
            if (dialog.isShowing()) {
                dialog.dismiss();
                // Listeners are cleared only after a real dismiss, so a dialog that was not
                // showing keeps its listeners.
                clearListeners(dialog);
            }
        } catch (Throwable ig) {
            // ignore
        }
    }
}
