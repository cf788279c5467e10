/*
 * Base class for bridge plugins: each holds a Context and either an engine or a page handler,
 * reports a version, and answers an action given JSON args and a callback, returning a string
 * result.
 */
package app.bridge.plugin;

import android.content.Context;

import app.bridge.plugin.cache.BridgeHandler;
import app.bridge.plugin.engine.BridgeEngine;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class Plugin2 {
    public Context context;

    public BridgeEngine engine;
    /**
     * This two-argument form is the one PluginManager2 looks up by reflection.
     */
    public Plugin2(Context context, BridgeEngine engine){
        this.context = context;
        this.engine = engine;
    }

    /** The page's handler, for plugins made with one instead of an engine (the account plugin). */
    public BridgeHandler handler;

    /**
     * Leaves engine null, so getEngine returns null for plugins built this way.
     */
    public Plugin2(Context context, BridgeHandler handler) {
        this.context = context;
        this.handler = handler;
    }

    public Context getContext() {
        return context;
    }

    public BridgeEngine getEngine(){
        return engine;
    }

    /**
     * 返回插件的版本
     */
    public abstract String getVersion();

    public void destroy() {

    }

    public abstract String exec(String action, JSONObject rawArgs, ActionCallback callback) throws JSONException;

}
