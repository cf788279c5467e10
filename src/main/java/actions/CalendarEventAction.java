/*
 * Reads event fields from the bridge request, passes them to the shared tracker from
 * ServiceHolder, and reports the tracker's answer through the callback; handle returns an empty
 * string on every path.
 */
package actions;

import org.json.JSONObject;

import bridge.api.JsBridgeHandler;
import app.bridge.core.api.CalendarShareHost;
import bridge.api.ServiceHolder;
import app.bridge.plugin.ActionCallback;

public final class CalendarEventAction extends JsBridgeHandler {
    public CalendarEventAction() {
    }

    @Override
    public String handle(String action, JSONObject jsonObject, ActionCallback callback) {
        super.handle(action, jsonObject, callback);
        // optString yields an empty string for any missing key, so track receives empty values
        // rather than nulls.
        String start = jsonObject.optString("startTime");
        String end = jsonObject.optString("endTime");
        String des = jsonObject.optString("content");
        String title = jsonObject.optString("title");
        String id = jsonObject.optString("key");
        // The tracker may be absent, in which case track is never called and success stays null.
        CalendarShareHost tracker = ServiceHolder.instance.getTracker();
        Boolean success = null;
        if (tracker != null) {
            success = tracker.track(id, start, end, des, title);
        }

        // only an explicit TRUE counts as success; a missing tracker reports false
        setResult(callback, Boolean.TRUE.equals(success), null);
        return "";
    }
}
