package app.ui.loading;

import android.app.Activity;

import app.cache.storage.ActivityTracker;
import app.ui.loading.overlay.LoadingOverlay;

/** Shows the app's loading overlay over the page on screen while a guide's video comes up. */
public final class OverlayHelper {
    public static final OverlayHelper INSTANCE = new OverlayHelper();

    /** The scene the overlay was last shown for. */
    public String scene;

    private OverlayHelper() {
    }

    public void showLoading(String scene) {
        this.scene = scene;
        Activity activity = ActivityTracker.getResumedActivity();
        if (activity != null) {
            LoadingOverlay.Companion.getInstance(activity).show(activity);
        }
    }
}
