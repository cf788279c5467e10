package app.core.common.util.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.mmxjandroid.txcameracts.R;

/**
 * Asks before clearing the cache; a check box adds the downloaded materials to what is cleared.
 */
public class ClearCacheDialogFragment extends DialogFragment {

    public interface OnClearListener {
        void onClear(boolean clearAll);
    }

    public OnClearListener onClearListener;
    public CheckBox clearAllBox;

    public void setOnClearListener(OnClearListener listener) {
        this.onClearListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        int padding = (int) (20 * requireContext().getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(requireContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding / 2, padding, 0);
        clearAllBox = new CheckBox(requireContext());
        clearAllBox.setText(R.string.clear_cache_include_materials);
        content.addView(clearAllBox);
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.clear_cache_title)
                .setMessage(R.string.clear_cache_message)
                .setView(content)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.clear_cache_confirm, (dialog, which) -> {
                    if (onClearListener != null) {
                        onClearListener.onClear(clearAllBox != null && clearAllBox.isChecked());
                    }
                })
                .create();
    }
}
