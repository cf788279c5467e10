package app.ratedialog.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.mmxjandroid.txcameracts.R;

import java.io.File;

/**
 * Full-screen look at a saved picture, given by the argument {@code image_path}; a tap anywhere
 * closes it.
 */
public final class PreviewDialogFragment extends DialogFragment {
    public static final String KEY_IMAGE_PATH = "image_path";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
        return inflater.inflate(R.layout.dialog_picture_preview, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        String path = args == null ? null : args.getString(KEY_IMAGE_PATH);
        ImageView image = view.findViewById(R.id.iv_preview_picture);
        if (image != null && path != null && path.length() != 0) {
            Glide.with(this).load(new File(path)).into(image);
        }
        view.setOnClickListener(v -> dismissAllowingStateLoss());
    }
}
