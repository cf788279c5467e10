package app.main.core.module.config;

import app.cache6.DefaultProvider;
import app.cache7.CacheSync;

/**
 * Supplies fixed endpoint URLs and sends key-value reads to CacheSync.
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
        // Returns def as given when CacheSync has no stored value for key.
        return CacheSync.getInt(key,def);
    }

    @Override
    public String getString(String key, String def) {
        return CacheSync.getString(key,def);
    }

    @Override
    public long getLong(String key, long def) {
        return CacheSync.getLong(key,def);
    }
}
