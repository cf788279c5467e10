package app.bridge.plugin;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The answer a plugin sends back to a script callback: a status and a message that is already
 * encoded as a JavaScript argument (a quoted string, a JSON object, or nothing).
 */
public class PluginResult {

    /**
     * The order matches the status codes the bridge script checks (NO_RESULT 0, OK 1, ... ERROR 9).
     */
    public enum Status {
        NO_RESULT,
        OK,
        CLASS_NOT_FOUND_EXCEPTION,
        ILLEGAL_ACCESS_EXCEPTION,
        INSTANTIATION_EXCEPTION,
        MALFORMED_URL_EXCEPTION,
        IO_EXCEPTION,
        INVALID_ACTION,
        JSON_EXCEPTION,
        ERROR
    }

    public final int status;
    public final String encodedMessage;
    public boolean keepCallback = false;

    public PluginResult(Status status) {
        this.status = status.ordinal();
        this.encodedMessage = "";
    }

    public PluginResult(Status status, String message) {
        this.status = status.ordinal();
        this.encodedMessage = message == null ? "null" : JSONObject.quote(message);
    }

    public PluginResult(Status status, JSONObject message) {
        this.status = status.ordinal();
        this.encodedMessage = message == null ? "null" : message.toString();
    }

    public PluginResult(Status status, JSONArray message) {
        this.status = status.ordinal();
        this.encodedMessage = message == null ? "null" : message.toString();
    }

    public PluginResult(Status status, boolean message) {
        this.status = status.ordinal();
        this.encodedMessage = Boolean.toString(message);
    }

    public PluginResult(Status status, int message) {
        this.status = status.ordinal();
        this.encodedMessage = Integer.toString(message);
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return encodedMessage;
    }

    public boolean getKeepCallback() {
        return keepCallback;
    }

    public void setKeepCallback(boolean keepCallback) {
        this.keepCallback = keepCallback;
    }
}
