package common.storage.camera;

import android.content.Context;
import android.content.SharedPreferences;

import app.cache.util.AppFacade;

/** The edit page's saved settings. */
public final class CameraEditPrefs {
    private CameraEditPrefs() {
    }

    public static SharedPreferences prefs() {
        return AppFacade.getContext().getSharedPreferences("camera_edit", Context.MODE_PRIVATE);
    }

    public static int getInt(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }
}
