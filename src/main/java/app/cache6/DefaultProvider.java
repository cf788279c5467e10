package app.cache6;

/**
 * The endpoints and stored values a module is configured with; a provider overrides what it
 * supplies, and each value it does not supply is the caller's default (no endpoint: null).
 */
public abstract class DefaultProvider {
    public String getDsUrl() {
        return null;
    }

    public String getUUrl() {
        return null;
    }

    public String getDdUrl() {
        return null;
    }

    public int getInt(String key, int def) {
        return def;
    }

    public String getString(String key, String def) {
        return def;
    }

    public long getLong(String key, long def) {
        return def;
    }
}
