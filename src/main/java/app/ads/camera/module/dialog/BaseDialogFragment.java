package app.ads.camera.module.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the guide dialogs: a borderless dialog over the layout its subclass gives (by either
 * name, {@link #getLayoutRes()} or {@link #getLayoutId()}). Back is taken by the dialog: it is
 * swallowed while {@link #shouldInterceptBack()} holds (the listener hears {@code onBack}), and
 * closes the dialog when {@link #isBackEnabled()} allows (the listener hears {@code onDismiss}).
 * A tap outside closes it and the listener hears {@code onOutside} and {@code onCancel}.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    public ActionListener actionListener;
    public boolean dismissing;

    /** What the dialog's owner hears of back and outside taps. */
    public interface ActionListener {
        default void onBack() {
        }

        default void onOutside() {
        }

        default void onDismiss() {
        }

        default void onCancel() {
        }

        /** The default bodies, for implementations that pass a call on. */
        final class DefaultImpls {
            private DefaultImpls() {
            }

            public static void onCancel(ActionListener listener) {
            }
        }
    }

    public int getLayoutRes() {
        return getLayoutId();
    }

    public int getLayoutId() {
        return 0;
    }

    public boolean shouldInterceptBack() {
        return false;
    }

    public boolean isBackEnabled() {
        return true;
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /** The dialog has been asked to close, or its activity is gone or going. */
    public final boolean isDismissing() {
        return dismissing || isUnavailable();
    }

    public final boolean isUnavailable() {
        return getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed();
    }

    @Override
    public void dismissAllowingStateLoss() {
        dismissing = true;
        super.dismissAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.setCanceledOnTouchOutside(true);
            dialog.setOnCancelListener(d -> {
                if (actionListener != null) {
                    actionListener.onOutside();
                    actionListener.onCancel();
                }
            });
            dialog.setOnKeyListener((d, keyCode, event) -> {
                if (keyCode != KeyEvent.KEYCODE_BACK) {
                    return false;
                }
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (shouldInterceptBack()) {
                        if (actionListener != null) {
                            actionListener.onBack();
                        }
                    } else if (isBackEnabled()) {
                        if (actionListener != null) {
                            actionListener.onDismiss();
                        }
                        dismissAllowingStateLoss();
                    }
                }
                return true;
            });
        }
        return inflater.inflate(getLayoutRes(), container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        actionListener = null;
    }
}
