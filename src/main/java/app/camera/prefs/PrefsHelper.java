/*
 * Static wrappers that read and write boolean and int settings through CommonSharedPrefs under the
 * "_default" name with the application's global context. Callers pass only a key and a default.
 */
package app.camera.prefs;

import com.filter.camera.common.pref.CommonSharedPrefs;
import com.bramerel.edit.free.CameraApp;

public class PrefsHelper {
    public static boolean getBoolean(String key, boolean def) {
        return CommonSharedPrefs.getBoolean("_default", CameraApp.getGlobalContext(), key, def);
    }

    /** The same as getBoolean, as the guides read their shown flags. */
    public static boolean getFlag(String key, boolean def) {
        return getBoolean(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        CommonSharedPrefs.putBoolean("_default", CameraApp.getGlobalContext(), key, value);
    }

    public static int getInt(String key, int def) {
        return CommonSharedPrefs.getInt("_default", CameraApp.getGlobalContext(), key, def);
    }

    public static void putInt(String key, int value) {
        CommonSharedPrefs.putInt("_default", CameraApp.getGlobalContext(), key, value);
    }

}
