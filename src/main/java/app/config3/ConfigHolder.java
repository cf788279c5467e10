/*
 * Keeps one process-wide Builder that holds the sharing Checker and the ConfigHost. getInstance
 * creates it on the first call and runs ShareAppHelper.init once; callers then set the host and
 * checker and call build, which throws unless config, host and checker are all set.
 */
package app.config3;

import android.content.Context;

import app.ads.camera.module.bridge.ConfigHost;
import app.cache.storage.ShareAppHelper;

/**
 * 这个是设计用来保持设置的配置的
 *
 */
public class ConfigHolder {
    public static Builder config;

    public synchronized static Builder getConfig() {
        return config;
    }

    public static void checkConfig() throws Exception {
        if (config == null || config.host == null
                || config.checker == null) {
            throw new Exception("config must not be null");
        }
    }


    /**
     * Reads the shared Builder directly, so calling this before getInstance has created one throws
     * NullPointerException.
     */
    public static Checker getChecker() {
        return getConfig().checker;
    }

    public static Builder getInstance(Context context) {
        if (config == null) {
            synchronized (ConfigHolder.class) {
                // Checked again inside the lock so that two racing threads create only one Builder
                // and run ShareAppHelper.init only once.
                if (config == null) {
                    config = new Builder(context);
                    ShareAppHelper.init(context);
                }
            }
        }
        return config;
    }

    public static class Builder {
        public Checker checker;
        public ConfigHost host;

        public Builder(Context context) {
        }

        /**
         * Checks the shared static config, not this instance, so it only passes once the Builder
         * made by getInstance has both host and checker set.
         */
        public void build() throws Exception {
            checkConfig();
        }
        public Builder setHost(ConfigHost host) {
            this.host = host;
            return this;
        }

        public Builder setChecker(Checker checker) {
            this.checker = checker;
            return this;
        }
    }

}
