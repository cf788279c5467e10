package bridge.api;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

import actions.CalendarEventAction;
import actions.GetDataHandler;
import actions.ImageCheckAction;
import actions.ImageUrlHandler;
import actions.PayJsHandler;
import actions.SaveDataHandler;
import actions.SetResultAction;
import actions.ShareAction;
import actions.ShareAvailabilityAction;
import actions.ShareLinkAction;
import app.bridge.plugin.ActionCallback;
import app.bridge.plugin.PluginResult;
import app.bridge.plugin.action.BridgeAction;

/**
 * Maps the names a page sends through {@code customAction(name, params)} to the JS action
 * handlers, and runs the handler with the call's params. An unknown name answers INVALID_ACTION.
 */
public final class JsActionRegistry implements BridgeAction {
    public static final String SAVE_DATA = "saveData";
    public static final String GET_DATA = "getData";
    public static final String SHARE = "share";
    public static final String SHARE_LINK = "shareLink";
    public static final String CAN_SHARE = "canShare";
    public static final String ADD_CALENDAR_EVENT = "addCalendarEvent";
    public static final String CHECK_IMAGE = "checkImage";
    public static final String CHECK_IMAGE_URL = "checkImageUrl";
    public static final String PAY = "pay";
    public static final String SET_RESULT = "setResult";

    private final Map<String, JsBridgeHandler> handlers = new LinkedHashMap<>();

    /** A registry holding every JS action of the app. */
    public static JsActionRegistry create() {
        JsActionRegistry registry = new JsActionRegistry();
        registry.register(SAVE_DATA, new SaveDataHandler());
        registry.register(GET_DATA, new GetDataHandler());
        registry.register(SHARE, new ShareAction());
        registry.register(SHARE_LINK, new ShareLinkAction());
        registry.register(CAN_SHARE, new ShareAvailabilityAction());
        registry.register(ADD_CALENDAR_EVENT, new CalendarEventAction());
        registry.register(CHECK_IMAGE, new ImageCheckAction());
        registry.register(CHECK_IMAGE_URL, new ImageUrlHandler());
        registry.register(PAY, new PayJsHandler());
        registry.register(SET_RESULT, new SetResultAction());
        return registry;
    }

    public JsActionRegistry register(String name, JsBridgeHandler handler) {
        handlers.put(name, handler);
        return this;
    }

    public JsBridgeHandler get(String name) {
        return handlers.get(name);
    }

    /**
     * {@code args} is the call as the bridge script sends it, {@code {action, params}}; a call
     * without "params" is taken as the params itself.
     */
    @Override
    public String handle(String action, JSONObject args, ActionCallback callback) {
        JsBridgeHandler handler = action == null ? null : handlers.get(action);
        if (handler == null) {
            callback.sendResult(new PluginResult(PluginResult.Status.INVALID_ACTION, action));
            return "";
        }
        JSONObject params = args == null ? null : args.optJSONObject("params");
        if (params == null) {
            params = args == null ? new JSONObject() : args;
        }
        return handler.handle(action, params, callback);
    }
}
