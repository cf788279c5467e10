/*
 * Builds the JavaScript call that hands one plugin result back to the page under its callback id.
 */
package app.bridge.plugin;

import org.json.JSONObject;

public class CallbackMessage {
	public String callbackId;
	public PluginResult result;

	public CallbackMessage(PluginResult result, String callbackId) {
		this.result = result;
		this.callbackId = callbackId;
	}

	/**
	 * Skips a null result; success means OK or NO_RESULT, and the message goes in unquoted between
	 * brackets, so id "cb1" with message 5 yields ("cb1",true,status,[5],keep).
	 */
	public void appendTo(StringBuilder jsCommand) {
		if (result == null) {
			return ;
		}
		int status = result.getStatus();
		boolean success = (status == PluginResult.Status.OK.ordinal()) || (status == PluginResult.Status.NO_RESULT
				.ordinal());
		jsCommand.append("JS_BRIDGE.callbackFromNative(").append(JSONObject.quote(String.valueOf(callbackId))).append(",").append(success).append(",")
				.append(status).append(",[").append(result.getMessage()).append("],").append(result.getKeepCallback())
				.append(");");
	}
}
