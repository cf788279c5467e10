package app.config9;

import android.content.Context;
import android.content.SharedPreferences;

import shared.ads.camera.module.DecryptedStrings;

public class PrefsStore {
    /**
     * All values live in one preferences file opened in private mode.
     */
    public static final String PREFS_NAME = DecryptedStrings.get("AA5mJggVHlA7Cj4aSzALEg==");
    // 类初始化时解密一次，结果未被使用
    private static final String KEY_FIRST_RECORD_TIME = DecryptedStrings.get("ERhcMzIPD04gHgQYZjwDCB5mIQQMDw==");

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void putLong(Context context, String key, long value) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putLong(key, value);
        // apply writes asynchronously, so an immediate read from another process may not see the
        // value yet.
        editor.apply();
    }

    public static long getLong(Context context, String key, long defValue) {
        return getPrefs(context).getLong(key, defValue);
    }
}
