/*
 * Holds the gallery settings from gallery_jm.prop, with one shared instance created through
 * double-checked locking.
 */
package app.config5;

import android.content.Context;

import app.cache.util.config.DefaultConfig;

public class GalleryConfig extends DefaultConfig {
    public static volatile GalleryConfig instance =null;

    public GalleryConfig(Context context) {
        super(context, "gallery_jm.prop");
    }

    public static GalleryConfig getInstance(Context context) {
        if(instance == null) {
            synchronized (GalleryConfig.class) {
                if(instance == null) {
                    instance = new GalleryConfig(context);
                }
            }
        }
        return instance;
    }

    public boolean isEnabled() {
        // An enable value of 1, or an absent one (default 1), means enabled; any other number
        // disables.
        return getInt("enable",1) == 1;
    }

    public int getTimeIntervalSeconds() {
        // Defaults to 180 seconds.
        return getInt("time_interval_seconds",180);
    }
}
