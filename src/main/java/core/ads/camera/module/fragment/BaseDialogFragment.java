package core.ads.camera.module.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's full-width dialogs: inflates {@link #getLayoutResId()} on a transparent window
 * and handles back itself. A dialog is closed by back (or a tap outside) only when it was made
 * dismissible and {@link #isDismissAllowed()} agrees; the {@link ActionListener} hears it.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    public ActionListener actionListener;
    public boolean dismissible;

    /** What a dialog's owner hears of it. */
    public interface ActionListener {
        /** The dialog was attached to its activity. */
        default void onAttach() {
        }

        /** The dialog was closed by back or a tap outside. */
        default void onClose() {
        }

        /** A tap outside closed the dialog. */
        default void onCancel() {
        }

        /** Back closed the dialog. */
        default void onBack() {
        }

        /** The default bodies, for implementations that pass a call on. */
        final class DefaultImpls {
            private DefaultImpls() {
            }

            public static void onAttach(ActionListener listener) {
            }

            public static void onClose(ActionListener listener) {
            }

            public static void onCancel(ActionListener listener) {
            }

            public static void onBack(ActionListener listener) {
            }
        }
    }

    public abstract int getLayoutResId();

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /** Lets back and a tap outside close the dialog. */
    public void setDismissible(boolean dismissible) {
        this.dismissible = dismissible;
    }

    /** Whether the dialog may be closed right now (e.g. not while something loads). */
    public boolean isDismissAllowed() {
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (actionListener != null) {
            actionListener.onAttach();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener((d, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                return false;
            }
            if (event.getAction() == KeyEvent.ACTION_UP && dismissible && isDismissAllowed()) {
                if (actionListener != null) {
                    actionListener.onBack();
                    actionListener.onClose();
                }
                dismissAllowingStateLoss();
            }
            return true;
        });
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        view.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_OUTSIDE && dismissible && isDismissAllowed()) {
                if (actionListener != null) {
                    actionListener.onCancel();
                    actionListener.onClose();
                }
                dismissAllowingStateLoss();
                return true;
            }
            return false;
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.flags |= WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
            window.setAttributes(params);
        }
    }
}
