package app.cache.storage.util;

import android.content.SharedPreferences;

import app.cache.util.AppFacade;
import app.prefs2.PreferenceSource;
import app.ads.camera.module.StringDecryptor;

/**
 * Preferences 관리 유틸
 *
 */
public class Prefs {
    public static final String PREF_NAME = StatsPrefsPrefix.getPrefix() + StringDecryptor.decrypt("");

    public static int getInt(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public static void setInt(String key, int value) {
        SharedPreferences.Editor editor = editor();
        editor.putInt(key, value);
        editor.apply();
    }

    public static long getSecondaryLong(String key, long defaultValue) {
        return secondaryPrefs().getLong(key, defaultValue);
    }

    public static void setSecondaryLong(String key, long value) {
        SharedPreferences.Editor editor = secondaryEditor();
        editor.putLong(key, value);
        editor.apply();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public static void setBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = editor();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static boolean getSecondaryBoolean(String key, boolean defaultValue) {
        return secondaryPrefs().getBoolean(key, defaultValue);
    }

    public static void setSecondaryBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = secondaryEditor();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static long getLong(String key, long defaultValue) {
        return prefs().getLong(key, defaultValue);
    }

    public static void setLong(String key, long value) {
        SharedPreferences.Editor editor = editor();
        editor.putLong(key, value);
        editor.apply();
    }

    public static SharedPreferences prefs() {
        return PreferenceSource.getInstance(AppFacade.getContext(), PREF_NAME);
    }

    public static SharedPreferences secondaryPrefs() {
        return PreferenceSource.getInstance(AppFacade.getContext(), StringDecryptor.decrypt(""));
    }

    public static SharedPreferences.Editor editor() {
        return PreferenceSource.getInstance(AppFacade.getContext(), PREF_NAME).edit();
    }

    public static SharedPreferences.Editor secondaryEditor() {
        return PreferenceSource.getInstance(AppFacade.getContext(), StringDecryptor.decrypt("")).edit();
    }

    public static void putInt(String key, int value, SharedPreferences.Editor editor) {
        editor.putInt(key, value);
    }
}
