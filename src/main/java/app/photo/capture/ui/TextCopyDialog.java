/*
 * A dialog fragment anchored to the bottom of the screen that shows the configured copy text with
 * a copy button and a close button. onCreateView inflates the layout, finds the three views and
 * calls bind, which sets the text and wires both clicks. onActivityCreated, which runs later,
 * stretches the window to the screen width, wraps its height and clears its background. show adds
 * the fragment through a transaction that tolerates state loss, and skips the add when the
 * fragment is already added or the manager is destroyed.
 */
package app.photo.capture.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.mmxjandroid.txcameracts.R;

import app.ads.camera.media.screen.ScreenMeasures;
import app.ads.camera.module.StringDecoder;
import app.config4.FlagConfig;
import app.ads.camera.util.ToastUtils;

public class TextCopyDialog extends DialogFragment {


    public static TextCopyDialog newInstance() {
        return new TextCopyDialog();
    }

    /**
     * These are assigned in onCreateView before bind reads them, and stay null until the view is
     * created.
     */
    public TextView textView;
    public TextView copyView;
    public ImageView closeView;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        // Without a window there is nothing to size, so the dialog is dismissed instead.
        if (window == null) {
            dismissAllowingStateLoss();
            return;
        }
        WindowManager.LayoutParams wlp = window.getAttributes();
        if (wlp != null) {
            // The width is taken from the full screen size so the dialog spans edge to edge at the
            // bottom. The transparent background lets the layout's own drawing show.
            wlp.width = ScreenMeasures.screenSize(getDialog().getContext()).x;
            wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            wlp.gravity = Gravity.BOTTOM;
            window.setAttributes(wlp);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.cp, container, false);

        textView = rootView.findViewById(R.id.b0s);
        copyView = rootView.findViewById(R.id.axn);
        closeView = rootView.findViewById(R.id.yg);

        bind(rootView.getContext());
        return rootView;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // This guard keeps the same fragment instance from being added twice.
        if (isAdded()) {
            return;
        }
        // A destroyed manager can no longer run transactions, so the call returns quietly.
        if (manager.isDestroyed()) {
            return;
        }
        addFragment(manager, tag);
    }

    public final void addFragment(FragmentManager manager, String tag) {
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        // commitAllowingStateLoss lets the add go through even after the host has saved its state;
        // the transaction may be lost if that state is restored.
        transaction.commitAllowingStateLoss();
    }

    public final void bind(Context context) {
        textView.setText(FlagConfig.getCopyText());
        copyView.setOnClickListener(v -> {
            try {
                CharSequence text = textView.getText();
                // The service name and clip label are decoded at run time. A null clipboard or
                // null text skips both the copy and the toast.
                ClipboardManager cmb = (ClipboardManager) context.getSystemService(StringDecoder.decode("AgZQJQ8OC0sx"));
                if (cmb != null && text != null) {
                    cmb.setPrimaryClip(ClipData.newPlainText(StringDecoder.decode("LQtbMAE="), text.toString()));
                    ToastUtils.show(context, getString(R.string.ars));
                }
            } catch (Exception e) {
            }
            // Any exception while copying is swallowed, and the dialog is dismissed whether or not
            // the copy succeeded.
            dismissAllowingStateLoss();
        });
        closeView.setOnClickListener(v -> dismissAllowingStateLoss());
    }
}
