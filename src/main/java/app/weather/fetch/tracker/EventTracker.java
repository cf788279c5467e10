package app.weather.fetch.tracker;

import app.ads.camera.module.StringDecryptor;

public class EventTracker {

    public static String primaryValue = StringDecryptor.decrypt("");
    public static String secondaryValue = StringDecryptor.decrypt("");
    // token
    public static String token;

    public static String getToken() {
        return token;
    }

    public static void setToken(String token) {
        EventTracker.token = token;
    }

}
