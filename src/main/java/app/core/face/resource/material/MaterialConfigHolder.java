package app.core.face.resource.material;

import android.content.Context;
import app.ads.camera.module.bridge.ConfigHost;
import app.core.face.util.ContextHolder;

/**
 * Holds one process-wide Config; it is created lazily by getConfig or init, and host and style
 * start out null.
 */
public class MaterialConfigHolder {
    public static Config config;

    public static ConfigHost getHost() {
        return getConfig().host;
    }

    /**
     * Throws unless the shared config exists and both host and style have been set.
     */
    public static void checkConfig() throws Exception {
        if (config == null || config.host == null || config.style == null) {
            throw new Exception("config must not be null");
        }
    }

    /**
     * Synchronized so two threads never each create a different Config; the same lock object as
     * init's block.
     */
    public static synchronized Config getConfig() {
        if (null == config) {
            config = new Config();
        }
        return config;
    }

    /**
     * Double-checked creation: the unlocked check skips the lock once config exists, and the
     * locked check stops a second instance.
     */
    public static Config init(Context context) {
        if (null == config) {
            synchronized (MaterialConfigHolder.class) {
                if (null == config) {
                    config = new Config();
                }
            }
        }
        // runs on every call, not only when the config is first created
        ContextHolder.init(context);
        return config;
    }


    public static class Config {

        public ConfigHost host;
        public MaterialConfigStyle style;

        public Config() {}

        /**
         * Validates the static config, not necessarily this instance, so build passes only once
         * the shared one is filled in.
         */
        public void build() throws Exception {
            checkConfig();
        }

        public Config setStyle(MaterialConfigStyle adStyle) {
            this.style = adStyle;
            return this;
        }

        public Config setHost(ConfigHost configHost) {
            this.host = configHost;
            return this;
        }
    }
}
