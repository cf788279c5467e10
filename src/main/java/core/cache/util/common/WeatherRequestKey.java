package core.cache.util.common;

import app.ads.camera.module.StringDecryptor;

/** The weather request's key, which the code hides. */
public class WeatherRequestKey {
    public static String getKey() {
        return StringDecryptor.decrypt("");
    }
}
