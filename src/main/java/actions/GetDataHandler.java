/*
 * Reads a string stored under the request's "key" from a fixed private preferences file and sends
 * it back to the JavaScript caller. It then returns the base handler's empty string.
 */
package actions;

import android.content.Context;
import android.content.SharedPreferences;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import app.bridge.plugin.ActionCallback;
import app.cache.util.AppFacade;

import bridge.api.JsBridgeHandler;

public final class GetDataHandler extends JsBridgeHandler
{
    @Override
    @NotNull
    public String handle(@NotNull String action, @NotNull JSONObject jsonObject, @NotNull ActionCallback callback)
    {
        String key = jsonObject.optString("key");
        if (key == null)
        {
            key = "";
        }

        Context context = AppFacade.getContext();
        // Mode 0 is Context.MODE_PRIVATE. SaveDataHandler writes to the same file name, so values
        // it stores are read here.
        SharedPreferences sp = context.getSharedPreferences("sp_calender_utils", 0);
        String value = sp.getString(key, "");
        if (value == null)
        {
            value = "";
        }

        setResult(callback, true, value);
        return super.handle(action, jsonObject, callback);
    }
}
