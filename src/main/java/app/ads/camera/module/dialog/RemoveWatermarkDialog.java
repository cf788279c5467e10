package app.ads.camera.module.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.mmxjandroid.txcameracts.R;

/** Asks to take the watermark off; a tap on it hands the tap to the page's listener and closes. */
public class RemoveWatermarkDialog extends DialogFragment {
    public View.OnClickListener onMsg;

    public void setOnMsg(View.OnClickListener listener) {
        onMsg = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setText(R.string.stickers_remove_watermark);
        view.setOnClickListener(v -> {
            if (onMsg != null) {
                onMsg.onClick(v);
            }
            dismissAllowingStateLoss();
        });
        return view;
    }
}
