/*
 * Stand-in for the web-bridge plugin of the vendor's closed "Alex" statistics SDK
 * (org.alex.alexplugin): pages report their statistics events through it ("Alex" service). No
 * statistics server here: each event is written to the log and acknowledged.
 */
package org.alex.alexplugin;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import app.bridge.plugin.ActionCallback;
import app.bridge.plugin.Plugin2;
import app.bridge.plugin.PluginResult;
import app.bridge.plugin.engine.BridgeEngine;

public class AlexChaosPlugin extends Plugin2 {
    private static final String TAG = "AlexChaosPlugin";

    public AlexChaosPlugin(Context context, BridgeEngine engine) {
        super(context, engine);
    }

    @Override
    public String getVersion() {
        return "1.0.0";
    }

    @Override
    public String exec(String action, JSONObject rawArgs, ActionCallback callback) {
        Log.i(TAG, action + " " + (rawArgs == null ? "{}" : rawArgs.toString()));
        if (callback != null) {
            callback.sendResult(new PluginResult(PluginResult.Status.OK, true));
        }
        return "true";
    }
}
