/*
 * Reports success with a fixed string value and returns the base handler's return value.
 */
package actions;

import org.json.JSONObject;

import bridge.api.JsBridgeHandler;
import app.bridge.plugin.ActionCallback;

public final class SetResultAction extends JsBridgeHandler {
    public SetResultAction() {
    }

    @Override
    public String handle(String action, JSONObject jsonObject, ActionCallback callback) {
        // Unlike the other actions, the result is set before super.handle runs.
        setResult(callback, true, "35461");
        return super.handle(action, jsonObject, callback);
    }
}
