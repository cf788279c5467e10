/*
 * Keeps one process-wide Builder that carries a ConfigHost and a CacheSettings; init or
 * getInstance create it lazily, the Builder setters fill it, and check or validate throw until
 * both are set. getHost and getToast go through getInstance, so they create an empty Builder if
 * none exists and return null until the matching setter has run.
 */
package app.cache.runtime;

import android.content.Context;
import app.ads.camera.module.bridge.ConfigHost;

public class PanelConfig {

    public static Builder instance;

    public static Builder init(Context context) {
        if (instance == null) {
            synchronized (PanelConfig.class) {
                if (instance == null) {
                    instance = new Builder();
                }
            }
        }
        // Runs on every init call, not only the first, so a later call replaces the context stored
        // by an earlier one.
        AppContextHolder.setContext(context);
        return instance;
    }

    public static synchronized Builder getInstance() {
        if (instance == null) {
            instance = new Builder();
        }
        return instance;
    }

    /**
     * Throws when no Builder exists yet or when either host or toast is still null.
     */
    public static void check() throws Exception {
        Builder builder = instance;
        if (builder == null || builder.host == null || builder.toast == null) {
            throw new Exception("config must not be null");
        }
    }


    public static ConfigHost getHost() {
        return getInstance().host;
    }

    public static CacheSettings getToast() { return getInstance().toast; }

    public static class Builder {
        public ConfigHost host;
        public CacheSettings toast;

        public Builder() {}

        public void validate() throws Exception {
            PanelConfig.check();
        }

        public Builder setHost(ConfigHost host) {
            this.host = host;
            return this;
        }

        public Builder setToast(CacheSettings toast) {
            this.toast = toast;
            return this;
        }

    }
}
