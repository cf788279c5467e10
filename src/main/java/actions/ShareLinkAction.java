/*
 * Sends a title, description and URL from the request to the shared tracker's report method, then
 * reports success; missing keys arrive as empty strings.
 */
package actions;

import org.json.JSONObject;

import bridge.api.JsBridgeHandler;
import app.bridge.core.api.CalendarShareHost;
import bridge.api.ServiceHolder;
import app.bridge.plugin.ActionCallback;

public final class ShareLinkAction extends JsBridgeHandler {
    public ShareLinkAction() {
    }

    @Override
    public String handle(String action, JSONObject jsonObject, ActionCallback callback) {
        super.handle(action, jsonObject, callback);
        String title = jsonObject.optString("title");
        String des = jsonObject.optString("desc");
        String id = jsonObject.optString("url");
        CalendarShareHost tracker = ServiceHolder.instance.getTracker();
        if (tracker != null) {
            tracker.report(title, des, id);
        }

        // Success is reported whether or not a tracker exists, and report's outcome is not
        // checked.
        setResult(callback, true, null);
        return "";
    }
}
