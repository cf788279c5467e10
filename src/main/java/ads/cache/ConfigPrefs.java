package ads.cache;

import android.content.Context;

import app.cache.util.config.LocalConfig;

/**
 * The cloud settings of the host pages' full-screen ad: whether it is on, its ad id and the
 * placements it is kept from.
 */
public class ConfigPrefs extends LocalConfig {

    public static volatile ConfigPrefs instance;

    public static ConfigPrefs getInstance(Context context) {
        if (instance == null) {
            synchronized (ConfigPrefs.class) {
                if (instance == null) {
                    instance = new ConfigPrefs(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public ConfigPrefs(Context context) {
        super(context, "full_screen_ad.prop");
    }

    /** The full-screen ad is switched on; off until the cloud file says so. */
    public boolean isSwitchOn() {
        return getInt("switch", 0) == 1;
    }

    /** The ad id the full-screen ad loads; empty when none is configured. */
    public String getAdId() {
        return getString("ad_id", "");
    }

    /** The placements the full-screen ad must not serve, comma-separated; empty for none named. */
    public String getBlockList() {
        return getString("block_list", "");
    }
}
