package app.cache.storage;

import android.content.Context;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import app.cache.util.AppFacade;

/**
 * The base info every request to the app's own servers carries: package, version, channel,
 * device id, system and locale.
 */
public final class RequestParams {

    private RequestParams() {
    }

    /** Puts the base info fields into {@code json}. */
    public static void fillParams(JSONObject json) throws JSONException {
        Context context = AppFacade.getContext();
        json.put("pkg", context.getPackageName());
        json.put("version_name", AppFacade.getVersionName());
        json.put("channel", AppFacade.getChannel());
        json.put("device_id", AppFacade.getDeviceId());
        json.put("os", AppFacade.getOsName());
        json.put("sdk_int", AppFacade.getSdkInt());
        Locale locale = Locale.getDefault();
        json.put("locale", locale.getLanguage() + "_" + locale.getCountry());
    }

    /** Adds the base info to a request's parameters as "base_info". */
    public static void onAction(JSONObject params) throws JSONException {
        JSONObject baseInfo = new JSONObject();
        fillParams(baseInfo);
        params.put("base_info", baseInfo);
    }
}
