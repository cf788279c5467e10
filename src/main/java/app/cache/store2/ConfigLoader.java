package app.cache.store2;

import android.content.Context;
import android.content.SharedPreferences;

import app.cache.util.AppFacade;

/**
 * The scene (recommendation id) the current use of the app came from, e.g. the promotion a user
 * followed into the app; kept across restarts until replaced.
 */
public final class ConfigLoader {
    private static final String PREFS = "launch_scene";
    private static final String KEY_SCENE = "scene_id";

    private ConfigLoader() {
    }

    private static SharedPreferences prefs() {
        return AppFacade.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The recorded scene id, or null when the app was not entered through one. */
    public static String getSceneId() {
        return prefs().getString(KEY_SCENE, null);
    }

    /** Records the scene the app was entered through; null clears it. */
    public static void setSceneId(String sceneId) {
        prefs().edit().putString(KEY_SCENE, sceneId).apply();
    }

    /** Whether the entry scene is known: 1 when one is recorded, 0 when the app was entered without one. */
    public static int getState() {
        return getSceneId() == null ? 0 : 1;
    }
}
