package app.bridge.plugin;

/**
 * The callback of one script call: results sent here go through the plugin manager to the script
 * callback with this id. Once a result that does not keep the callback is sent, later results are
 * dropped.
 */
public class ActionCallback {
    public final PluginManager2 pluginManager;
    public String callbackId;
    public boolean finished;

    public ActionCallback(PluginManager2 pluginManager) {
        this.pluginManager = pluginManager;
    }

    public String getCallbackId() {
        return callbackId;
    }

    public void setCallbackId(String callbackId) {
        this.callbackId = callbackId;
    }

    public boolean isFinished() {
        return finished;
    }

    public void sendResult(PluginResult result) {
        synchronized (this) {
            if (finished) {
                return;
            }
            finished = !result.getKeepCallback();
        }
        pluginManager.sendResult(result, callbackId);
    }

    /** The plugins' name for {@link #sendResult}. */
    public void onResult(PluginResult result) {
        sendResult(result);
    }
}
