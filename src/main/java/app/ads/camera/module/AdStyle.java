/*
 * Receives cloud-config callbacks and passes each changed file path on to the stores that read
 * config files. onCloudFileUpdated first switches the native ad view selector on or off when the
 * path matches DeviceChecker's cloud key. It then hands the same path to every listed store, so
 * each one can decide whether the file is its own. onUpdate scans a key/value map but acts only
 * when AppFacade reports loaded and the process is "main". onStateChanged does nothing.
 */
package app.ads.camera.module;

import android.text.TextUtils;

import com.bramerel.edit.free.CameraApp;

import java.util.Map;
import java.util.Set;

import app.card.CardCloudSettings;
import app.ads.camera.api.DeviceChecker;
import app.ads.camera.api.VipManager;
import ad.ui.util.NativeAdViewSelector;
import app.config5.CameraShareMsgConfig;
import app.cache.storage.Base64Codec;
import app.cache.storage.lockscreen.config.LockscreenConfigStore;
import app.ads.camera.module.toast.ToastTextsHolder;
import app.camera.fragment.FaceValueConfig;
import app.cache7.CacheSync;
import app.cache.util.AppFacade;
import core.remote.file.handler.CloudFileHandler;
import app.identifier.provider.Listener;

public class AdStyle implements CacheSync.CloudFileListener,
        CacheSync.UpdateListener,
        Listener {

    @Override
    public void onCloudFileUpdated(String path) {
        if (path == null)
            return;
        // Only a path containing the device-check key changes the selector: an active device
        // disables it, and any other state enables it.
        if (path.contains(DeviceChecker.getCloudKey())) {
            boolean inActive = DeviceChecker.isActive();
            if (inActive) {
                NativeAdViewSelector.setEnabled(false);
            } else {
                NativeAdViewSelector.setEnabled(true);
            }
        }
        // These calls run for every non-null path, whether or not it matched above, so each store
        // must filter the path itself; the toast texts are refreshed every time.
        VipManager.INSTANCE.onFileChanged(path);
        CameraShareMsgConfig.getInstance().update(path);
        CloudFileHandler.onFileUpdated(path);
        Base64Codec.INSTANCE.update(path);
        LockscreenConfigStore.INSTANCE.update(path);
        FaceValueConfig.Companion.get().reloadIfConfig(path);
        CardCloudSettings.Companion.get().update(path);
        ToastTextsHolder.Companion.get().refresh();
    }

    @Override
    public void onUpdate(String process, Map<String, String> map) {
        if ((map == null) || map.isEmpty())
            return;
        Set<Map.Entry<String, String>> set = map.entrySet();
        for (Map.Entry<String, String> entry : set) {
            try {
                // The loaded check sits inside the loop, so an unloaded facade skips every entry
                // instead of ending early; an exception from one entry is swallowed and the next
                // entry is still tried.
                if (!AppFacade.isLoaded())
                    continue;
                if (process.equalsIgnoreCase("main")) {
                    if (TextUtils.isEmpty(entry.getKey()))
                        continue;
                    // A matching key seen in the main process starts keep-alive.
                    if (TextUtils.equals(entry.getKey(), "ZGpEn2H")) {
                        CameraApp.initKeepAlive();
                    }
                }
            } catch (Exception ig) {
                // ignore
            }
        }
    }

    @Override
    public void onStateChanged(boolean active) {
    }

}
