package app.widget;

import android.app.Activity;

import app.gallery.guide.item.model.GuideConfig;

/** Opens the photo picker set up by a {@link GuideConfig}. */
public final class PhotoPickerLauncher {
    private PhotoPickerLauncher() {
    }

    public static void setup(Activity activity, GuideConfig config) {
        MediaSelectActivity.Companion.start(activity, config);
    }
}
