package app.base.common.util.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.mmxjandroid.txcameracts.R;

import app.ads.camera.module.bridge.PageEvents;

/** Asks once more before uninstalling; "uninstall" hands over to the system's uninstaller for this app. */
public final class UninstallConfirmDialog extends DialogFragment {
    public static final String TAG = "UninstallConfirmDialog";

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.unload_confirm_title)
                .setMessage(R.string.unload_confirm_message)
                .setPositiveButton(R.string.unload_confirm_uninstall, (dialog, which) -> uninstall())
                .setNegativeButton(R.string.unload_confirm_keep, (dialog, which) -> {
                    PageEvents.logClick("unload_page", null, null, "keep");
                    dismiss();
                })
                .create();
    }

    private void uninstall() {
        PageEvents.logClick("unload_page", null, null, "uninstall");
        Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + requireContext().getPackageName()));
        startActivity(intent);
        requireActivity().finish();
    }

    /** Shows the dialog unless it is already showing on {@code manager}. */
    public void showIfNotAdded(FragmentManager manager) {
        if (isAdded() || manager.isDestroyed() || manager.findFragmentByTag(TAG) != null) {
            return;
        }
        show(manager, TAG);
    }
}
