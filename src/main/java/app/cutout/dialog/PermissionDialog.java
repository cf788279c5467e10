package app.cutout.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.mmxjandroid.txcameracts.R;

/**
 * Explains a missing permission and offers the way to the settings: confirm calls onConfirm,
 * cancel (button, back or outside tap) calls onCancel, once.
 */
public class PermissionDialog extends AlertDialog {

    public interface DialogListener {
        void onConfirm();

        void onCancel();
    }

    public final DialogListener listener;
    private boolean answered;

    public PermissionDialog(Context context, String title, String message, DialogListener listener) {
        super(context);
        this.listener = listener;
        setTitle(title);
        setMessage(message);
        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.permission_go_settings), (dialog, which) -> {
            answered = true;
            if (this.listener != null) {
                this.listener.onConfirm();
            }
        });
        setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (dialog, which) -> {
            answered = true;
            if (this.listener != null) {
                this.listener.onCancel();
            }
        });
        setOnCancelListener(dialog -> {
            if (!answered) {
                answered = true;
                if (this.listener != null) {
                    this.listener.onCancel();
                }
            }
        });
    }
}
