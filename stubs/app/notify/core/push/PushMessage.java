/*
 * Stand-in for the closed push SDK's message: one message as the push server sends it.
 */
package app.notify.core.push;

import org.json.JSONObject;

public class PushMessage {
    public final String id;
    public final String title;
    public final String content;
    public final String url;
    public final boolean deepLink;
    public final int channel;

    public PushMessage(String id, String title, String content, String url, boolean deepLink, int channel) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.url = url;
        this.deepLink = deepLink;
        this.channel = channel;
    }

    public static PushMessage fromJson(JSONObject json) {
        return new PushMessage(json.optString("id"), json.optString("title"), json.optString("content"),
                json.optString("url"), json.optBoolean("deep_link"), json.optInt("channel"));
    }
}
