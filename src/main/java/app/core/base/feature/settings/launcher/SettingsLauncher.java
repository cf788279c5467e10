package app.core.base.feature.settings.launcher;

import android.app.Activity;
import android.content.Intent;

import app.widget.SettingsActivity;

/**
 * Opens the app's settings page.
 */
public final class SettingsLauncher {
    private SettingsLauncher() {
    }

    public static void launchSettings(Activity activity) {
        activity.startActivity(new Intent(activity, SettingsActivity.class));
    }
}
