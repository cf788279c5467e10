/*
 * Holds one static HashMap shared by every caller; getMap returns that same mutable instance.
 */
package app.sdk.ads.DownloadTask.DownloadTask.AppContext2.EventTracker;

import java.util.HashMap;

public class SharedParamMap {
    public static HashMap<String, Object> map = new HashMap<>();

    public static HashMap<String, Object> getMap() {
        return map;
    }





}
