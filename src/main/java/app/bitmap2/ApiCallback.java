package app.bitmap2;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.camera.api.VipManager;
import app.ads.camera.module.bridge.DownloadTask;
import app.cache.runtime.PanelConfig;
import app.cache.runtime.ToastUtil;
import app.cache.storage.CameraPreferences;
import app.cache.storage.RequestParams;
import app.codec.ApiClient;
import app.codec.ApiClient2;

public class ApiCallback {

    /**
     * Wires the preference callback, download task and request hooks into the shared clients;
     * anything failing in the settings block is swallowed, so the client hooks below are still
     * installed.
     */
    public static void init(Context context) {
        try {
            PanelConfig.Settings settings = PanelConfig.loadSettings(context);
            settings.setCallback(new ToastUtil() {
                @Override
                public void setSaveInSdCard(boolean saveInSdCard) {
                    // The incoming value is ignored: false is always stored, so SD card saving
                    // stays off whatever the caller asks.
                    CameraPreferences.getInstance().setSaveInSdCard(false);
                }

                @Override
                public void setPrefString(String s) {
                    CameraPreferences.getInstance().setPrefString(s);
                }

                @Override
                public boolean isResidentEnabled() {
                    return CameraPreferences.getInstance().isResidentEnabled();
                }

                @Override
                public String getPrefString() {
                    return CameraPreferences.getInstance().getPrefString();
                }
            });

            settings.setTaskProvider(new DownloadTask());
            // Runs only after callback and task provider are set, so start sees both.
            settings.start();
        } catch (Exception e) {
        }

        ApiClient.setActionListener(RequestParams::onAction);
        ApiClient.setUrlHandler(url -> VipManager.INSTANCE.handleUrl(context, url));
        // A fresh JSONObject is built on every request; if filling fails, the fields added before
        // the failure are still returned rather than nothing.
        ApiClient2.setParamsProvider(() -> {
            JSONObject json = new JSONObject();
            try {
                RequestParams.fillParams(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return json;
        });
        // Both clients route URLs to the same handler with the context captured at init time.
        ApiClient2.setUrlHandler(url -> VipManager.INSTANCE.handleUrl(context, url));
    }
}
