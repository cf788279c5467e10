package app.ads.camera.helper;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a short message; {@code duration} is Toast's own length (0 short, 1 long).
 */
public final class ToastHelper {
    private ToastHelper() {
    }

    public static void show(Context context, String text, int duration) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, text, duration).show();
    }
}
