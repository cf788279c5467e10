package app.weather.fetch.tracker;

import app.ads.camera.module.StringDecryptor;

public class WeatherApiConfig {

    public static String primaryValue = StringDecryptor.decrypt("");
    public static String secondaryValue = StringDecryptor.decrypt("");
    public static final String WEATHER_PATH = StringDecryptor.decrypt("");
    public static final String CITY_PATH = StringDecryptor.decrypt("");

    /** The weather server's address, which the code hides. */
    public static String getBaseUrl() {
        return primaryValue;
    }

    // token
    public static String token;

    public static String getToken() {
        return token;
    }

    public static void setToken(String token) {
        WeatherApiConfig.token = token;
    }

}
