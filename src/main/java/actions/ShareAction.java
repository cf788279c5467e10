/*
 * Forwards share fields from the request to the shared action listener and reports whether the
 * share was handed off; every path returns an empty string.
 */
package actions;

import org.json.JSONObject;

import bridge.api.JsBridgeHandler;
import bridge.api.ActionListener;
import bridge.api.ServiceHolder;
import app.bridge.plugin.ActionCallback;

public final class ShareAction extends JsBridgeHandler {
    public ShareAction() {
    }

    @Override
    public String handle(String action, JSONObject jsonObject, ActionCallback callback) {
        super.handle(action, jsonObject, callback);
        String shareContent = jsonObject.optString("share_content");
        String shareUrl = jsonObject.optString("share_url");
        String shareTitle = jsonObject.optString("share_title");
        String shareIcon = jsonObject.optString("share_icon");
        String shareDes = jsonObject.optString("share_des");
        ActionListener actionListener = ServiceHolder.instance.getActionListener();
        // An empty share_content, including a missing key, fails the request before the listener
        // is checked or called.
        if (shareContent.length() == 0) {
            setResult(callback, false, null);
            return "";
        }

        if (actionListener != null) {
            actionListener.share(shareContent, shareUrl, shareTitle, shareIcon, shareDes);
            // Success means only that share returned without throwing; no outcome from the
            // listener itself is reported.
            setResult(callback, true, null);
        } else {
            setResult(callback, false, null);
        }

        return "";
    }
}
