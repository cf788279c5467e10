/*
 * Declares one method that handles a named action, given JSON parameters and a callback.
 */
package app.bridge.plugin.action;

import org.json.JSONObject;

import app.bridge.plugin.ActionCallback;

/**
 * Bridge action interface.
 */
public interface BridgeAction {


    String handle(String action, JSONObject paramsJsonObj, ActionCallback actionCallback);

}
