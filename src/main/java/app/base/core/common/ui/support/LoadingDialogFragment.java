package app.base.core.common.ui.support;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/** A loading dialog with a message; it can close itself after a while. */
public final class LoadingDialogFragment extends DialogFragment {
    /** How long the dialog stays once told to close itself. */
    public static final long AUTO_DISMISS_MS = 1500L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    public TextView messageView;

    public static LoadingDialogFragment newInstance(String message, boolean cancelable) {
        LoadingDialogFragment fragment = new LoadingDialogFragment();
        Bundle args = new Bundle();
        args.putString("message", message);
        fragment.setArguments(args);
        fragment.setCancelable(cancelable);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        messageView = new TextView(requireContext());
        messageView.setText(requireArguments().getString("message"));
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        messageView.setPadding(pad, pad, pad, pad);
        dialog.setContentView(messageView);
        return dialog;
    }

    public void updateMessage(String message) {
        requireArguments().putString("message", message);
        if (messageView != null) {
            messageView.setText(message);
        }
    }

    public void startAutoDismiss() {
        handler.postDelayed(() -> {
            if (isAdded()) {
                dismissAllowingStateLoss();
            }
        }, AUTO_DISMISS_MS);
    }
}
