/*
 * Checks a base64 image off the UI thread and reports the boolean outcome to the callback on the
 * UI thread, so handle returns its empty string before any result is set.
 */
package actions;

import bolts.Task;

import org.json.JSONObject;

import bridge.api.JsBridgeHandler;
import app.bridge.core.api.ImageHandler;
import bridge.api.ServiceHolder;
import app.bridge.plugin.ActionCallback;

public final class ImageCheckAction extends JsBridgeHandler {
    public ImageCheckAction() {
    }

    @Override
    public String handle(String action, final JSONObject jsonObject, final ActionCallback callback) {
        super.handle(action, jsonObject, callback);
        final ImageCheckAction picture = this;
        Task.callInBackground(() -> checkImage(jsonObject))
                .continueWith(task -> onImageChecked(picture, callback, task), Task.UI_THREAD_EXECUTOR);
        return "";
    }

    /**
     * Unboxes the background task's Boolean and passes it to setResult on the handler captured in
     * handle; the returned true is the continuation's own result.
     */
    public static final Boolean onImageChecked(ImageCheckAction picture, ActionCallback callback, Task task) {
        Object result = task.getResult();
        picture.setResult(callback, ((Boolean) result).booleanValue(), null);
        return true;
    }

    public static final Boolean checkImage(JSONObject jsonObject) {
        Boolean result;
        try {
            String base64 = jsonObject.optString("image_base64");
            // A missing handler, or any exception thrown while reading or decoding, yields false.
            ImageHandler bridge = ServiceHolder.instance.getCallback();
            if (bridge == null) {
                return false;
            }

            result = bridge.decode(base64);
        } catch (Exception e) {
            result = false;
        }

        return result;
    }
}
