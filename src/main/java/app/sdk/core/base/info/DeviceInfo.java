package app.sdk.core.base.info;

import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/** The device's description sent with reports: maker, model, Android version and the app's package. */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    public static String create(Object owner, Context context) {
        JSONObject json = new JSONObject();
        try {
            json.put("brand", Build.BRAND);
            json.put("model", Build.MODEL);
            json.put("sdk", Build.VERSION.SDK_INT);
            json.put("package", context == null ? "" : context.getPackageName());
        } catch (JSONException ignored) {
        }
        return json.toString();
    }
}
