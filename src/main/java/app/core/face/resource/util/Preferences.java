package app.core.face.resource.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.cache.util.AppFacade;

/** The face resources' own settings file. */
public final class Preferences {
    public static final String NAME = "face_resource";

    private Preferences() {
    }

    private static SharedPreferences prefs() {
        return AppFacade.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }
}
