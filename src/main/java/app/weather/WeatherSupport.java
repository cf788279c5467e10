/*
 * The static block runs three StringDecryptor.decrypt calls on class load and discards their
 * results; isSupported returns true for any context.
 */
package app.weather;

import android.content.Context;

import app.ads.camera.module.StringDecryptor;

public class WeatherSupport {
    static {
        StringDecryptor.decrypt("JydmZ1pQ");
        StringDecryptor.decrypt("LC5mZF5Y");
        StringDecryptor.decrypt("LC5mZFlR");
    }

    public WeatherSupport() {
    }

    public static boolean isSupported(Context context) {
        return true;
    }

}
