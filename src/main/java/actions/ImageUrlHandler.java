/*
 * Answers an image-URL check from JavaScript asynchronously. The URL is tested on a background
 * thread by the callback registered in Layer2, and the boolean outcome reaches the caller on the
 * UI thread.
 */
package actions;

import bolts.Task;

import java.util.concurrent.Callable;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import app.bridge.plugin.ActionCallback;
import bridge.api.JsBridgeHandler;
import bridge.api.Layer2;
import bridge.api.ImageUrlCallback;

public final class ImageUrlHandler extends JsBridgeHandler
{
    public static final Boolean checkImageUrl(JSONObject jsonObject)
    {
        try
        {
            String url = jsonObject.optString("image_url");
            ImageUrlCallback resultCallback = Layer2.instance.getResultCallback();

            // A missing callback, or any exception while testing, reports false.
            if (resultCallback == null)
            {
                return false;
            }

            return resultCallback.onResult(url);
        }
        catch (Exception e)
        {
            return false;
        }
    }

    public static final Boolean onCheckFinished(ImageUrlHandler handler, ActionCallback callback, Task task)
    {
        Object result = task.getResult();
        // Mask 4 blanks the message, so the caller gets an empty string with keepCallback set to
        // the check's outcome.
        setResultDefault(handler, callback, (Boolean) result, null, 4, null);
        return true;
    }

    @Override
    @NotNull
    public String handle(@NotNull String action, @NotNull JSONObject jsonObject, @NotNull ActionCallback callback)
    {
        super.handle(action, jsonObject, callback);

        // Without a registered Checker no result is ever sent. The test itself uses the separate
        // ImageUrlCallback.
        if (Layer2.instance.getChecker() == null)
        {
            return "";
        }

        Callable<Boolean> checkUrl = () -> checkImageUrl(jsonObject);

        Task<Boolean> backgroundTask = Task.callInBackground(checkUrl);
        backgroundTask.continueWith((task) -> onCheckFinished(this, callback, task), Task.UI_THREAD_EXECUTOR);
        return "";
    }
}
