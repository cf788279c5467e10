package app.media.camera.common;

import android.widget.Toast;

import app.cache.util.AppFacade;

/**
 * Short messages to the user from code that has no page at hand.
 */
public final class SimpleToast {
    private SimpleToast() {
    }

    public static void show(String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        Toast.makeText(AppFacade.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
