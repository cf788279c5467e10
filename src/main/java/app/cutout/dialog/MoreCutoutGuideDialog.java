package app.cutout.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.mmxjandroid.txcameracts.R;

/** Points at the button that opens the cutout tools strip; closing it runs the close listener. */
public class MoreCutoutGuideDialog extends DialogFragment {
    public static final Factory instance = new Factory();

    public static final class Factory {
        public MoreCutoutGuideDialog newInstance() {
            return new MoreCutoutGuideDialog();
        }
    }

    public Runnable onClose;

    public void setOnCloseListener(Runnable onClose) {
        this.onClose = onClose;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.more_cutout_guide)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (onClose != null) {
                        onClose.run();
                    }
                })
                .create();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (onClose != null) {
            onClose.run();
        }
    }
}
