package app.camera.cutout.common.server;

import app.cache7.CacheSync;

/** The material API's host, from the "api.host" entry of the cloud file camera_common_host.prop. */
public final class ServerConfig {

    private ServerConfig() {
    }

    public static String getApiHost() {
        return CacheSync.INSTANCE.getProperty("camera_common_host.prop", "api.host", "https://shop.vendor.example/");
    }
}
