package app.core.face.resource.material;

import android.content.Context;
import app.ads.camera.module.bridge.ConfigHost;
import app.core.face.util.ContextHolder;

/**
 * Holds one process-wide Config whose host and handler must both be set before checkConfig passes.
 */
public class FaceResourceConfig {
    public static FaceResourceConfig.Config config;

    public FaceResourceConfig() {}

    public static ConfigHost getHost() {
        return getConfig().host;
    }

    public static JsonResponseHandler getHandler() {
        return getConfig().handler;
    }

    /**
     * Unlike MaterialConfigHolder.init, the context is stored only on the call that creates the config; later
     * calls ignore their context.
     */
    public static FaceResourceConfig.Config init(Context context) {
        if (null == config) {
            synchronized (FaceResourceConfig.class) {
                if (null == config) {
                    config = new FaceResourceConfig.Config();
                    ContextHolder.init(context);
                }
            }
        }
        return config;
    }

    /**
     * Creating the config here skips ContextHolder.init, so a later init call will not store a
     * context either.
     */
    public static synchronized FaceResourceConfig.Config getConfig() {
        if (null == config) {
            config = new FaceResourceConfig.Config();
        }
        return config;
    }

    /**
     * Throws when the config is absent or either host or handler is null.
     */
    public static void checkConfig() throws Exception {
        if (config == null || config.host == null || config.handler == null) {
            throw new Exception("config must not be null");
        }
    }

    public static class Config {
        public ConfigHost host;
        public JsonResponseHandler handler;

        public Config() {}

        /**
         * Checks the static config rather than this instance.
         */
        public void build() throws Exception {
            FaceResourceConfig.checkConfig();
        }

        public FaceResourceConfig.Config setHost(ConfigHost configHost) {
            this.host = configHost;
            return this;
        }

        public FaceResourceConfig.Config setHandler(JsonResponseHandler jsonResponseHandler) {
            this.handler = jsonResponseHandler;
            return this;
        }
    }
}
