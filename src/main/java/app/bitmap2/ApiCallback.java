/*
 * Registers startup callbacks for a panel configuration and two API clients. init builds the panel
 * config with a CameraPreferences-backed CacheSettings and an Options host, validates it, and then
 * installs action, URL, base-info and cookie hooks on ApiClient and ApiClient2. The URL hook and
 * the cookie hook both go through VipManager with the context given to init.
 */
package app.bitmap2;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.camera.api.VipManager;
import app.ads.camera.module.bridge.Options;
import app.cache.runtime.PanelConfig;
import app.cache.runtime.CacheSettings;
import app.cache.storage.CameraPreferences;
import app.cache.storage.RequestParams;
import app.codec.ApiClient;
import app.codec.ApiClient2;

public class ApiCallback {

    public static void init(Context context) {
        // Anything thrown while building or validating the panel config is dropped here, so the
        // client hooks below are still installed.
        try {
            PanelConfig.Builder settings = PanelConfig.init(context);
            settings.setToast(new CacheSettings() {
                @Override
                public void setEnabled(boolean saveInSdCard) {
                    CameraPreferences.getInstance().setSaveInSdCard(false);
                }

                @Override
                public void setTag(String s) {
                    CameraPreferences.getInstance().setBaseUri(s);
                }

                @Override
                public boolean isEnabled() {
                    return CameraPreferences.getInstance().isResidentNotificationEnabled();
                }

                @Override
                public String getTag() {
                    return CameraPreferences.getInstance().getBaseUri();
                }
            });

            settings.setHost(new Options());
            // Runs only after callback and host are set, so validate sees both.
            settings.validate();
        } catch (Exception e) {
        }

        ApiClient.setActionListener(RequestParams::onAction);
        ApiClient.setUrlHandler(url -> VipManager.INSTANCE.handleUrl(context, url));
        // A JSONException from filling the request JSON is printed and is not rethrown to
        // ApiClient2.
        ApiClient2.setBaseInfoProvider(json -> {
            try {
                RequestParams.fillParams(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
        ApiClient2.setCookieProvider(url -> VipManager.INSTANCE.handleUrl(context, url));
    }
}
