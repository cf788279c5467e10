package app.config5;

import app.cache.base.CloudManager;

/** The share settings of the cloud attributes: the value of a key, or null. */
public final class ShareMessageConfig {
    private static final ShareMessageConfig INSTANCE = new ShareMessageConfig();

    private ShareMessageConfig() {
    }

    public static ShareMessageConfig instance() {
        return INSTANCE;
    }

    public String get(String key) {
        return CloudManager.INSTANCE.getProperty(CloudManager.ATTRIBUTE_FILE, key, null);
    }
}
