package app.lib.camera.camera.camera.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.mmxjandroid.txcameracts.R;

/**
 * Unlocks a paid template: by VIP (watch-ad listener opens the VIP page), by a reward video
 * (save listener), or closes. Back is reported to its listener.
 */
public class UnlockDialog extends DialogFragment {
    public int rewardCount;
    public View.OnClickListener watchAdListener;
    public View.OnClickListener saveListener;
    public View.OnClickListener closeListener;
    public Runnable backListener;
    public boolean prepared;

    public void setRewardCount(int rewardCount) {
        this.rewardCount = rewardCount;
    }

    public void setOnWatchAdListener(View.OnClickListener listener) {
        watchAdListener = listener;
    }

    public void setOnSaveListener(View.OnClickListener listener) {
        saveListener = listener;
    }

    public void setOnCloseListener(View.OnClickListener listener) {
        closeListener = listener;
    }

    public void setOnBackListener(Runnable listener) {
        backListener = listener;
    }

    public void prepare() {
        prepared = true;
    }

    public void setClosable(boolean closable) {
        setCancelable(closable);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cutout_unlock_dialog, container, false);
        TextView video = view.findViewById(R.id.cutout_unlock_video);
        video.setText(getString(R.string.cutout_unlock_video, rewardCount));
        view.findViewById(R.id.cutout_unlock_vip).setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (watchAdListener != null) {
                watchAdListener.onClick(v);
            }
        });
        video.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (saveListener != null) {
                saveListener.onClick(v);
            }
        });
        view.findViewById(R.id.cutout_unlock_close).setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (closeListener != null) {
                closeListener.onClick(v);
            }
        });
        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnKeyListener((d, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                if (backListener != null) {
                    backListener.run();
                }
                dismissAllowingStateLoss();
                return true;
            }
            return false;
        });
        return dialog;
    }
}
