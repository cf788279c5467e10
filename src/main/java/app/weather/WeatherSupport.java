package app.weather;

import android.content.Context;

import com.weathersdk.WeatherClient;
import com.weathersdk.weather.domain.model.BasicModel;

import app.ads.camera.module.StringDecryptor;
import app.api.WeatherApi;
import app.cache.util.AppContext2;
import app.cache7.CacheSync;

public class WeatherSupport {
    static {
        // Runs once when the class loads, and the returned values are discarded.
        StringDecryptor.decrypt("JydmZ1pQ");
        StringDecryptor.decrypt("LC5mZF5Y");
        StringDecryptor.decrypt("LC5mZFlR");
    }

    public WeatherSupport() {
    }

    /**
     * Always true; the context is not consulted.
     */
    public static boolean isSupported(Context context) {
        return true;
    }


    /**
     * A weather client set up for this app: it asks the weather server named by the "weather.host"
     * entry of "camera_common_host.prop" and keeps each place's last weather on the device.
     */
    public static WeatherApi open(Context context) {
        WeatherApi api = new WeatherClient();
        String host = CacheSync.INSTANCE.getProperty("camera_common_host.prop", "weather.host", "https://weather.vendor.example/v1/");
        String clientId;
        try {
            clientId = AppContext2.getClientId();
        } catch (Exception e) {
            clientId = null;
        }
        api.init(context, context.getPackageName(), new BasicModel(clientId, host));
        return api;
    }
}
