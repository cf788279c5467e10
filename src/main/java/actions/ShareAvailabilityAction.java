/*
 * Asks the shared checker whether sharing is available and reports the answer to the callback.
 */
package actions;

import org.json.JSONObject;

import bridge.api.JsBridgeHandler;
import bridge.api.Checker;
import bridge.api.ServiceHolder;
import app.bridge.plugin.ActionCallback;

public final class ShareAvailabilityAction extends JsBridgeHandler {
    public ShareAvailabilityAction() {
    }

    @Override
    public String handle(String action, JSONObject jsonObject, ActionCallback callback) {
        super.handle(action, jsonObject, callback);
        Checker checker = ServiceHolder.instance.getChecker();
        // With no checker registered, the handler returns without calling setResult, so this path
        // sends no result to the callback.
        if (checker == null) {
            return "";
        }
        // When check() is true, setResult runs once with true; otherwise once with false.
        if (checker.check()) {
            setResult(callback, true, null);
        } else {
            setResult(callback, false, null);
        }
        return "";
    }
}
