/*
 * Keeps at most one of its toasts on screen. show cancels the toast last shown by any subclass,
 * asks the subclass to build a new one, and records it before showing it.
 */
package app.toast;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.CallSuper;

import java.lang.ref.WeakReference;

import app.update.ActionListener;
import app.install.model.InstallInfo;

public abstract class ToastBase implements ActionListener {
    /**
     * Static and weak, so it is shared across all subclasses without keeping a finished toast
     * alive; once it is collected, show has nothing to cancel.
     */
    public static WeakReference<Toast> lastToast = new WeakReference<>(null);

    @CallSuper
    @Override
    public void show(Context context, InstallInfo installInfo) {
        Toast last = lastToast.get();
        if (last != null) {
            last.cancel();
        }
        Toast toast = createToast(context, installInfo);
        lastToast = new WeakReference<>(toast);
        toast.show();
    }

    public abstract Toast createToast(Context context, InstallInfo installInfo);
}
