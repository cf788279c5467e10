/*
 * Keeps one static JSONObject for the whole process; getJson returns that same instance, not a
 * copy.
 */
package app.sdk.ads.DownloadTask.DownloadTask.AppContext2.EventTracker;

import org.json.JSONObject;

public class SharedJsonHolder {

    public static JSONObject json = new JSONObject();

    public static JSONObject getJson() {
        return json;
    }


}
