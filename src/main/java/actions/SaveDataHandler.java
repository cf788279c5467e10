/*
 * Stores the request's "value" under its "key" in the same private preferences file that
 * GetDataHandler reads. The JavaScript caller is acknowledged in every case.
 */
package actions;

import android.content.Context;
import android.content.SharedPreferences;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import app.bridge.plugin.ActionCallback;
import app.cache.util.AppFacade;

import bridge.api.JsBridgeHandler;

public final class SaveDataHandler extends JsBridgeHandler
{
    @Override
    @NotNull
    public String handle(@NotNull String action, @NotNull JSONObject jsonObject, @NotNull ActionCallback callback)
    {
        String key = jsonObject.optString("key");
        String value = jsonObject.optString("value");
        // Both strings must be non-empty or nothing is written, yet the caller still receives a
        // success result. An empty value therefore cannot clear an existing entry.
        if (key.length() > 0)
        {
            if (value.length() > 0)
            {
                Context context = AppFacade.getContext();
                SharedPreferences sp = context.getSharedPreferences("sp_calender_utils", 0);
                SharedPreferences.Editor editor = sp.edit();
                editor.putString(key, value).apply();
            }
        }

        setResultDefault(this, callback, true, null, 4, null);
        return super.handle(action, jsonObject, callback);
    }
}
