package app.adsettings.core;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's ad choices, loaded at start-up: whether ads may be personalised (on unless the user
 * turned it off in the privacy settings).
 */
public final class AdSettings {
    private static final String PREFS = "ad_settings";
    private static final String KEY_PERSONALIZED = "personalized";

    private static volatile SharedPreferences prefs;
    private static volatile boolean personalized = true;

    private AdSettings() {
    }

    public static void init(Application app) {
        prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        personalized = prefs.getBoolean(KEY_PERSONALIZED, true);
    }

    public static boolean isPersonalized() {
        return personalized;
    }

    public static void setPersonalized(boolean value) {
        personalized = value;
        SharedPreferences p = prefs;
        if (p != null) {
            p.edit().putBoolean(KEY_PERSONALIZED, value).apply();
        }
    }
}
