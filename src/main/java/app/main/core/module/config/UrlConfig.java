package app.main.core.module.config;

import app.cache6.DefaultProvider;
import sdk.storage.core.Layer2;

/**
 * Supplies fixed endpoint URLs and sends key-value reads to Layer2.
 */
public class UrlConfig extends DefaultProvider {
    @Override
    public String getDsUrl() {
        return "https://api.service.example/v4/ds/w";
    }

    @Override
    public String getUUrl() {
        return "https://api.service.example/v4/u/w";
    }

    @Override
    public String getDdUrl() {
        return "https://api.service.example/v4/dd/w";
    }

    @Override
    public int getInt(String key, int def) {
        // Returns def as given when Layer2 has no stored value for key.
        return Layer2.getInt(key,def);
    }

    @Override
    public String getString(String key, String def) {
        return Layer2.getString(key,def);
    }

    @Override
    public long getLong(String key, long def) {
        return Layer2.getLong(key,def);
    }
}
