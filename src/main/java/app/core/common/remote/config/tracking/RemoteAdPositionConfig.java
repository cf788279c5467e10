package app.core.common.remote.config.tracking;

import android.text.TextUtils;

import app.cache7.CacheSync;

/**
 * Remote configuration of the ad positions: ad unit ids ("adPosId.*"), timeouts
 * ("timeout.millis.*") and the ad source, read from the cloud property file.
 */
public final class RemoteAdPositionConfig {
    public static final RemoteAdPositionConfig INSTANCE = new RemoteAdPositionConfig();
    /** Cloud property file holding the remote ad configuration. */
    public static final String CONFIG_FILE = "remote_config.prop";

    private RemoteAdPositionConfig() {
    }

    /** The configured text, or null when the key is not configured. */
    public String getString(String key) {
        String value = CacheSync.INSTANCE.getProperty(CONFIG_FILE, key, null);
        return TextUtils.isEmpty(value) ? null : value;
    }

    /** The configured number, or null when the key is missing or not a number. */
    public Long getLong(String key) {
        String value = getString(key);
        if (value == null) {
            return null;
        }
        try {
            return Long.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The mediation the ad requests go to first ("groMore" or "am"); "groMore" by default. */
    public String getAdSource() {
        String source = getString("adSource");
        return source == null ? "groMore" : source;
    }
}
