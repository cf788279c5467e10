package app.core.common.util.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.mmxjandroid.txcameracts.R;

/**
 * Asks the user to confirm signing out. The confirm listener decides whether the dialog closes
 * (it stays open until dismissed), the cancel listener is told before it closes.
 */
public class LogoutDialog extends DialogFragment {
    public static final Companion Companion = new Companion();

    public View.OnClickListener cancelListener;
    public View.OnClickListener confirmListener;

    public static final class Companion {
        Companion() {
        }

        public LogoutDialog newInstance() {
            return new LogoutDialog();
        }
    }

    public void setCancelListener(View.OnClickListener listener) {
        this.cancelListener = listener;
    }

    public void setConfirmListener(View.OnClickListener listener) {
        this.confirmListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(R.string.logout_title)
                .setMessage(R.string.logout_message)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.logout_confirm, null)
                .create();
        dialog.setOnShowListener(d -> {
            View positive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            positive.setOnClickListener(v -> {
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                } else {
                    dismiss();
                }
            });
            View negative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            negative.setOnClickListener(v -> {
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
                dismiss();
            });
        });
        return dialog;
    }
}
