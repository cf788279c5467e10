package app.cache.core.page.config;

import android.content.Context;

/** Whether the page loader may load a page's strategy from the server (on). */
public class RemoteSettings {
    private static final RemoteSettings SETTINGS = new RemoteSettings();

    public boolean enabled = true;

    public static RemoteSettings getSettings(Context context) {
        return SETTINGS;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
