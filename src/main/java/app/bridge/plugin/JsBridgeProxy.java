/*
 * Forwards bridge calls to the plugin manager given at construction, passing service, action,
 * argument and callback id through unchanged and returning its string result.
 */
package app.bridge.plugin;

import org.json.JSONException;

public class JsBridgeProxy {
    public PluginManager2 pluginManager = null;

    public JsBridgeProxy(PluginManager2 pluginManager) {
        this.pluginManager = pluginManager;
    }

    public String exec(String service, String action, String argument, String callbackId) throws JSONException {
        return pluginManager.exec(service, action, argument, callbackId);
    }

    public PluginManager2 getPluginManager(){
        return this.pluginManager;
    }
}
