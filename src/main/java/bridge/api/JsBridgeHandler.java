/*
 * Base class for bridge actions. handle returns an empty string by default, and the result helpers
 * wrap a message in an OK PluginResult sent through the caller's ActionCallback.
 */
package bridge.api;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import app.bridge.plugin.ActionCallback;
import app.bridge.plugin.PluginResult;

public class JsBridgeHandler
{
    public String handle(@NotNull String action, @NotNull JSONObject jsonObject, @NotNull ActionCallback callback)
    {
        return "";
    }

    /**
     * Default-argument form of setResult: when bit 4 of defaultMask is set, msg is replaced by "".
     *
     * @param callback 回调给js-api
     */
    public static void setResultDefault(JsBridgeHandler handler, @NotNull ActionCallback callback, boolean success, String msg, int defaultMask, Object superMarker)
    {
        if (superMarker != null)
        {
            // Any non-null marker is rejected, so callers pass null.
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setResult");
        }
        handler.setResult(callback, success, (defaultMask & 4) != 0 ? "" : msg);
    }

    public final void setResult(@NotNull ActionCallback callback, boolean success, @NotNull String msg)
    {
        PluginResult result = new PluginResult(PluginResult.Status.OK, msg);
        // Status is always OK. success only decides whether the JavaScript callback stays
        // registered for further results.
        result.setKeepCallback(success);
        callback.sendResult(result);
    }
}
