package app;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.cache.util.AppFacade;

/**
 * Short toasts from anywhere; shown on the main thread.
 */
public final class MainThreadToast {
    private MainThreadToast() {
    }

    public static void showToast(final String text) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(AppFacade.getContext(), text, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() ->
                    Toast.makeText(AppFacade.getContext(), text, Toast.LENGTH_SHORT).show());
        }
    }
}
