/*
 * Reads and writes the rate prompt's values in one private SharedPreferences file named AceRateUs.
 * Each getter returns a fixed default (0 or false) when its key was never written. Writes use
 * apply, so they reach memory at once and disk later. The typed helpers at the bottom take any
 * key, so the generic putInt, getInt and save reach the same file under keys the caller chooses.
 */
package app.rateus.prefs;

import android.content.Context;

/**
 * 评分界面的相关配置保存
 */
public class RatePrefs {

    /**
     * Read back by RateManager.showRate, which flips it between 0 and 1.
     */
    public static void setStateCode(Context context, int stateCode) {
        putIntPref(context, KEY_S_T_C_C, stateCode);
    }

    public static int getStateCode(Context context) {
        return getIntPref(context, KEY_S_T_C_C, 0);
    }

    public static void setHandLayer(Context context, boolean useHand) {
        putBooleanPref(context, KEY_IS_HAND_LAYER, useHand);
    }

    /**
     * Returns false until true is stored under this key.
     */
    public static boolean isRatedAlready(Context context) {
        return getBoolean2(context, KEY_L_G_R_HAS_O, false);
    }

    /**
     * Defaults to 0, which lets the interval check in RateManager pass.
     */
    public static long getLastDismissMillis(Context context) {
        return getLongPref(context, KEY_R_U_D_M, 0);
    }

    /**
     * Returns true for every context; the argument is not read.
     */
    public static boolean isAlwaysEnabled(Context context) {

        boolean enabled = true;

        return enabled;
    }

    // 版本检测
    public static int getRateVersion(Context context) {
        return getIntPref(context, KEY_R_U_V_U, 0);
    }

    public static int getDismissCount(Context context) {
        return getIntPref(context, KEY_R_U_D_C, 0);
    }

    /** Whether the first-visit hint of the home feed has been seen and put away. */
    public static boolean isFirstRate(Context context) {
        // Reads the key that setRateFlag writes, defaulting to false.
        return getBoolean2(context, KEY_FEED_FIRST_RATE, false);
    }

    public static void setRateFlag(Context context, boolean seen) {
        putBooleanPref(context, KEY_FEED_FIRST_RATE, seen);
    }

    /* Preference keys */
    private static final String KEY_FEED_FIRST_RATE = "key_feed_first_rate";
    private static final String KEY_L_G_R_HAS_O = "l_g_r_has_o";
    private static final String KEY_R_U_V_U = "key_r_u_v_u";
    private static final String KEY_R_U_D_C = "key_r_u_d_c";
    private static final String KEY_R_U_D_M = "key_r_u_d_m";
    private static final String KEY_IS_HAND_LAYER = "KEY_HAND_LAYER";
    private static final String KEY_S_T_C_C = "key_s_t_c_c";

    /**
     * apply updates the in-memory copy at once and writes to disk asynchronously, without
     * reporting failure.
     */
    public static void putIntPref(Context context, String key, int value) {
        context.getSharedPreferences("AceRateUs", Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public static int getIntPref(Context context, String key, int defaultValue) {
        return context.getSharedPreferences("AceRateUs", Context.MODE_PRIVATE).getInt(key, defaultValue);
    }

    public static void putBooleanPref(Context context, String key, boolean value) {
        context.getSharedPreferences("AceRateUs", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean2(Context context, String key, boolean defaultValue) {
        return context.getSharedPreferences("AceRateUs", Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }

    /**
     * Reading a key stored with another type throws ClassCastException, as with every typed getter
     * here.
     */
    public static long getLongPref(Context context, String key, long defaultValue) {
        return context.getSharedPreferences("AceRateUs", Context.MODE_PRIVATE).getLong(key, defaultValue);
    }


    /**
     * Aliases of the typed helpers, taking keys supplied by the caller.
     */
    public static int getInt(Context context, String key, int defaultValue) {
        return getIntPref(context, key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        putIntPref(context, key, value);
    }

    public static void save(Context context, String key, boolean value) {
        putBooleanPref(context, key, value);
    }
}
